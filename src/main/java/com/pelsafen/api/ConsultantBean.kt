/*
 * Holds one consultant's profile as a plain data record: identity, display fields, specialty,
 * package details, consultation count, rating and working hours. Some times are kept both raw and
 * as text.
 */
package com.pelsafen.api

/**
 * Only domain, intro, meal, start_time, end_time and mealList are var and can be reassigned after
 * construction. mealArr, the text times, start_time, end_time and mealList are nullable, so
 * readers must handle null.
 */
data class ConsultantBean(
    val id: Int,                              // 专家ID
    val avatar: String,                                    // 头像url
    val nickname: String,                                  // 昵称
    val user_id: Int,                                 // 用户ID
    var domain: String,                                   // 擅长领域
    var intro: String,                                    // 简介
    var meal: String,                           // 套餐id
    val mealArr: MealBean?,                       // 套餐信息
    val create_time: Long,                              // 创建时间
    val consult_num: Int,                             // 咨询数量
    val onlineStatus: Int,                                   // 在线状态
    val comment_rank: Int,                            // 评分
    val start_time_text: String?,                              // 开始工作时间
    val end_time_text: String?,                           // 结束工作时间
    val create_time_text : String?,              // 创建时间文本
    var start_time: String?,
    var end_time: String?,
    var mealList: List<MealListBean>?       // 套餐列表
)
