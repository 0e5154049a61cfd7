package com.pelsafen.extension

import com.google.gson.Gson

/** 全局共用的 Gson。*/
val GSON: Gson = Gson()

/** 对象转 JSON 字符串。*/
fun Any.toJson(): String = GSON.toJson(this)
