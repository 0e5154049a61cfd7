package com.pelsafen.api

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.reduceMoney(user_id: String): BaseBean<Any> = Post<BaseBean<Any>>("/api/Pour/reduceMoney") {
    param("user_id", user_id)
}.await()

suspend fun CoroutineScope.reduceCallTimeMoney(user_id: String,
                                               money: String,): BaseBean<Any> = Post<BaseBean<Any>>("/api/Pour/call_time_money") {
    param("user_id", user_id)
    param("money", money)
}.await()

suspend fun CoroutineScope.consultantISOrder(consult_user_id: String):BaseBean<ConsultantOrderBean> = Post<BaseBean<ConsultantOrderBean>>("/api/Order/isOrder") {
    param("consult_user_id", consult_user_id)
}.await()

suspend fun CoroutineScope.consultantDeductCount(consult_user_id: String):BaseBean<Any> = Post<BaseBean<Any>>("/api/Order/deductCount") {
    param("consult_user_id", consult_user_id)
}.await()

suspend fun CoroutineScope.consultantUpdateOrder(user_id: String):BaseBean<Any> = Post<BaseBean<Any>>("/api/User/upOrder") {
    param("user_id", user_id)
}.await()
