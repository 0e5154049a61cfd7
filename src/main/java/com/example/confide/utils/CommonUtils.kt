/*
 * Keeps startup data and free-form strings in one shared-preference file, with Gson turning
 * objects into JSON, and compares dotted version strings part by part.
 */
package com.example.confide.utils

import com.blankj.utilcode.util.GsonUtils
import com.pelsafen.api.IndexData
import com.pelsafen.utils.SPUtil
import kotlin.math.max

object CommonUtils {
    private val CACHE_FILE = "init_data_file"

    fun setInitData(data: Any?) {
        SPUtil.set(CACHE_FILE, "initData", GsonUtils.toJson(data))
    }

    fun getInitData(): IndexData? {
        val s = SPUtil.get(CACHE_FILE, "initData", "") as String
        // A key that was never set comes back as the empty default, so null here means no startup
        // data has been saved yet.
        if (s.isNotEmpty()) {
            return GsonUtils.fromJson(s, IndexData::class.java)
        }
        return null
    }

    fun setString(key: String, data: String?) {
        SPUtil.set(CACHE_FILE, key, data)
    }

    fun getString(key: String): String? {
        return SPUtil.get(CACHE_FILE, key, "") as String?
    }

    //当前版本大于需要判断的版本返回true
    fun isVersionGreaterThan(version1: String, version2: String): Boolean {
        val v1 = version1.split(".")
        val v2 = version2.split(".")
        
        val maxLength = max(v1.size, v2.size)
        
        for (i in 0 until maxLength) {
            // A missing or non-numeric part counts as 0, so "1.2" and "1.2.0" compare equal and
            // the loop ends by returning false.
            val num1 = v1.getOrNull(i)?.toIntOrNull() ?: 0
            val num2 = v2.getOrNull(i)?.toIntOrNull() ?: 0
            
            // The first part that differs decides the result: "1.10" against "1.9" compares 10
            // with 9 and returns true.
            if (num1 != num2) {
                return num1 > num2
            }
        }
        
        return false
    }
}
