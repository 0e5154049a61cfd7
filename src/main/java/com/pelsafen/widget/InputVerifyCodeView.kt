/*
 * Shows a verification code as four side-by-side VerifyCodeView cells, while a hidden EditText
 * stacked on top takes the typing. Every text change copies each character into its matching cell
 * and highlights one cell. When the length reaches four, the registered OnEndListener receives the
 * whole string. Clicking the view and attaching it show the keyboard, and detaching hides it. The
 * context must be an Activity, because each of these paths casts it to one.
 */
package com.pelsafen.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.pelsafen.extension.dp
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.onClick
import com.pelsafen.extension.showKeyboard
import com.pelsafen.extension.text
import com.pelsafen.widget.code.VerifyCodeView

/**
 * 描述　:验证码输入
 */
class InputVerifyCodeView : RelativeLayout {
    //用于输入
    private val editText by lazy { EditText(context) }
    /**
     * Added before the EditText, so the RelativeLayout draws the EditText on top of the cells and
     * it receives touches and input.
     */
    private val itemLayout by lazy { LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL } }
    /**
     * Stays null until setOnEndListener is called, and completion is not reported before then.
     */
    private var onEndListener: OnEndListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(itemLayout)
        itemLayout.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(editText)
        // Sets both the number of cells and the maximum input length, and the filter, the
        // completion check and the cell loop all depend on it.
        val verifyCodeNum = 4
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        // A zero text size keeps the typed characters invisible, so only the cells display them.
        editText.textSize = 0F
        editText.isCursorVisible = false
        editText.setBackgroundResource(0)
        editText.setOnLongClickListener(null)

        // Drops a fifth character, so the length never goes past four.
        editText.filters = arrayOf(InputFilter.LengthFilter(verifyCodeNum))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on deletions as well as insertions, so the cells always mirror the current
                // text.
                setFocus()
                // Typing "123" and then "4" reports "1234". Deleting a digit and typing again
                // reports the new code.
                if (editText.text().length == verifyCodeNum) {
                    onEndListener?.onEnd(editText.text())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        for (index in 0 until verifyCodeNum) {
            val verifyCodeView = VerifyCodeView(context)
            itemLayout.addView(verifyCodeView)
            verifyCodeView.layoutParams =
                LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                    weight = 1F
                    setMargins(2.dp, 0, 2.dp, 0)
                }
        }
        // No parent exists yet inside the constructor, so rootView is this view itself.
        rootView.onClick {
            showKeyboard(context as Activity, editText)
            setFocus()
        }
    }


    fun setOnEndListener(onEndListener: OnEndListener) {
        this.onEndListener = onEndListener
    }

    private fun setFocus() {
        if (itemLayout.childCount == 0) return
        val editTextStr = editText.text()
        for (index in 0 until itemLayout.childCount) {
            val viewGroup = itemLayout.getChildAt(index) as VerifyCodeView
            viewGroup.apply {
                setFocus(false)
                // Cells past the typed length are cleared, so deleted characters disappear from
                // them.
                setText(if (index < editTextStr.length) editTextStr[index].toString() else "")
            }
        }
        // Highlights the first cell when the text is empty, and otherwise the cell holding the
        // last character. For example, "12" highlights index 1.
        if (editText.text().isEmpty()) {
            val viewGroup = itemLayout.getChildAt(0) as VerifyCodeView
            viewGroup.setFocus(true)
        } else {
            val viewGroup = itemLayout.getChildAt(editText.text().length - 1) as VerifyCodeView
            viewGroup.setFocus(true)
        }
    }

    interface OnEndListener {
        fun onEnd(text: String)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Shows the keyboard and draws the first highlight 200 ms after attaching, not straight
        // away.
        postDelayed({
            showKeyboard(context as Activity, editText)
            setFocus()
        }, 200)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideKeyboard(context as Activity, editText)
    }
}
