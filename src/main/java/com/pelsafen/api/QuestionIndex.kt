/*
 * Immutable record of four strings; equality and copy cover all four fields.
 */
package com.pelsafen.api

data class QuestionIndex(
    val title: String,
    val desc: String,
    val info: String,
    val jumpUrl: String
)
