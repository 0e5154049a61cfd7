// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net.interfaces

import android.app.Dialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.TipUtils

/** Handles an error that a scope's own catch did not take. */
interface NetErrorHandler {
    fun onError(e: Throwable) {
        Log.e("Net", "request failed", e)
        TipUtils.toast(e.message ?: e.javaClass.simpleName)
    }
}

/** Makes the dialog scopeDialog shows while it runs. */
fun interface NetDialogFactory {
    fun onCreate(activity: FragmentActivity): Dialog
}
