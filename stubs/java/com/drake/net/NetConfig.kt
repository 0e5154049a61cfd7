// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

/** The host, the OkHttp client and the hooks every request uses. */
object NetConfig {
    lateinit var app: Application
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var debug = false
    var converter: NetConverter = NetConverter.DEFAULT
    var requestInterceptor: RequestInterceptor? = null
    var errorHandler: NetErrorHandler = object : NetErrorHandler {}
    var dialogFactory: NetDialogFactory? = null

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext as Application
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
