// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net

import com.drake.net.reflect.TypeToken
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/** GET [path] on an IO thread; the answer is converted to [T] by NetConfig.converter. */
inline fun <reified T> CoroutineScope.Get(path: String, noinline block: UrlRequest.() -> Unit = {}): Deferred<T> {
    val type = object : TypeToken<T>() {}.type
    return async(Dispatchers.IO + SupervisorJob()) { UrlRequest(path).apply(block).execute<T>(type) }
}

/** POST [path] on an IO thread; the answer is converted to [T] by NetConfig.converter. */
inline fun <reified T> CoroutineScope.Post(path: String, noinline block: BodyRequest.() -> Unit = {}): Deferred<T> {
    val type = object : TypeToken<T>() {}.type
    return async(Dispatchers.IO + SupervisorJob()) { BodyRequest(path).apply(block).execute<T>(type) }
}
