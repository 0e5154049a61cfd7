package com.pelsafen.api

/** 直接用 Get/Post 请求的接口路径。*/
object Apis {
    /** 上报最近定位: coordinate ("经度,纬度"), address */
    const val lastKnownLocation = "/api/User/lastKnownLocation"
}
