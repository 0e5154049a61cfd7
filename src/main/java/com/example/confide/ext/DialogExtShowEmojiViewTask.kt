/*
 * Makes the bottom emoji view visible when invoked, as a suspend task that takes no scope.
 */
package com.example.confide.ext

import com.pelsafen.extension.visible
import com.pelsafen.widget.BottomEmojiView

internal class DialogExtShowEmojiViewTask(
    private val emojiView: BottomEmojiView,
) : suspend () -> Unit {

    override suspend fun invoke() {
        emojiView.visible()
    }
}
