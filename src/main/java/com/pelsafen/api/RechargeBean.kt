/*
 * Immutable pair of an order_no string and a numeric order_id.
 */
package com.pelsafen.api

data class RechargeBean(
    val order_no: String,
    val order_id: Int
)
