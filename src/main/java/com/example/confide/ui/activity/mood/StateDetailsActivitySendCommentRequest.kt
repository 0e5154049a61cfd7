/*
 * Sends a top-level comment on the current item with dynAddComment. Code 1 toasts the message,
 * reloads through getData and then runs dismissDialog. Other codes keep the dialog open and show
 * the message in a non-cancelable tip.
 */
package com.example.confide.ui.activity.mood

import com.pelsafen.api.dynAddComment
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope

/**
 * 发送评论逻辑
 */
internal class StateDetailsActivitySendCommentRequest(
    private val activity: StateDetailsActivity,
    private val content: String,
    private val dismissDialog: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.dynAddComment(activity.id, content)
        if (bean.code == 1) {
            activity.toast(bean.msg)
            // 刷新
            activity.getData()
            dismissDialog()
        } else {
            activity.showTipDialog(
                message = bean.msg,
                cancelText = "我知道了",
                cancelable = false
            )
        }
    }
}
