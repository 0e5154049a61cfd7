// Stand-in for Drake Tooltip (com.drake.tooltip.toast / ToastConfig), not served here: only the members the app calls.
package com.drake.tooltip

import android.app.Application
import android.widget.Toast
import com.drake.tooltip.interfaces.ToastFactory

object ToastConfig {
    internal var application: Application? = null
    internal var factory: ToastFactory? = null
    internal var last: Toast? = null

    @JvmStatic
    fun initialize(application: Application, factory: ToastFactory? = null) {
        this.application = application
        this.factory = factory
    }
}

/** Shows [msg] as a short toast (made by the configured factory), replacing the one shown before. */
@JvmOverloads
fun toast(msg: CharSequence?, tag: Any? = null) {
    val app = ToastConfig.application ?: return
    if (msg.isNullOrEmpty()) return
    runMain {
        ToastConfig.last?.cancel()
        ToastConfig.last = (ToastConfig.factory?.onCreate(app, msg, Toast.LENGTH_SHORT, tag)
            ?: Toast.makeText(app, msg, Toast.LENGTH_SHORT)).also { it.show() }
    }
}
