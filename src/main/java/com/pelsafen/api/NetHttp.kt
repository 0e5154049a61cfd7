/*
 * Configures the shared Net client once: timeouts, debug mode, a BubbleDialog for loading dialogs,
 * the given response converter, a caller hook run on each outgoing request, and error routing. A
 * NetResponseException goes to the caller's error callback, while any other error falls back to
 * the library's default handling. NetConfig keeps the host and client settings globally.
 */
package com.pelsafen.api

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setDialogFactory
import com.drake.net.okhttp.setErrorHandler
import com.drake.net.okhttp.setRequestInterceptor
import com.drake.net.request.BaseRequest
import com.drake.tooltip.dialog.BubbleDialog
import java.util.concurrent.TimeUnit

object NetHttp {
    fun init(
        context: Context,
        host: String,
        converter: NetConverter,
        connectTime: Long = 15000,
        block: ((request: BaseRequest) -> Unit),
        error: ((e: NetResponseException) -> Unit)
    ) {
        NetConfig.initialize(host, context) {
            connectTimeout(connectTime, TimeUnit.MILLISECONDS)
            // Read and write each allow two minutes; connect uses connectTime, which is 15000 ms
            // by default.
            readTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2, TimeUnit.MINUTES)
            setDebug(true)
            setDialogFactory { context ->
                BubbleDialog(context)
            }
            setConverter(converter)
            setRequestInterceptor(object : RequestInterceptor {
                override fun interceptor(request: BaseRequest) {
                    block.invoke(request)
                }
            })
            addInterceptor(LogRecordInterceptor(true))
            setErrorHandler(object : NetErrorHandler {
                override fun onError(e: Throwable) {
                    if (e is NetResponseException) error.invoke(e)
                    else super.onError(e)
                }
            })
        }
    }
}
