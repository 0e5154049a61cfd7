package com.pelsafen.api

import com.drake.net.Get
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.reduceMoneySiXin(user_id:String): BaseBean<Any> {
    return Get<BaseBean<Any>>("/api/Pour/reduceMoneySiXin") {
        param("user_id", user_id)

    }.await()
}

suspend fun CoroutineScope.getNewsList(): BaseBean<List<LoginUser>> {
    return Post<BaseBean<List<LoginUser>>>("/api/Friend/getNewsList") {

    }.await()
}

suspend fun CoroutineScope.getFriendList(type:String,page:Int=1, lng: String="", lat: String=""): BaseBean<BaseListBean<LoginUser>> {
    return Post<BaseBean<BaseListBean<LoginUser>>>("/api/Friend/getList") {
        param("page", page)
        param("type", type)
        if(lng.isNotEmpty()){param("lng", lng)}
        if(lat.isNotEmpty()){param("lat", lat)}
    }.await()
}

suspend fun CoroutineScope.sendNewUserMsg(): BaseBean<Any> {
    return Get<BaseBean<Any>>("/api/Friend/sendNewUserMsg") {

    }.await()
}
