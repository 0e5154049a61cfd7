/*
 * Posts comment content on the current item through dynAddComment. Code 1 toasts the message,
 * reloads through getData and then dismisses the input dialog. Other codes show the message in a
 * tip dialog with a confirm text and cancelText set to null, leaving the input dialog open.
 */
package com.example.confide.ui.activity.mood

import com.pelsafen.api.dynAddComment
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope

/**
 * 發表動態評論內容
 */
internal class StateDetailsActivityEmojiCommentRequest(
    private val activity: StateDetailsActivity,
    private val content: String,
    private val dismissDialog: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = scope.dynAddComment(activity.id, content)
        if (api.code == 1) {
            toast(activity, api.msg)
            activity.getData()
            dismissDialog()
        } else {
            activity.showTipDialog(api.msg, sureText = "我知道了", cancelText = null)
        }
    }
}
