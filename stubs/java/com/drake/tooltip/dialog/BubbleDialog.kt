// Stand-in for Drake Tooltip (com.drake.tooltip.dialog.BubbleDialog), not served here: only the members the app calls.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** A small loading dialog: spinner and [title]. */
class BubbleDialog @JvmOverloads constructor(activity: FragmentActivity, var title: String = "加载中") : Dialog(activity) {
    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (24 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(activity))
            addView(TextView(activity).also { it.text = title })
        })
        setCanceledOnTouchOutside(false)
    }
}
