/*
 * Record whose checked flag alone is mutable, defaults to false, and counts in equality.
 */
package com.pelsafen.api

data class PayBean(val id:Int,val gold_num:Int,val price:String,val price_ios:String, var checked:Boolean=false)
