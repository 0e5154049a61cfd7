/*
 * The emoji panel under an input box: the EmojiView pages and a delete key, reported to a BottomEmojiListener.
 */
package com.pelsafen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.pelsafen.extension.dp
import com.pelsafen.extension.onClick

class BottomEmojiView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    interface BottomEmojiListener {
        /** an emoji was tapped */
        fun onClickSend(content: String)

        /** the delete key was tapped */
        fun delete()
    }

    private var listener: BottomEmojiListener? = null

    init {
        orientation = VERTICAL
        val emojiView = EmojiView(context, attrs).apply { id = NO_ID }
        emojiView.setOnEmojiClickListener { _, emoji -> listener?.onClickSend(emoji) }
        addView(emojiView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(TextView(context).apply {
            text = "⌫"
            textSize = 22f
            gravity = Gravity.CENTER
            onClick(100) { listener?.delete() }
        }, LayoutParams(LayoutParams.MATCH_PARENT, 44.dp).apply { gravity = Gravity.END })
    }

    fun setBottomEmojiListener(listener: BottomEmojiListener) {
        this.listener = listener
    }
}
