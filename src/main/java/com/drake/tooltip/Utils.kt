package com.drake.tooltip

import android.os.Handler
import android.os.Looper

/**
 * if the current thread is the main thread then execute [block] immediately
 * otherwise, the [block] will be posted to the main thread.
 * */
internal inline fun runMain(crossinline block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper())
        block()
    else Handler(Looper.getMainLooper()).post { block() }
}
