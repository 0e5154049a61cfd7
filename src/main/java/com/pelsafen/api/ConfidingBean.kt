package com.pelsafen.api

// 倾诉记录
data class ConfidingBean(
    val id: Int,
    val op_user_id: Int, //发起倾诉者
    val status: String, //doing接受，del 取消，end 结束。
    val create_time: Long,
    val label_id: Int,
    val create_time_text: String
)
