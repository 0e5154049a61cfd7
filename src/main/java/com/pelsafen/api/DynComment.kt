package com.pelsafen.api

/**
 * 动态评论实体类
 */
data class DynComment(
    val id: Int,
    val user_id: Int,
    val dyn_id: Int,
    val content: String,
    val address: String,
    val parent_id: Int,
    val level: Int,
    var like_num: Int,
    var is_like: Boolean,
    val create_time: Long,
    val user: UserInfo,
    val child_comment: List<DynComment>,
    val child_comment_count: Int,
    val time_ago: String,
    val create_time_text: String,
    val auth_delete: Boolean
)
