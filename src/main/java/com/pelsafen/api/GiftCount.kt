package com.pelsafen.api

/**
 * 礼物统计的实体
 */
data class GiftCount(
    var count: Int,
    var title: String
)
