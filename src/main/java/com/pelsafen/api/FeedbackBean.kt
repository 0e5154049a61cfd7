package com.pelsafen.api

/**
 * 意见反馈历史列表
 */
 data class FeedbackBean(
    val id: Int,
    val user_id: Int,
    val content: String,
    val images: String?,
    val create_time: Long,
    val create_time_text: String,
    val reply_content: String
)
