// Stand-in for the hjq "widget" module's SettingBar (com.hjq.widget.layout), not served here: a row with a left
// text (android:text) and a right text, with only the members the app calls.
package com.hjq.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

class SettingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val leftView = TextView(context)
    private val rightView = TextView(context)

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        leftView.text = a.getText(0)
        a.recycle()
        addView(leftView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView)
    }

    fun setRightText(text: CharSequence?) {
        rightView.text = text
    }
}
