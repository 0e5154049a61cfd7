/*
 * Immutable record where only images may be null, so callers must check it first.
 */
package com.pelsafen.api

data class ReportBean(
    val id: Int,
    val user_id: Int,
    val content: String,
    val images: String?,
    val create_time: Long,
    val create_time_text: String,
    val reply_content: String
)
