/*
 * Adds a mutable code to HttpResponseException, passing response, message and cause through.
 */
package com.pelsafen.api

import com.drake.net.exception.HttpResponseException
import okhttp3.Response

class NetResponseException(
    var code: Int,
    response: Response, msg: String? = null, cause: Throwable? = null
) : HttpResponseException(response, msg, cause)
