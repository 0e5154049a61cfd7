/*
 * One cell of the verification-code input: the typed character, and a cursor line while it has the focus.
 */
package com.pelsafen.widget.code

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pelsafen.base.databinding.ViewVerifyCodeBinding

class VerifyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private val binding = ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: String) {
        binding.content.text = text
    }

    fun setFocus(focus: Boolean) {
        binding.cursorView.visibility = if (focus) View.VISIBLE else View.INVISIBLE
        isSelected = focus
    }
}
