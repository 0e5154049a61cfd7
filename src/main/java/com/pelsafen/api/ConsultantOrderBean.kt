/*
 * Carries a remaining count and a Boolean order flag for a consultant.
 */
package com.pelsafen.api

data class ConsultantOrderBean(
    val remain_num: Int,
    val is_order: Boolean
)
