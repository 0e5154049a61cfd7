/*
 * Copies an object's top-level JSON fields into a caller-supplied Int-to-Int map.
 */
package com.pelsafen.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelsafen.extension.toJson

class KeyValueJsonUtils {
    companion object {

        fun getKeyStringValue(
            any: Any,
            tabList: HashMap<Int, Int>
        ) {
            val jsonString = any.toJson()
            val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java)

            for ((key, value) in jsonObject.entrySet()) {
                tabList[key.toInt()] = value.toString().replace("\"", "").toDouble().toInt()

            }
        }

    }
}
