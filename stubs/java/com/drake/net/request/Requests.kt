// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net.request

import com.drake.net.NetConfig
import java.io.File
import java.lang.reflect.Type
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A request being built: path, params and headers; [execute] sends it through NetConfig's client. */
abstract class BaseRequest(val path: String) {
    protected val params = LinkedHashMap<String, Any>()
    private val headers = Headers.Builder()

    fun param(name: String, value: String?) { if (value != null) params[name] = value }

    fun param(name: String, value: Number?) { if (value != null) params[name] = value.toString() }

    fun addHeader(name: String, value: String) { headers.add(name, value) }

    fun setHeader(name: String, value: String) { headers[name] = value }

    protected abstract fun build(url: String, headers: Headers): Request

    @Suppress("UNCHECKED_CAST")
    fun <R> execute(type: Type): R {
        NetConfig.requestInterceptor?.interceptor(this)
        val url = if (path.startsWith("http")) path else NetConfig.host.trimEnd('/') + "/" + path.trimStart('/')
        val response = NetConfig.okHttpClient.newCall(build(url, headers.build())).execute()
        return NetConfig.converter.onConvert<R>(type, response) as R
    }
}

/** GET: params go into the query string. */
class UrlRequest(path: String) : BaseRequest(path) {
    override fun build(url: String, headers: Headers): Request {
        val httpUrl = url.toHttpUrl().newBuilder()
        params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v.toString()) }
        return Request.Builder().url(httpUrl.build()).headers(headers).get().build()
    }
}

/** POST: a set [body] wins; otherwise a form, or multipart when a file param is given. */
class BodyRequest(path: String) : BaseRequest(path) {
    var body: RequestBody? = null

    fun param(name: String, value: File?) { if (value != null) params[name] = value }

    override fun build(url: String, headers: Headers): Request {
        val requestBody = body ?: if (params.values.any { it is File }) {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (k, v) ->
                    if (v is File) addFormDataPart(k, v.name, v.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                    else addFormDataPart(k, v.toString())
                }
            }.build()
        } else FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
        return Request.Builder().url(url).headers(headers).post(requestBody).build()
    }
}
