/*
 * Immutable order record; price, amount and status stay strings, each timestamp and status with
 * separate text forms.
 */
package com.pelsafen.api

data class OrderData(val id:Int,val order_type:Int,val order_no:String,val jg_id:Int,val title:String,val pay_type:String,
                     val buy_number:Int,val price:String, val total_amount:String, val status:String,val create_time:Long, val status_text:String,
                     val create_time_text:String)
