package com.pelsafen.api

/** 支付宝下单返回的支付串。*/
data class AliPayInfo(
    var payStr: String = ""
)
