/*
 * Immutable record of seven required string fields, compared and hashed by value.
 */
package com.pelsafen.api

data class PayBean4(val appid:String,val partnerId:String, val prepayId:String,val packageValue:String,
                    val nonceStr:String,val sign:String, val timeStamp:String)
