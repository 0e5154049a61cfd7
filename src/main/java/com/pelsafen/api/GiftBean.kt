package com.pelsafen.api

/**
 * 礼物列表
 */
data class GiftBean(
    val id: Int,
    val name: String,
    val image: String,
    val price: String,
    val create_time: Long,
    val update_time: Long,
    val create_time_text: String,
    val update_time_text: String,
    var businessID:String="String = MessageInfo.TYPE_CUSTOM_GIFT",
    var giftnum: Int,
    var checked: Boolean=false
)
