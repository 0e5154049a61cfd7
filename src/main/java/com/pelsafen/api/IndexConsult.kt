package com.pelsafen.api

/** 首页服务列表 */
data class IndexConsult(
   val consult_id: String,
    val consult_name: String,
    val consult_money: String,
    val consult_desc: String,
    val consult_avatar: String
)
