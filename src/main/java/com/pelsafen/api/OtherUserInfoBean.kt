/*
 * Pairs two UserInfo values with a Long meter in one immutable record.
 */
package com.pelsafen.api

data class OtherUserInfoBean(
    val info:UserInfo,
    val my_info:UserInfo,
    val meter:Long
)
