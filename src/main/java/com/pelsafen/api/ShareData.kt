package com.pelsafen.api

/** 分享数据。*/
data class ShareData(
    /** 分享链接。*/ val url_h5: String,
    /** 标题。*/ val title: String,
    /** 内容。*/ val content: String,
)
