package com.pelsafen.api

/** 每日签到项。*/
data class SignDay(
    val is_sign: Int,
    val week_name: String,
    val gold_num: String,
)
