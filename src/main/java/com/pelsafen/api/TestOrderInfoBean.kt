/*
 * Holds order_sn and order_fee as strings, so the fee is text.
 */
package com.pelsafen.api

data class TestOrderInfoBean(
    val order_sn: String,
    val order_fee: String
)
