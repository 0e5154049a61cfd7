/*
 * Immutable record of twenty-one read-only, non-null fields, all set through the constructor; as a
 * data class it gets equality, hashing and copy over every field.
 */
package com.pelsafen.api

/**
 * Times are kept twice, as Long and as text; price and warning_num stay strings, so callers parse
 * them before doing arithmetic.
 */
data class QuestionClass(
    val id: Int,
    val pid: Int,
    val type: Int,
    val name: String,
    val jianjie: String,
    val jieshao: String,
    val num: Int,
    val created_time: Long,
    val updated_time: Long,
    val sort: Int,
    val image: String,
    val warning_num: String,
    val price: String,
    val status: Int,
    val is_rule: Int,
    val free_level: Int,
    val test_type: Int,
    val share_name: String,
    val share_jianjie: String,
    val created_time_text: String,
    val updated_time_text: String
)
