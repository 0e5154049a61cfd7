package com.pelsafen.api

/** 举报项（id 与 name；checked 为是否选中）。*/
data class ReportReason(
    var id: Int,
    var name: String,
    var checked: Boolean = false,
)
