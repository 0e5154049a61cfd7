/*
 * Holds one system message; only status can change in place, and desc and content may be null.
 */
package com.pelsafen.api

data class SystemMessageBean(
    val id: Int,
    val type: Int,
    val title: String,
    val desc: String?,
    val content:String?,
    val user_id:Int,
    val bind_id:Int,
    val bind_id_sub:Int,
    var status: Int,
    val create_time: Long,
    val create_time_text:String,
    val jumpType: Int,
    val jumpUrl: String,
    val jumpParam: String
)
