package com.pelsafen.api

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

//---------------------------------Coroutine---------------------------------

//banner详情
suspend fun CoroutineScope.getBannerInfo(id:String): BaseBean<BannerBean> = Post<BaseBean<BannerBean>>("/api/Index/bannerInfo"){
    param("id", id)
}.await()

//直播间循环公告
suspend fun CoroutineScope.getRollingChat(): BaseBean<List<NoticeData>> = Post<BaseBean<List<NoticeData>>>("/api/Chat/rollingList"){
}.await()

//倾诉室循环公告
suspend fun CoroutineScope.getRollingList(): BaseBean<List<NoticeData>> = Post<BaseBean<List<NoticeData>>>("/api/Pour/rollingList"){
}.await()

//系统通知
suspend fun CoroutineScope.getNoticeList(): BaseBean<List<NoticeData>> = Post<BaseBean<List<NoticeData>>>("/api/Index/noticeList"){
}.await()

//系统通知详情
suspend fun CoroutineScope.getNoticeInfo(id:String): BaseBean<NoticeData> = Post<BaseBean<NoticeData>>("/api/Index/noticeInfo"){
    param("id", id)
}.await()
