package com.pelsafen.api

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**验证码发送接口*/
suspend fun CoroutineScope.sendCode(
    phone: String,
    type: String
): BaseBean<Any> {
    return Post<BaseBean<Any>>("/api/Sms/send") {
        param("mobile", phone)//string类型	是	手机号
        param("event", type)//是	事件名称
    }.await()
}

/**绑定手机号*/
suspend fun CoroutineScope.bindMobile(
    mobile: String = "",
    captcha: String = "",
    type: String = ""//是	判断原手机验证的类型
): BaseBean<LoginInfo> {
    return Get<BaseBean<LoginInfo>>("/api/User/bindMobile") {
        if (mobile.isNotEmpty()) param("mobile", mobile)//否	新手机号
        if (captcha.isNotEmpty()) param("captcha", captcha)//否	验证码
        param("type", type)//是	判断原手机验证的类型
        val shareUId = SPUtils.getInstance().getString("share_uid")
        if (shareUId.isNotEmpty()) param("share_uid", shareUId)//否	分享用户id
    }.await()
}

/**一键登录*/
suspend fun CoroutineScope.loginByAli(
    accessToken: String
): BaseBean<LoginInfo> {
    return Post<BaseBean<LoginInfo>>("/api/User/getMobile") {
        param("accessToken", accessToken) //是	一键登录返回的token
        val shareUId = SPUtils.getInstance().getString("share_uid")
        if (shareUId.isNotEmpty()) param("share_uid", shareUId)//否	分享用户id
    }.await()
}

/**
 * 手机验证码登录
 */
suspend fun CoroutineScope.loginByPhoneCode(
    mobile: String = "",
    captcha: String = ""
): BaseBean<LoginInfo> {
    return Post<BaseBean<LoginInfo>>("/api/User/mobilelogin") {
        if (mobile.isNotEmpty()) param("mobile", mobile)//否	手机号
        if (captcha.isNotEmpty()) param("captcha", captcha)//否	验证码
        val shareUId = SPUtils.getInstance().getString("share_uid")
        if (shareUId.isNotEmpty()) param("share_uid", shareUId)//否	分享用户id
    }.await()
}
