/*
 * Groups five money amounts, each held as a String.
 */
package com.pelsafen.api

data class MyMoneyBean(
    val user_money: String,
    val invite_money: String,
    val total_money: String,
    val consult_money: String,
    val gift_money: String
)
