/*
 * Single-field immutable wrapper that holds jg_id as a string.
 */
package com.pelsafen.api

data class QuestionResult(
    val jg_id: String
)
