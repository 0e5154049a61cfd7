/*
 * Key-value settings in SharedPreferences: the app's file (SP_FILE_NAME) unless a file is named.
 */
package com.pelsafen.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

object SPUtil {
    const val SP_FILE_NAME = "sp_confide"

    private fun sp(file: String): SharedPreferences = Utils.getApp().getSharedPreferences(file, Context.MODE_PRIVATE)

    fun set(file: String, key: String, value: Any?) {
        val editor = sp(file).edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    operator fun set(key: String, value: Any?) = set(SP_FILE_NAME, key, value)

    /** the stored value, or default when there is none (or one of another type) */
    fun <T> get(file: String, key: String, default: T): T {
        val stored = sp(file).all[key] ?: return default
        @Suppress("UNCHECKED_CAST")
        return if (default == null || (default as Any).javaClass.isInstance(stored)) stored as T else default
    }

    fun <T> get(key: String, default: T): T = get(SP_FILE_NAME, key, default)

    /** a string setting, "" when unset */
    operator fun get(key: String): String = get(key, "")

    fun getBoolean(key: String, default: Boolean): Boolean = get(key, default)

    fun clear(file: String) = sp(file).edit().clear().apply()
}
