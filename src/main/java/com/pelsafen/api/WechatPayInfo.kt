/*
 * Seven string payment fields; `package` is backticked since it's a Kotlin keyword.
 */
package com.pelsafen.api

data class WechatPayInfo(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val noncestr: String,
    val sign: String,
    val timestamp: String
)
