/*
 * A toast from anywhere (no context at hand), shown on the main thread.
 */
package com.pelsafen.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

object KToast {
    fun show(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        Handler(Looper.getMainLooper()).post { Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show() }
    }
}
