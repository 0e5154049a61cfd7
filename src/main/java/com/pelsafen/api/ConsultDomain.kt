package com.pelsafen.api

// 领域列表
data class ConsultDomain(
    val id: Int,
    val name: String,
    val create_time: Long,
    val create_time_text: String,
    var checked: Boolean = false
)
