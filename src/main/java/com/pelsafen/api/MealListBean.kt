/*
 * Holds one meal entry whose checked flag starts false unless given.
 */
package com.pelsafen.api

data class MealListBean(
    var id: String,
    var name: String,
    var time_num: Int,
    var price: String,
    var checked: Boolean = false,
)
