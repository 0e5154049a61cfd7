/*
 * Immutable banner record with display fields, a jump type, URL and parameter, and creation and
 * update timestamps.
 */
package com.pelsafen.api

data class BannerBean(
    val id: Int,
    val title: String,
    val image: String,
    val content: String,
    val is_show: String,
    val weigh: Int,
    val create_time: Long,
    val update_time: Long,
    val type: String,
    val jumpType: Int,
    val jumpUrl: String,
    val jumpParam: String,
    val cover: String = "" // 咨询页顶部轮播图
) {}
