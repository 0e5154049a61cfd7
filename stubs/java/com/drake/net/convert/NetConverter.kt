// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Response
import okhttp3.ResponseBody

/** Turns a response into the type a request asked for. */
interface NetConverter {
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    /** The default conversion, reachable from every converter (JsonHttpConverter tries it first). */
    val DEFAULT_2: NetConverter get() = DEFAULT

    /** Answers String, ByteArray, ResponseBody and Response of a 2xx reply; anything else is a ConvertException. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (response.code !in 200..299) throw ConvertException(response)
            return when (succeed) {
                String::class.java -> response.body?.string()
                ByteArray::class.java -> response.body?.bytes()
                ResponseBody::class.java -> response.body
                Response::class.java -> response
                else -> throw ConvertException(response, "no default conversion to $succeed")
            } as R?
        }
    }
}
