/*
 * Mutable holder of price and time_num; checked defaults to false.
 */
package com.pelsafen.api

data class MealBean(
    var price:String,
    var time_num:Int,
    var checked:Boolean = false
)
