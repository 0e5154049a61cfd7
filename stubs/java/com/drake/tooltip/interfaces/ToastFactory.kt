// Stand-in for Drake Tooltip (com.drake.tooltip.interfaces.ToastFactory), not served here.
package com.drake.tooltip.interfaces

import android.app.Application
import android.widget.Toast

fun interface ToastFactory {
    fun onCreate(context: Application, message: CharSequence, duration: Int, tag: Any?): Toast?
}
