package com.pelsafen.api

import com.drake.net.Get
import com.drake.net.Post
import com.pelsafen.extension.toJson
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getConsultantPackage(userId: String) =
    Post<BaseBean<ConsultantBean>>("/api/Index/getConsultantPackage") {
        param("user_id", userId)
    }.await()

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
        body = CustomizerJSONBody(HashMap<String, String>().apply {
            if (domain.isNotEmpty()) put("domain", domain)
            if (intro.isNotEmpty()) put("intro", intro)
            if (start_time.isNotEmpty()) put("start_time", start_time)
            if (end_time.isNotEmpty()) put("end_time", end_time)
            if (meal.isNotEmpty()) put("meal", meal)
        }.toJson())
    }.await()

suspend fun CoroutineScope.getConsultDomainList() =
    Post<BaseBean<List<ConsultDomain>>>("/api/Index/domainList").await()
