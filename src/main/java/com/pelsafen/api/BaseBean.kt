package com.pelsafen.api

/** 接口返回的外层: code 1 成功, 0 业务失败 (msg 提示), 101 账号注销中; data 为数据。*/
data class BaseBean<T>(
    var code: Int = 0,
    var msg: String = "",
    var data: T? = null
)
