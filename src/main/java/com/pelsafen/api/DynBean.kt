package com.pelsafen.api

/**
 * 动态实体类
 */
data class DynBean(
    val id: Int,
    val user_id: Int,
    val user: UserInfo,
    val content: String,
    val images: String?,
    val init_images: String?,
    val address: String?,
    val label_id: Int,
    val label_name: String,
    val is_hot: String,
    val create_time: Long,
    val is_show: String,
    val is_hot_text: String,
    val create_time_text: String,
    val time_ago: String,
    var comment_count: Int,
    val watch_num: String,
    val auth_delete: Boolean,
    val relatedData: relatedData?,
    val shareUrl: String,
    val shareTitle: String,
    val shareDesc: String,
    val shareImg: String
)
