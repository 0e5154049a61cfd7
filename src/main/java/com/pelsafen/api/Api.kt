package com.pelsafen.api

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.pelsafen.extension.toJson
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

//--------------------------------------------------登陆注册系统相关
/**
 * 移动端账号登录删除
 */
suspend fun CoroutineScope.loginDelete(mobile: String): BaseBean<LoginInfo> =
    Post<BaseBean<LoginInfo>>("/api/User/loginDelete") {
        // 请求体，仅post请求需要
        if (mobile.isNotEmpty()) {
            param("mobile", mobile)
        }
    }.await()


/**
 * 第三方登录
 */

suspend fun CoroutineScope.thirdLogin(
    type: String = "",
    openid: String = "",
    nickname: String,
    avatar: String,
    gender: String,
): BaseBean<LoginInfo> =
    Post<BaseBean<LoginInfo>>("/api/User/thirdLogin") {
        // 请求体，仅post请求需要
        val map = HashMap<String, String>()
        map["type"] = type
        map["openid"] = openid
        if (nickname.isNotEmpty()) {
            map["nickname"] = nickname
        }
        if (avatar.isNotEmpty()) {
            map["avatar"] = avatar
        }

        if (gender.isNotEmpty()) {
            map["gender"] = gender
        }
        val shareData =
            SPUtils.getInstance()
                .getString("share_uid")!!

        if (shareData.isNotEmpty()) {
            map["share_uid"] = shareData
        }
        body = CustomizerJSONBody(map.toJson())

    }.await()

/**
 * 获取用户签名接口
 */
suspend fun CoroutineScope.getUserSign(): BaseBean<String> =
    Post<BaseBean<String>>("/api/User/getImSig") {
    }.await()

/**
 * 获取动态标签列表
 */
suspend fun CoroutineScope.getDynLabelList(): BaseBean<List<DynLabel>> =
    Post<BaseBean<List<DynLabel>>>("/api/Index/labelList") {
    }.await()
