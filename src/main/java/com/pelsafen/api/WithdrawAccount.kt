/*
 * Withdrawal account record whose mutable checked flag, false by default, tracks selection.
 */
package com.pelsafen.api

data class WithdrawAccount(
    val id: Int,
    val user_id: Int,
    val type: String,   // 账号类型
    val real_name: String,
    val card_no: String,
    val create_time: Long,
    val create_time_text: String,
    /**
     * 是否选中记录
     */
    var checked: Boolean =false

)
