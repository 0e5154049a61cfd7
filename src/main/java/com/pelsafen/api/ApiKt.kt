/*
 * Wraps backend endpoints in suspend extensions on CoroutineScope, so they must be called from
 * inside a coroutine. Each one builds a single Net request, adds its parameters in the builder
 * block and awaits the parsed BaseBean result. Most calls POST, while bindMobile and a handful of
 * others use GET. The login and binding calls share state only through SPUtils storage: each reads
 * the saved share_uid at call time and attaches it when present. Optional arguments are skipped
 * when empty or null instead of being sent as blanks, and await rethrows any exception from the
 * request.
 */
package com.pelsafen.api

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

//---------------------------------Coroutine---------------------------------

//banner详情
suspend fun CoroutineScope.getBannerInfo(id:String): BaseBean<BannerBean> = Post<BaseBean<BannerBean>>("/api/Index/bannerInfo"){
    // The id is passed through unchecked as a string, and the result wraps a single BannerBean.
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

/**验证码发送接口*/
suspend fun CoroutineScope.sendCode(
    phone: String,
    type: String
): BaseBean<Any> {
    // Only two fields are sent, with the phone number under the key mobile and the caller's type
    // under the key event.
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
    // Unlike the login calls, this one is a GET, so its parameters go in the request URL rather
    // than a form body.
    return Get<BaseBean<LoginInfo>>("/api/User/bindMobile") {
        if (mobile.isNotEmpty()) param("mobile", mobile)//否	新手机号
        if (captcha.isNotEmpty()) param("captcha", captcha)//否	验证码
        // The type is sent on every call, even as an empty string when the default is kept,
        // whereas mobile and captcha are dropped when empty.
        param("type", type)//是	判断原手机验证的类型
        // SPUtils getString returns an empty string when the key was never stored, so the check
        // below omits share_uid for users with no saved value.
        val shareUId = SPUtils.getInstance().getString("share_uid")
        if (shareUId.isNotEmpty()) param("share_uid", shareUId)//否	分享用户id
    }.await()
}

/**一键登录*/
suspend fun CoroutineScope.loginByAli(
    accessToken: String
): BaseBean<LoginInfo> {
    // Exchanges the token from one-tap login for a LoginInfo result, with share_uid attached under
    // the same rule as the other login calls.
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
    // With both defaults kept, the request carries only share_uid, or no parameters at all if none
    // is stored.
    return Post<BaseBean<LoginInfo>>("/api/User/mobilelogin") {
        if (mobile.isNotEmpty()) param("mobile", mobile)//否	手机号
        if (captcha.isNotEmpty()) param("captcha", captcha)//否	验证码
        val shareUId = SPUtils.getInstance().getString("share_uid")
        if (shareUId.isNotEmpty()) param("share_uid", shareUId)//否	分享用户id
    }.await()
}

// Get question list
suspend fun CoroutineScope.getQuestionList(hmid: Int) =
    Post<BaseBean<HashMap<String, QuestionBean>>>("/api/Question/getQuestionList") {
        // The reply is a map from string keys to QuestionBean entries.
        param("hmid", hmid)
    }.await()

// Submit question result
suspend fun CoroutineScope.submitResult(
    username: String,
    uid: String,
    id: String,
    options: String,
    age: String,
    start_time: String,
    sex: String
) =
    Post<BaseBean<QuestionResult>>("/api/Question/submit_result_by_micro") {
        param("username", username)
        param("uid", uid)
        param("id", id)
        param("options", options)
        param("age", age)
        param("start_time", start_time)
        param("sex", sex)
        // The submit_type is fixed to App on every submission, and callers cannot change it.
        param("submit_type", "App")
    }.await()

// Analysis
suspend fun CoroutineScope.questionStat(jg_id: String? = null, order_sn: String? = null) =
    Post<BaseBean<TestDataBean>>("/api/Question/stat") {
        // The checks are for null only, so an empty string is still sent. For example,
        // questionStat(order_sn = "A1") sends just order_sn.
        if (jg_id != null) {
            param("jg_id", jg_id)
        }
        if (order_sn != null) {
            param("order_sn", order_sn)
        }
    }.await()

// User info by ID
suspend fun CoroutineScope.getUserInfoById(user_id: Int) =
    Post<BaseBean<OtherUserInfoBean>>("/api/User/getUserIdinfo") {
        // The user id is an Int here, while most other id parameters in these calls are strings.
        param("user_id", user_id)
    }.await()

/*
 * 支付宝支付
 */
suspend fun CoroutineScope.consultantAliPay(order_no: String): BaseBean<AliPayInfo> {
    return Post<BaseBean<AliPayInfo>>("/api/Pay/aliPay") {
        param("order_no",order_no)
    }.await()
}

/*
 * 余额支付
 */
suspend fun CoroutineScope.moneyPay(order_no: String): BaseBean<Any> {
    return Post<BaseBean<Any>>("/api/Pay/money_pay") {
        param("order_no",order_no)
    }.await()
}



/*
 * 添加找搭子记录
 */
suspend fun CoroutineScope.addPourLog(
    pour_user_id: String,
    times:String
    ): BaseBean<PourLog> {
    return Post<BaseBean<PourLog>>("/api/Pour/addPourLog") {
        param("pour_user_id", pour_user_id)
        param("times", times)
    }.await()
}

/**
 * 绿萝见面报道
 */
suspend fun CoroutineScope.addPourComment(
    op_user_id: String,
    score: String,
): BaseBean<Any> {
    return Post<BaseBean<Any>>("/api/Pour/comment") {
        param("op_user_id", op_user_id)
        param("score", score)
    }.await()
}

/*
 * 我聘用的绿萝的列表
 */
suspend fun CoroutineScope.userPourList(page: Int): BaseBean<BaseListBean<PourBean>> {
    return Post<BaseBean<BaseListBean<PourBean>>>("/api/Pour/userPourList") {
        param("page", page)
    }.await()
}

/**
 * The amount and bank id are forwarded as strings exactly as given.
 */
suspend fun CoroutineScope.applyWithdraw(money: String, bank_id: String) =
    Post<BaseBean<Any>>("/api/Wallet/applyWithdraw") {
        param("money", money)
        param("bank_id", bank_id)
    }.await()

/**
 * The Kotlin bindId is sent under the key bind_id.
 */
suspend fun CoroutineScope.getApplyConfirm(bindId: Int) = Post<BaseBean<ApplyConfirm>>("/api/Wallet/getApplyConfirm") {
    param("bind_id",bindId)
}.await()

/**
 * This GET has no parameters and no builder block.
 */
suspend fun CoroutineScope.indexData() =
    Get<BaseBean<IndexData>>("/api/Index/init").await()

suspend fun CoroutineScope.searchOrder(order_sn: String) =
    Get<BaseBean<SearchOrderData>> ("/api/Question/searchOrder"){
        // The argument named order_sn is sent under the key order_no.
        param("order_no",order_sn)
    }.await()

suspend fun CoroutineScope.indexPayMeal()=
    Get<BaseBean<List<PayBean>>>("/api/Index/payMeal").await()

suspend fun CoroutineScope.reduceMoneySiXin(user_id:String): BaseBean<Any> {
    return Get<BaseBean<Any>>("/api/Pour/reduceMoneySiXin") {
        param("user_id", user_id)

    }.await()
}

/**
 * The empty block means the POST carries no parameters.
 */
suspend fun CoroutineScope.getNewsList(): BaseBean<List<LoginUser>> {
    return Post<BaseBean<List<LoginUser>>>("/api/Friend/getNewsList") {

    }.await()
}

/**
 * The page defaults to 1 and is always sent along with type.
 */
suspend fun CoroutineScope.getFriendList(type:String,page:Int=1, lng: String="", lat: String=""): BaseBean<BaseListBean<LoginUser>> {
    return Post<BaseBean<BaseListBean<LoginUser>>>("/api/Friend/getList") {
        param("page", page)
        param("type", type)
        // Longitude and latitude are checked separately, so a call that passes only one of them
        // sends just that one.
        if(lng.isNotEmpty()){param("lng", lng)}
        if(lat.isNotEmpty()){param("lat", lat)}
    }.await()
}

/**
 * This GET sends no parameters, and its result is typed Any.
 */
suspend fun CoroutineScope.sendNewUserMsg(): BaseBean<Any> {
    return Get<BaseBean<Any>>("/api/Friend/sendNewUserMsg") {

    }.await()
}
