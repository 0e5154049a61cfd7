package com.pelsafen.api

/** 动态标签列表 */
data class DynLabel(
    val id: Int,
    val name: String,
    val create_time: Any,
    val update_time: Any,
    val create_time_text: String,
    val update_time_text: String,
    var checked: Boolean=false
)
