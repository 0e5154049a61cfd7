/*
 * Holds one signed-in user's account record as a data class, with a nested ConsultantBean under
 * userset; only nickname, avatar, gender, label_name, birthday, im_sig and introduce_status are
 * declared var and can be changed in place.
 */
package com.pelsafen.api

/**
 * gender defaults to 0 and birthday to null, but both sit before required parameters, so a Kotlin
 * caller can only omit them by naming the later arguments; the generated equals, hashCode and copy
 * cover every constructor parameter.
 */
data class LoginUser(val id: Int, val type: Int, val user_id: Int,
                     val share_user: Int, val username: String,
                     var nickname: String, val mobile: String,
                     var avatar: String, val level: String,
                     val isVip: Int, val money: String,
                     val gift_money: String, val invite_money: String,
                     val status: String, val online_status: String, val  is_consult: String,
                     val openid_wx: String, val openid_qq: String,
                     val consult_money: String, val get_all_money: String,
                     val token: String, val createtime: Long,
                     val expiretime: Long, val expires_in: Long,
                     var gender: Int? = 0, var label_name: String,
                     val time_ago: String, var birthday: String? = null,
                     var im_sig: String, val userset: ConsultantBean, val age: String,
                     val address: String, val introduce: String, val introduce_pic: String,
                     var introduce_status: Int, val sex: String, val xingzuo: String, val all_login_days: String,val all_login_days_true: String, val create_time: String)
