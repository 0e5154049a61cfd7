/*
 * Carries two immutable, non-null strings, fullurl and url, as one record.
 */
package com.pelsafen.api

data class UploadBean(
    val fullurl: String,
    val url: String
)
