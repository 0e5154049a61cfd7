/*
 * Immutable record linking two UserInfo values, user and pour_user, with timing and payment
 * fields.
 */
package com.pelsafen.api

data class PourBean(val id:Int,val user_id:Int,val times:String,val create_time:Long, val is_pay:Int, val user:UserInfo,val pour_user:UserInfo)
