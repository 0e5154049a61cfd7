/*
 * Feeds emoji picks into an EditText: onClickSend appends the text, and delete removes the last
 * code point and moves the cursor to the end.
 */
package com.example.confide.ext

import android.widget.EditText
import com.pelsafen.extension.text
import com.pelsafen.widget.BottomEmojiView

/**
 * 表情输入与删除。
 */
class DialogExtEmojiInputListener internal constructor(
    private val edtContent: EditText,
) : BottomEmojiView.BottomEmojiListener {

    override fun onClickSend(content: String) {
        edtContent.append(content)
    }

    override fun delete() {
        if (edtContent.text().isNotEmpty()) {
            // offsetByCodePoints steps back one code point from the end, so a surrogate pair is
            // removed whole. For example, "a😀" has length 3, the cut falls at 1, and "a" remains.
            edtContent.setText(
                edtContent.text().substring(
                    0,
                    Character.offsetByCodePoints(edtContent.text(), edtContent.text().length, -1),
                ),
            )
            edtContent.setSelection(edtContent.text.length)
        }
    }
}
