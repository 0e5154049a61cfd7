package com.pelsafen.api

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**
 * 动态点赞/取消点赞
 * @param [dyn_id] 动态ID
 * @return [BaseBean<Any>]
 */
suspend fun CoroutineScope.dynLike(
    dyn_id: Int
): BaseBean<Any> {
    return Post<BaseBean<Any>>("/api/Dyn/dynLike") {
        param("dyn_id", dyn_id)
    }.await()
}

/**
 * 评论点赞/取消点赞
 * @param [dyn_comment_id] 动态评论ID
 * @return [BaseBean<Any>]
 */
suspend fun CoroutineScope.commentLike(
    dyn_comment_id: Int
): BaseBean<Any> {
    return Post<BaseBean<Any>>("/api/Dyn/commentLike") {
        param("dyn_comment_id", dyn_comment_id)
    }.await()
}

/**
 * 更新用户资料, 全部参数非必须
 *
 * @param [nickname]    昵称
 * @param [avatar]      头像
 * @param [gender]      性别
 * @param [birthday]    出生
 * @param [lat]         纬度
 * @param [lng]         经度
 * @return [BaseBean<Any>]
 */
suspend fun CoroutineScope.updateUserInfo(
    nickname: String? = "",
    avatar: String? = "",
    gender: String? = "",
    birthday: String? = "",
    lat: String? = "",
    lng: String? = "",
): BaseBean<Any> {
    return Post<BaseBean<Any>>("/api/User/profile") {
        //不传不更新, 传空不更新
        if (!nickname.isNullOrEmpty()) {
            param("nickname", nickname)
        }
        if (!avatar.isNullOrEmpty()) {
            param("avatar", avatar)
        }
        if (!gender.isNullOrEmpty()) {
            param("gender", gender)
        }
        if (!birthday.isNullOrEmpty()) {
            param("birthday", birthday)
        }
        if (!lat.isNullOrEmpty()) {
            param("lat", lat)
        }
        if (!lng.isNullOrEmpty()) {
            param("lng", lng)
        }
    }.await()
}

/**
 * 用户个人信息
 * @return [BaseBean<LoginUser>]
 */
suspend fun CoroutineScope.getUserInfo(): BaseBean<LoginUser> {
    return Post<BaseBean<LoginUser>>("/api/User/userInfo") {

    }.await()
}
