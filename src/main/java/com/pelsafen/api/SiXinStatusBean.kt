package com.pelsafen.api

/** 私信状态（status 与提示 tips）。*/
data class SiXinStatusBean(
    val status: Int,
    val tips: String,
)
