/*
 * Data holder for a priced item; checked starts false unless given.
 */
package com.pelsafen.api

data class PayMealBean(var id : Int, var price : String, var time_num : Int, var name: String, var checked: Boolean = false)
