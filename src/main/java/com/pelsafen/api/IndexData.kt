/*
 * Immutable data class of text and integer settings, each read-only and non-null, so every value
 * must be supplied when built.
 */
package com.pelsafen.api

/**
 * The jump fields mix types: jumpType is an Int, while jumpUrl, jumpParam and jumpId are strings.
 */
data class IndexData(
    val copyright: List<String>,
    val confide_desc: String,
    val kefu_url: String,
    val wallet_desc: String,
    val third_login_show: Int,
    val show_notice: Int,
    val share_desc: String,
    val shou_yi: String,
    val call_sms_tip: String,
    val new_version: String,//最新版本
    val send_msg_interval: Int,
    val jumpType: Int,
    val jumpUrl: String,
    val jumpParam: String,
    val jumpId: String,
    val alertTitle: String,
    val alertContent: String,
    val cancelText: String,
    val sureText: String,
    val talk_title: String,
    val talk_desc: String,
)
