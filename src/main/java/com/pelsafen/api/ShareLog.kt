package com.pelsafen.api

/** 分享记录。*/
data class ShareLog(
    val id: Int,
    val user_id: Int,
    val pid: Int,
    val status: String,
    val user: UserInfo,
)
