/*
 * Holds three non-null strings, with value-based equality and copy from the data class.
 */
package com.pelsafen.api

data class ApplyConfirm(
    val mchId: String,
    val appId: String,
    val packageValue: String

)
