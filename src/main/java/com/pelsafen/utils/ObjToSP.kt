/*
 * Keeps one object of type T as JSON in its own SharedPreferences file (named by TAG).
 */
package com.pelsafen.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType

abstract class ObjToSP<T>(protected val TAG: String) {
    private val gson = Gson()
    private val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    private fun sp() = Utils.getApp().getSharedPreferences(TAG, Context.MODE_PRIVATE)

    protected fun saveEntity(key: String, entity: T?) {
        sp().edit().putString(key, gson.toJson(entity)).commit()
    }

    protected fun getEntity(key: String): T? {
        val json = sp().getString(key, null) ?: return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    protected fun deleteEntity(key: String) {
        sp().edit().remove(key).commit()
    }

    /** drops the whole file without waiting for the disk */
    protected fun deleteFast(key: String) {
        sp().edit().remove(key).clear().apply()
    }
}
