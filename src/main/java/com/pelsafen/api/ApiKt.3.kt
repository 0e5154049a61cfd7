package com.pelsafen.api

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

// Get question list
suspend fun CoroutineScope.getQuestionList(hmid: Int) =
    Post<BaseBean<HashMap<String, QuestionBean>>>("/api/Question/getQuestionList") {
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
        param("submit_type", "App")
    }.await()

// Analysis
suspend fun CoroutineScope.questionStat(jg_id: String? = null, order_sn: String? = null) =
    Post<BaseBean<TestDataBean>>("/api/Question/stat") {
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
        param("user_id", user_id)
    }.await()
