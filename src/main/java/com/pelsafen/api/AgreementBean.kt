package com.pelsafen.api

/** 富文本 (关于我们、协议、等级说明): 标题和 HTML 内容。*/
data class AgreementBean(
    var title: String = "",
    var content: String = ""
)
