/*
 * A spacer as tall as the status bar, for screens drawn under it.
 */
package com.example.confide.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Its height is always the status bar height, and its width follows the parent's measure spec.
 */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The platform's status_bar_height dimen is looked up by name; an id of 0 means it was not
     * found, and the height is then 0.
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private val barHeight: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        .let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), barHeight)
    }
}
