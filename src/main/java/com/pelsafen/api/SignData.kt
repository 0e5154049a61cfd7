package com.pelsafen.api

/** 签到数据（今日签到状态与每日签到列表）。*/
data class SignData(
    val todaySign: Int,
    val dayList: MutableList<SignDay>,
)
