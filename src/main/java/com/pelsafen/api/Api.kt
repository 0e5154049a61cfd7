/*
 * Wraps the app's server endpoints as suspend extension functions on CoroutineScope, each sending
 * one request through Drake Net's Post or Get and awaiting the parsed BaseBean result. Each
 * builder block adds form fields with param, or, in thirdLogin and setConsultSet, assigns a JSON
 * string as the request body. Most optional arguments are sent only when non-empty, non-null or
 * non-zero, so leaving them out and passing a blank value have the same effect. thirdLogin also
 * reads a value from SharedPreferences through SPUtils. Nothing in this code enforces an order
 * between calls.
 */
package com.pelsafen.api

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.Post
import com.pelsafen.extension.toJson
import java.io.File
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
            // The mobile field is added only when non-empty, so an empty string sends the POST
            // with no form fields at all.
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
        // type and openid are always put, even at their "" defaults, while the fields below are
        // added only when non-empty; e.g. nickname "Li" with empty avatar and gender gives a map
        // holding type, openid and nickname.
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
        // Reads the stored share uid from the default SPUtils instance; the !! throws
        // NullPointerException if the lookup yields null.
        val shareData =
            SPUtils.getInstance()
                .getString("share_uid")!!

        // Users with no stored share uid log in without the share_uid field.
        if (shareData.isNotEmpty()) {
            map["share_uid"] = shareData
        }
        // The map is serialized with toJson and wrapped in CustomizerJSONBody as the request body,
        // so these fields go as JSON, not through param.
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

/**
 * 问诊主页
 */
suspend fun CoroutineScope.getIndexConsult(): BaseBean<List<IndexConsult>> =
    Post<BaseBean<List<IndexConsult>>>("/api/Consult/getIndexData") {
    }.await()

/**
 * 发布动态
 */
suspend fun CoroutineScope.addDyn(
    label_id: Int, content: String, address: String,
    latitude: String? = null,
    longitude: String? = null,
    images: String? = null
): BaseBean<String> =
    Post<BaseBean<String>>("/api/Dyn/addDyn") {
        // label_id, content and address are always sent; coordinates and images go only when
        // neither null nor empty, so null and "" behave the same.
        param("label_id", label_id)
        param("content", content)
        param("address", address)
        if (!latitude.isNullOrEmpty()) {
            param("latitude", latitude)
        }
        if (!longitude.isNullOrEmpty()) {
            param("longitude", longitude)
        }
        if (!images.isNullOrEmpty()) {
            param("images", images)
        }
    }.await()


/**
 * 删除动态
 */
suspend fun CoroutineScope.delDyn(id: Int): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Dyn/delDyn") {
        // The id of the post to delete goes in the form field "id".
        param("id", id)
    }.await()

/**
 * 删除动态的评论
 */
suspend fun CoroutineScope.delDynComment(id: Int): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Dyn/delComment") {
        // Here "id" holds a comment's id, not a post's; the field name matches delDyn, but the
        // endpoint differs.
        param("id", id)
    }.await()

/**
 * 动态点赞/取消点赞
 * @param [dyn_id] 动态ID
 * @return [BaseBean<Any>]
 */
suspend fun CoroutineScope.dynLike(
    dyn_id: Int
): BaseBean<Any> {
    // Block-bodied form of the same pattern: the awaited BaseBean is returned directly.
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
    // For example, updateUserInfo(lat = "30.1", lng = "120.2") posts only those two fields, and a
    // call with no arguments posts an empty form.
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
    // The builder block is empty, so the request carries no fields of its own.
    return Post<BaseBean<LoginUser>>("/api/User/userInfo") {

    }.await()
}

/**
 * The return type is inferred from the Post type argument, BaseBean<ConsultantBean>.
 */
suspend fun CoroutineScope.getConsultantPackage(userId: String) =
    Post<BaseBean<ConsultantBean>>("/api/Index/getConsultantPackage") {
        param("user_id", userId)
    }.await()

/**
 * One of the few GET calls here; with no builder block, it sends no query parameters.
 */
suspend fun CoroutineScope.getPayConsult() =
    Get<BaseBean<List<PayMealBean>>>("/api/Index/payConsultant").await()

suspend fun CoroutineScope.setConsultSet(
    domain: String = "",
    intro: String = "",
    start_time: String = "",
    end_time: String = "",
    meal: String = "",
) =
    Post<BaseBean<Any>>("/api/User/setConsultant") {
        // Only non-empty arguments go into the map before it is turned into JSON; e.g.
        // setConsultSet(domain = "a", meal = "m") sends an object with just domain and meal, and
        // all defaults send an empty object. HashMap does not fix key order, so field order in the
        // JSON may vary.
        body = CustomizerJSONBody(HashMap<String, String>().apply {
            if (domain.isNotEmpty()) put("domain", domain)
            if (intro.isNotEmpty()) put("intro", intro)
            if (start_time.isNotEmpty()) put("start_time", start_time)
            if (end_time.isNotEmpty()) put("end_time", end_time)
            if (meal.isNotEmpty()) put("meal", meal)
        }.toJson())
    }.await()

/**
 * No builder block; this list takes no input.
 */
suspend fun CoroutineScope.getConsultDomainList() =
    Post<BaseBean<List<ConsultDomain>>>("/api/Index/domainList").await()

/**
 * 意见反馈
 *
 */
suspend fun CoroutineScope.getFeedbackList(page: Int) =
    Post<BaseBean<BaseListBean<FeedbackBean>>>("/api/Index/feedbackList") {
        // page is forwarded unchanged, with no check for zero or negative values, as in the other
        // paged list calls.
        param("page", page)
    }.await()

/**
 * 报告列表
 */
suspend fun CoroutineScope.getReportList(page: Int) =
    Post<BaseBean<BaseListBean<ReportBean>>>("/api/Report/reportList") {
        param("page", page)
    }.await()

/**
 * 评论列表
 */
suspend fun CoroutineScope.getCommentList(page: Int) =
    Post<BaseBean<BaseListBean<CommentBean>>>("/api/User/commentList") {
        param("page", page)
    }.await()

/**
 * Empty builder: the request has no fields.
 */
suspend fun CoroutineScope.questionIndex() =
    Post<BaseBean<QuestionIndex>>("/api/Question/index") {
    }.await()

suspend fun CoroutineScope.questionList() =
    Post<BaseBean<List<QuestionClass>>>("/api/Question/getList") {
    }.await()

/**
 * Only user_id is sent; unlike reduceCallTimeMoney below, no amount comes from the client.
 */
suspend fun CoroutineScope.reduceMoney(user_id: String): BaseBean<Any> = Post<BaseBean<Any>>("/api/Pour/reduceMoney") {
    param("user_id", user_id)
}.await()

/**
 * money is a String forwarded as is, so the caller decides its format.
 */
suspend fun CoroutineScope.reduceCallTimeMoney(user_id: String,
                                               money: String,): BaseBean<Any> = Post<BaseBean<Any>>("/api/Pour/call_time_money") {
    param("user_id", user_id)
    param("money", money)
}.await()

/**
 * Returns a ConsultantOrderBean for the given consultant; the id goes as consult_user_id.
 */
suspend fun CoroutineScope.consultantISOrder(consult_user_id: String):BaseBean<ConsultantOrderBean> = Post<BaseBean<ConsultantOrderBean>>("/api/Order/isOrder") {
    param("consult_user_id", consult_user_id)
}.await()

/**
 * Same field name as consultantISOrder, on a different endpoint.
 */
suspend fun CoroutineScope.consultantDeductCount(consult_user_id: String):BaseBean<Any> = Post<BaseBean<Any>>("/api/Order/deductCount") {
    param("consult_user_id", consult_user_id)
}.await()

/**
 * Unlike the two Order calls above, this one names its field user_id.
 */
suspend fun CoroutineScope.consultantUpdateOrder(user_id: String):BaseBean<Any> = Post<BaseBean<Any>>("/api/User/upOrder") {
    param("user_id", user_id)
}.await()

//--------------------------------------------------动态
/**
 * 动态列表
 * @param [type] 1 最新, 2 附近 (传经纬度)
 */
suspend fun CoroutineScope.getDynList(
    type: String,
    page: Int,
    lng: String = "",
    lat: String = ""
): BaseBean<BaseListBean<DynBean>> = Post<BaseBean<BaseListBean<DynBean>>>("/api/Dyn/dynList") {
    // type and page are always sent, lng and lat only when non-empty; e.g. type "2" with
    // coordinates sends four fields, and type "1" with defaults sends two. Nothing here requires
    // coordinates for type "2".
    param("type", type)
    param("page", page)
    if (lng.isNotEmpty()) param("lng", lng)
    if (lat.isNotEmpty()) param("lat", lat)
}.await()

/**
 * 我的动态
 */
suspend fun CoroutineScope.getMyDynList(page: Int): BaseBean<BaseListBean<DynBean>> =
    Post<BaseBean<BaseListBean<DynBean>>>("/api/Dyn/myDynList") {
        param("page", page)
    }.await()

/**
 * 某个用户的动态
 */
suspend fun CoroutineScope.getUserDynList(user_id: String, page: Int): BaseBean<BaseListBean<DynBean>> =
    Post<BaseBean<BaseListBean<DynBean>>>("/api/Dyn/userDynList") {
        param("user_id", user_id)
        param("page", page)
    }.await()

/**
 * 动态详情
 * @param [comment_id] 要定位的评论, 0 为无
 */
suspend fun CoroutineScope.getDynInfo(id: Int, comment_id: Int = 0): BaseBean<DynBean> =
    Post<BaseBean<DynBean>>("/api/Dyn/dynInfo") {
        param("id", id)
        // The default 0 is left out; any other value, negatives included, is sent.
        if (comment_id != 0) param("comment_id", comment_id)
    }.await()

/**
 * 动态的一级评论 (每条带前两条回复)
 */
suspend fun CoroutineScope.dynCommentList(
    dynId: Int,
    commentId: Int = 0,
    page: Int = 1,
    size: Int = 10
): BaseBean<BaseListBean<DynComment>> = Post<BaseBean<BaseListBean<DynComment>>>("/api/Dyn/commentList") {
    param("dyn_id", dynId)
    // The same 0-means-absent rule applies. size goes under the name "limit", so page 2 with
    // defaults posts page=2 and limit=10.
    if (commentId != 0) param("comment_id", commentId)
    param("page", page)
    param("limit", size)
}.await()

/**
 * 评论的其余回复
 */
suspend fun CoroutineScope.dynChildCommentList(comment_id: Int, count: Int): BaseBean<BaseListBean<DynComment>> =
    Post<BaseBean<BaseListBean<DynComment>>>("/api/Dyn/childCommentList") {
        // comment_id is sent as "parent_id" and count as "limit"; this call has no page field.
        param("parent_id", comment_id)
        param("limit", count)
    }.await()

/**
 * 评论动态; 传 comment_id 为回复该评论
 */
suspend fun CoroutineScope.dynAddComment(dyn_id: Int, content: String, comment_id: Int? = null): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Dyn/addComment") {
        param("dyn_id", dyn_id)
        param("content", content)
        // comment_id is forwarded as given, including its null default, without the empty-check
        // used for optional fields elsewhere.
        param("comment_id", comment_id)
    }.await()

//--------------------------------------------------首页、咨询师
/**
 * 轮播图
 * @param [type] 1 首页, 2 咨询
 */
suspend fun CoroutineScope.getBannerList(type: String): BaseBean<List<BannerBean>> =
    Post<BaseBean<List<BannerBean>>>("/api/Index/bannerList") {
        // type is a String forwarded without checks.
        param("type", type)
    }.await()

/**
 * 咨询页顶部轮播
 */
suspend fun CoroutineScope.getBannerTop(): BaseBean<List<BannerBean>> =
    Post<BaseBean<List<BannerBean>>>("/api/Consult/bannerTop").await()

/**
 * 咨询页弹幕
 */
suspend fun CoroutineScope.getBannerUser(): BaseBean<List<BarrageItem>> =
    Post<BaseBean<List<BarrageItem>>>("/api/Consult/bannerUser").await()

/**
 * 咨询师列表
 */
suspend fun CoroutineScope.getConsultList(page: Int): BaseBean<BaseListBean<ConsultantBean>> =
    Post<BaseBean<BaseListBean<ConsultantBean>>>("/api/Consult/getList") {
        // Paged like the other list calls, sending only page.
        param("page", page)
    }.await()

/**
 * 我的咨询师设置
 */
suspend fun CoroutineScope.getConsultSet(): BaseBean<ConsultantBean> =
    Post<BaseBean<ConsultantBean>>("/api/User/getConsultant").await()

//--------------------------------------------------用户、看看、黑名单
/**
 * 看看: 下一批用户
 * @param [ids] 已看过的用户id, 逗号分隔
 * @param [user_id] 优先展示的用户, "0" 为无
 */
suspend fun CoroutineScope.getLookIndex(ids: String, user_id: String): BaseBean<BaseListBean<UserInfo>> =
    Post<BaseBean<BaseListBean<UserInfo>>>("/api/Look/index") {
        // Both fields are always sent; to express no preferred user, callers pass "0" rather than
        // leaving user_id out.
        param("ids", ids)
        param("user_id", user_id)
    }.await()

/**
 * 发布看看介绍
 */
suspend fun CoroutineScope.addLookUser(
    introduce: String,
    address: String,
    latitude: String,
    longitude: String,
    introduce_pic: String
): BaseBean<LoginUser> = Post<BaseBean<LoginUser>>("/api/Look/addLookUser") {
    // All five fields are sent unconditionally, even when empty, and the response carries a
    // LoginUser.
    param("introduce", introduce)
    param("address", address)
    param("latitude", latitude)
    param("longitude", longitude)
    param("introduce_pic", introduce_pic)
}.await()

/**
 * 审核看看介绍
 * @param [status] 2 通过, 3 拒绝
 */
suspend fun CoroutineScope.auditAuthLook(user_id: String, status: Int): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Look/auditAuthLook") {
        // status is an Int forwarded unchecked, so values beyond those in the KDoc reach the
        // server as given.
        param("user_id", user_id)
        param("status", status)
    }.await()

/**
 * 黑名单
 */
suspend fun CoroutineScope.blacklist(page: Int): BaseBean<BaseListBean<BlackUserItem>> =
    Post<BaseBean<BaseListBean<BlackUserItem>>>("/api/User/blacklist") {
        param("page", page)
    }.await()

/**
 * 拉黑/取消拉黑
 */
suspend fun CoroutineScope.changeBlacklist(other_id: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/User/changeBlacklist") {
        // The argument other_id is sent under the field name user_id.
        param("user_id", other_id)
    }.await()

//--------------------------------------------------消息
/**
 * 系统消息
 */
suspend fun CoroutineScope.getSystemList(page: Int): BaseBean<BaseListBean<SystemMessageBean>> =
    Post<BaseBean<BaseListBean<SystemMessageBean>>>("/api/Message/systemList") {
        param("page", page)
    }.await()

/**
 * 未读系统消息数
 */
suspend fun CoroutineScope.getSystemMessageNum(): BaseBean<Int> =
    Post<BaseBean<Int>>("/api/Message/unreadNum").await()

/**
 * 系统消息详情 (同时置为已读)
 */
suspend fun CoroutineScope.getSystemDetails(id: String): BaseBean<SystemMessageBean> =
    Post<BaseBean<SystemMessageBean>>("/api/Message/systemDetails") {
        // id is a String here, unlike the Int ids of the post calls.
        param("id", id)
    }.await()

/**
 * 跳转类消息置为已读
 */
suspend fun CoroutineScope.updateReadJump(bind_id: String): BaseBean<Any> =
    Get<BaseBean<Any>>("/api/Message/updateReadJump") {
        // As a GET, this sends bind_id as the query parameter "id".
        param("id", bind_id)
    }.await()

/**
 * 系统消息全部已读
 */
suspend fun CoroutineScope.clearMsg(): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Message/clearMsg").await()

/**
 * 用户开关设置
 * @param [type] 如 NotDisturb
 * @param [status] 2 开, 1 关
 */
suspend fun CoroutineScope.setSwitch(type: String, status: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/User/setSwitch") {
        // Both values are Strings, so callers pass "1" or "2" rather than numbers.
        param("type", type)
        param("status", status)
    }.await()

/**
 * 上传厂商推送token
 */
suspend fun CoroutineScope.uploadDeviceToken(platform: String, token: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/User/uploadDeviceToken") {
        // platform goes as "type" and token as "device_token".
        param("type", platform)
        param("device_token", token)
    }.await()

/**
 * 消息内容检测, code 0 为违规
 */
suspend fun CoroutineScope.checkMsg(type: Int, content: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Chat/checkMsg") {
        // type is an Int; content is sent as raw text for the server to check.
        param("type", type)
        param("content", content)
    }.await()

//--------------------------------------------------私信、倾诉
/**
 * 能否私信该用户
 */
suspend fun CoroutineScope.getSiXinStatus(user_id: String): BaseBean<SiXinStatusBean> =
    Post<BaseBean<SiXinStatusBean>>("/api/Pour/siXinStatus") {
        // Returns a SiXinStatusBean for the given user_id.
        param("user_id", user_id)
    }.await()

/**
 * 记录打开私信
 */
suspend fun CoroutineScope.recordSiXin(user_id: String): BaseBean<Any> =
    Get<BaseBean<Any>>("/api/Pour/recordSiXin") {
        // A GET, so user_id travels as a query parameter.
        param("user_id", user_id)
    }.await()

/**
 * 倾诉配置
 */
suspend fun CoroutineScope.getConfigNum(): BaseBean<ConfideConfig> =
    Post<BaseBean<ConfideConfig>>("/api/Pour/getConfig").await()

/**
 * 倾诉页头像
 */
suspend fun CoroutineScope.getPourList(): BaseBean<List<UserInfo>> =
    Post<BaseBean<List<UserInfo>>>("/api/Pour/pourList").await()

/**
 * 加入匿名倾诉等待
 * @param [label_id] 标签, 空为随机
 */
suspend fun CoroutineScope.addWait(label_id: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Pour/addWait") {
        // label_id is always present, so "random" is an empty value in the form, not a missing
        // field.
        param("label_id", label_id)
    }.await()

/**
 * 退出等待
 */
suspend fun CoroutineScope.delWait(user_id: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Pour/delWait") {
        // Takes a user_id, where addWait and matchWait take a label_id.
        param("user_id", user_id)
    }.await()

/**
 * 匹配倾诉对象, data 为空则继续等待
 */
suspend fun CoroutineScope.matchWait(label_id: String): BaseBean<ConfidingBean> =
    Post<BaseBean<ConfidingBean>>("/api/Pour/matchWait") {
        // The BaseBean is returned even when its data is empty, so the caller must check data to
        // know whether a match was found.
        param("label_id", label_id)
    }.await()

//--------------------------------------------------订单、支付、礼物
/**
 * 咨询套餐下单, data 为订单号
 */
suspend fun CoroutineScope.addOrder(
    consult_id: String,
    time_num: String,
    price: String,
    consult_user_id: String
): BaseBean<String> = Post<BaseBean<String>>("/api/Order/addOrder") {
    // All four values are Strings sent unconditionally; price gets no numeric formatting or
    // checking here.
    param("consult_id", consult_id)
    param("time_num", time_num)
    param("price", price)
    param("consult_user_id", consult_user_id)
}.await()

/**
 * 充值下单
 * @param [id] 充值套餐id
 */
suspend fun CoroutineScope.addRechargeOrder(id: String): BaseBean<RechargeBean> =
    Post<BaseBean<RechargeBean>>("/api/Order/addRechargeOrder") {
        // id names a recharge package; the response is a RechargeBean.
        param("id", id)
    }.await()

/**
 * 微信支付
 */
suspend fun CoroutineScope.consultantWechatPay(order_no: String): BaseBean<WechatPayInfo> =
    Post<BaseBean<WechatPayInfo>>("/api/Pay/wechatPay") {
        // The order number that addOrder returns as data is the kind of value expected in
        // order_no.
        param("order_no", order_no)
    }.await()

/**
 * 送礼物
 * @param [otherUserId] 用户id, 或 scene 2 时的动态id
 * @param [scene] 1 送给用户, 2 送给动态
 */
suspend fun CoroutineScope.giftPay(giftID: Int, giftNum: Int, otherUserId: String, scene: Int = 1): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Pay/giftPay") {
        // scene is sent as "type" and the target as "to_id"; with scene 2, otherUserId holds a
        // post id. giftNum is not checked for zero or negatives.
        param("gift_id", giftID)
        param("num", giftNum)
        param("to_id", otherUserId)
        param("type", scene)
    }.await()

/**
 * 礼物列表
 */
suspend fun CoroutineScope.giftList(): BaseBean<List<GiftBean>> =
    Post<BaseBean<List<GiftBean>>>("/api/Index/giftList").await()

/**
 * 与咨询师剩余咨询时长 (秒)
 */
suspend fun CoroutineScope.consultRemainNum(consult_user_id: String): BaseBean<String> =
    Post<BaseBean<String>>("/api/Order/consultRemainNum") {
        // The remaining time comes back as a String, so the caller parses it into seconds.
        param("consult_user_id", consult_user_id)
    }.await()

/**
 * 订单列表
 * @param [order_type] "" 全部, 1 咨询, 2 充值, 3 测评
 * @param [year_month] "" 或 yyyy-MM
 */
suspend fun CoroutineScope.orderList(page: Int, order_type: String, year_month: String): BaseBean<BaseListBean<OrderData>> =
    Post<BaseBean<BaseListBean<OrderData>>>("/api/Order/orderList") {
        // All three fields are always sent, so an empty order_type or year_month goes as an empty
        // field, which the KDoc reads as "all".
        param("page", page)
        param("order_type", order_type)
        param("year_month", year_month)
    }.await()

//--------------------------------------------------钱包、签到、分享
/**
 * 我的钱包
 */
suspend fun CoroutineScope.getMyMoney(): BaseBean<MyMoneyBean> =
    Post<BaseBean<MyMoneyBean>>("/api/Wallet/myMoney").await()

/**
 * 收支明细
 * @param [type] "" 全部, 1 收入, 2 支出
 */
suspend fun CoroutineScope.getMoneyLog(page: Int, type: String, year_month: String): BaseBean<BaseListBean<MoneyLog>> =
    Post<BaseBean<BaseListBean<MoneyLog>>>("/api/Wallet/moneyLog") {
        // Same pattern as orderList: empty type and year_month are sent as empty fields.
        param("page", page)
        param("type", type)
        param("year_month", year_month)
    }.await()

/**
 * 提现账户
 */
suspend fun CoroutineScope.getAccountList(): BaseBean<List<WithdrawAccount>> =
    Post<BaseBean<List<WithdrawAccount>>>("/api/Wallet/accountList").await()

/**
 * 绑定/修改提现账户
 * @param [type] alipay, wechat
 * @param [id] 修改时的账户id
 */
suspend fun CoroutineScope.addAccount(type: String, name: String, account: String, id: Int? = null): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Wallet/addAccount") {
        // name and account are sent as real_name and card_no; id is forwarded as given, including
        // its null default.
        param("type", type)
        param("real_name", name)
        param("card_no", account)
        param("id", id)
    }.await()

/**
 * 签到信息
 */
suspend fun CoroutineScope.getSignList(): BaseBean<SignData> =
    Post<BaseBean<SignData>>("/api/User/signList").await()

/**
 * 签到
 */
suspend fun CoroutineScope.signUp(): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/User/signUp").await()

/**
 * 分享内容
 */
suspend fun CoroutineScope.getShareData(): BaseBean<ShareData> =
    Post<BaseBean<ShareData>>("/api/User/shareData").await()

/**
 * 邀请记录
 */
suspend fun CoroutineScope.getSharelog(page: Int): BaseBean<BaseListBean<ShareLog>> =
    Post<BaseBean<BaseListBean<ShareLog>>>("/api/User/shareLog") {
        // Paged list of invite records; only page is sent.
        param("page", page)
    }.await()

//--------------------------------------------------其他
/**
 * 富文本
 * @param [type] 1 关于我们, 5 充值协议, 7 等级说明
 */
suspend fun CoroutineScope.richTextInfo(type: String): BaseBean<AgreementBean> =
    Post<BaseBean<AgreementBean>>("/api/Index/richTextInfo") {
        // type picks which rich text to fetch and is forwarded unchecked.
        param("type", type)
    }.await()

/**
 * 短信提醒对方上线
 */
suspend fun CoroutineScope.sendCallSms(user_id: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Sms/sendCallSms") {
        // Only the target user_id is sent.
        param("user_id", user_id)
    }.await()

/**
 * 注销账号
 */
suspend fun CoroutineScope.accountDestroy(): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/User/accountDestroy").await()

/**
 * 上传文件
 * @param [type] 1 看看介绍, 2 头像, 3 动态, 4 反馈, 5 举报
 */
suspend fun CoroutineScope.uploadApi(imagePath: String, type: Int): BaseBean<UploadBean> =
    Post<BaseBean<UploadBean>>("/api/Common/upload") {
        // imagePath is wrapped in a File and passed to param, which adds it as a file part; the
        // path is not checked for existence first.
        param("file", File(imagePath))
        param("type", type)
    }.await()

/**
 * 意见反馈
 * @param [images] 图片, 逗号分隔
 */
suspend fun CoroutineScope.addFeedback(content: String, images: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Index/addFeedback") {
        // images is one comma-separated String sent as a single field.
        param("content", content)
        param("images", images)
    }.await()

/**
 * 举报
 * @param [type] 1 用户, 2 动态
 */
suspend fun CoroutineScope.addReport(type: String, id: String, content: String, images: String, reason_id: String): BaseBean<Any> =
    Post<BaseBean<Any>>("/api/Report/addReport") {
        // id is sent as target_id; all five fields are always sent, even when empty.
        param("type", type)
        param("target_id", id)
        param("content", content)
        param("images", images)
        param("reason_id", reason_id)
    }.await()
