// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Response

/** A request that failed after the server answered; [response] is that answer. */
open class HttpResponseException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)

/** The answer could not be turned into the requested type. */
class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

/** The server answered 4xx. */
class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

/** The server answered 5xx. */
class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)
