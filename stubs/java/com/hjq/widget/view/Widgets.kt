// Stand-in for the hjq "widget" module (com.hjq.widget.view), not served here: only the members the app calls,
// over Android's TextView, RatingBar and Switch.
package com.hjq.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar
import android.widget.Switch
import android.widget.TextView

/** Verification-code button: start() disables it and counts down a minute, then restores its text. */
class CountdownView : TextView {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var left = 0
    private var label: CharSequence? = null
    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (left == 0) {
                text = label
                isEnabled = true
            } else {
                text = "${left--} s"
                postDelayed(this, 1000)
            }
        }
    }

    fun start() {
        label = text
        left = 60
        isEnabled = false
        removeCallbacks(tick)
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}

class SimpleRatingBar : RatingBar {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val grade: Float get() = rating
}

class SwitchButton : Switch {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
