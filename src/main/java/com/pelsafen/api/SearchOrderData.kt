package com.pelsafen.api

/** 搜索订单数据 */
data class SearchOrderData(
    val jg_id: Int
)
