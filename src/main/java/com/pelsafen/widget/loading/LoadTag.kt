/*
 * A modal "loading" overlay with a message: show() while work runs, dismiss() after.
 */
package com.pelsafen.widget.loading

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pelsafen.extension.dp

/**
 * The dialog is built lazily, on the first call to show() or dismiss().
 */
class LoadTag(private val activity: Activity, private val msg: String = "") {
    private val dialog: Dialog by lazy {
        Dialog(activity).apply {
            // Back and outside taps do not close the dialog; only dismiss() does.
            setCancelable(false)
            setContentView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(24.dp, 20.dp, 24.dp, 20.dp)
                background = GradientDrawable().apply {
                    // The panel is black with partial alpha (CC).
                    setColor(Color.parseColor("#CC000000"))
                    cornerRadius = 8.dp.toFloat()
                }
                addView(ProgressBar(activity))
                addView(TextView(activity).apply {
                    text = msg
                    setTextColor(Color.WHITE)
                    setPadding(0, 8.dp, 0, 0)
                })
            })
            // The window background is made transparent so that only the rounded panel shows.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun show() {
        // Nothing is shown while the activity is finishing, and a second show() while the dialog
        // is visible is ignored.
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        // Calling dismiss() when the dialog is not showing does nothing.
        if (dialog.isShowing) dialog.dismiss()
    }
}
