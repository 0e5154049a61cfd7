/*
 * A title bar: a back arrow that closes the screen and the title (android:text) in the middle.
 */
package com.example.confide.ui.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelsafen.extension.dp
import com.pelsafen.extension.onClick

class TitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * This field is public so callers can change the title after inflation; it starts from the
     * layout's android:text.
     */
    val tvTitle = TextView(context).apply {
        textSize = 17f
        // The TypedArray is recycled right after reading; with no attrs or no android:text the
        // title text is null.
        text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            getText(0).also { recycle() }
        }
    }

    init {
        addView(ImageView(context).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setPadding(12.dp, 12.dp, 12.dp, 12.dp)
            // The screen closes only when the context is an Activity itself; with any other
            // context the tap does nothing.
            onClick { (context as? Activity)?.finish() }
        }, LayoutParams(48.dp, 48.dp, Gravity.START or Gravity.CENTER_VERTICAL))
        // The title is centred over the whole bar, so the 48dp back button does not shift it.
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
