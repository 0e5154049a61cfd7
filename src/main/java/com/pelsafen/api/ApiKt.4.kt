package com.pelsafen.api

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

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
