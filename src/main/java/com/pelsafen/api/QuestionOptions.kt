/*
 * Option record whose key, no and checked can change after construction; checked starts false.
 */
package com.pelsafen.api

data class QuestionOptions(
    val name: String,
    val sorc: String,
    var key: String,
    var no: String,
    var checked: Boolean = false
)
