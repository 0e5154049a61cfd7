package com.pelsafen.api

import com.drake.net.Get
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.applyWithdraw(money: String, bank_id: String) =
    Post<BaseBean<Any>>("/api/Wallet/applyWithdraw") {
        param("money", money)
        param("bank_id", bank_id)
    }.await()

suspend fun CoroutineScope.getApplyConfirm(bindId: Int) = Post<BaseBean<ApplyConfirm>>("/api/Wallet/getApplyConfirm") {
    param("bind_id",bindId)
}.await()

suspend fun CoroutineScope.indexData() =
    Get<BaseBean<IndexData>>("/api/Index/init").await()

suspend fun CoroutineScope.searchOrder(order_sn: String) =
    Get<BaseBean<SearchOrderData>> ("/api/Question/searchOrder"){
        param("order_no",order_sn)
    }.await()

suspend fun CoroutineScope.indexPayMeal()=
    Get<BaseBean<List<PayBean>>>("/api/Index/payMeal").await()
