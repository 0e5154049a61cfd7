/*
 * Sends a ready-made string as an OkHttp request body labelled as UTF-8 JSON, without serializing
 * or validating it.
 */
package com.pelsafen.api

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class CustomizerJSONBody(private val content: String) : RequestBody() {
    override fun contentType(): MediaType? {
        return JSON_MEDIA_TYPE
    }

    override fun writeTo(sink: BufferedSink) {
        // Writes the string as UTF-8, which matches the charset declared in contentType.
        sink.writeUtf8(content)
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
