/*
 * Holds one money log record; only type can be reassigned, and status alone may be null.
 */
package com.pelsafen.api

data class MoneyLog(
    val id: Int,
    val user_id: Int,
    val money: String,
    val before: String,
    val status: String?,
    val after: String,
    val memo: String,
    val createtime: Long,
    var type: String,
    val order_type: String,
    val order_id: Int,
    val type_text: String,
    val createtime_text: String,
    val order_type_text: String
)
