// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net.interceptor

import android.util.Log
import com.drake.net.request.BaseRequest
import okhttp3.Interceptor
import okhttp3.Response

/** Sees every request before it is built (e.g. to add headers). */
interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}

/** Logs each call and its status when [record] is true. */
class LogRecordInterceptor(private val record: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (record) Log.d("Net", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
