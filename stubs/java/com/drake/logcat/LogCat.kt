// Stand-in for Drake LogCat (com.drake.logcat.LogCat), not served here: only the members the app calls.
package com.drake.logcat

import android.util.Log

object LogCat {
    var tag = "日志"

    @JvmStatic
    fun e(t: Throwable?) { Log.e(tag, Log.getStackTraceString(t)) }
}
