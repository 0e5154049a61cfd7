package com.pelsafen.api

// ==================== 动态列表相关 ====================

// 动态评论
data class CommentBean(
    val id: Int,
    val user_id: Int,
    val to_user_id: Int,
    val dyn_id: Int,             // 回复的动态ID
    val parent_id: Int,
    val parent_id_true: Int,
    val parent_user_id: Int,

    val content: String,
    val dyn_images: String?,
    val dyn_content: String?,
    val to_user_avatar: String?,
    val to_user_nickname: String?,

    val create_time: Long,
    val create_time_text: String
)
