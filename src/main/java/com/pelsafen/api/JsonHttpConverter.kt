/*
 * Converts an HTTP response into an object of the requested type. It first tries DEFAULT_2 and
 * only inspects the response itself when that throws ConvertException. For 2xx bodies it reads a
 * JSON "code" field, shows and throws on codes it does not accept, and otherwise deserializes the
 * whole body with Gson. Other status codes map to distinct exceptions.
 */
package com.pelsafen.api

import android.text.TextUtils
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelsafen.base.BaseApplication
import com.pelsafen.utils.KToast
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class JsonHttpConverter : NetConverter {
    /**
     * One Gson instance is shared by every parseBody call on this converter.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    @kotlin.Throws(IOException::class)
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            // Only ConvertException falls through to the handling below; any other exception from
            // DEFAULT_2 propagates unchanged.
            return DEFAULT_2.onConvert(succeed, response)
        } catch (e: ConvertException) {
            with(response) {
                var result: R?
                when (code) {
                    in 200 until 300 -> {
                        // string() consumes the body, so it is read once and the same text is
                        // reused for the code check and for parsing.
                        val body = body?.string()
                        if (body != null) {
                            try {
                                // If the body is not a JSON object or has no integer code,
                                // JSONException is caught below and the body is parsed as-is.
                                val jBody = JSONObject(body)
                                val jsCode = jBody.getInt("code")
                                // Any code other than these counts as a server-side failure
                                if (jsCode != -999 && jsCode != 101 && jsCode != 0 && jsCode != 1) {
                                    // For example, {"code":500,"msg":"x"} shows x and then throws
                                    // NetResponseException carrying 500 and x.
                                    if (!TextUtils.isEmpty(jBody.optString("msg"))) {
                                        KToast.show(jBody.optString("msg"))
                                    }
                                    throw NetResponseException(
                                        jBody.getInt("code"),
                                        response,
                                        jBody.optString("msg")
                                    )
                                }
                                // Codes -999, 101, 0 and 1 pass, and the full body is parsed, not
                                // a nested field.
                                result = parseBody(body, succeed)
                            } catch (jsonException: JSONException) {
                                result = parseBody(body, succeed)
                            }
                        } else {
                            // A 2xx response without a body yields null.
                            result = null
                        }
                    }
                    // This sits before the 400–499 range because when takes the first matching
                    // branch; logout happens before the throw, which carries code 0.
                    401 -> {
                        UserManager.logout(BaseApplication.get())
                        throw NetResponseException(0, response, "登录状态失效")
                    }
                    in 400 until 500 -> {
                        throw RequestParamsException(response, code.toString())
                    }
                    else -> {
                        // This branch gets statuses below 200, 300–399 and 500 and above; only the
                        // first two groups end in a plain ConvertException.
                        if (code >= 500) {
                            throw ServerResponseException(response, code.toString())
                        } else {
                            throw ConvertException(response)
                        }
                    }
                }
                return result
            }
        }
    }

    /**
     * T is inferred from the caller, and Gson builds whatever type succeed describes.
     */
    private fun <T> parseBody(body: String, succeed: Type): T {
        return gson.fromJson(body, succeed)
    }
}
