/*
 * Posts a comment on the dynamic dynId as a suspend block. On code 1 it toasts the server message
 * and closes the input dialog through dismissDialog. Any other code shows the message in a
 * cancelable tip dialog. A null msg becomes an empty string in both paths.
 */
package com.example.confide.ext

import androidx.fragment.app.FragmentActivity
import com.pelsafen.api.dynAddComment
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope

internal class DialogExtAddCommentRequest(
    private val dynId: Int,
    private val content: String,
    private val activity: FragmentActivity,
    private val dismissDialog: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dynAddCommentResult = scope.dynAddComment(dynId, content)
        if (dynAddCommentResult.code == 1) {
            activity.toast(dynAddCommentResult.msg ?: "")
            dismissDialog() //关闭dialog
        } else {
            activity.showTipDialog(
                dynAddCommentResult.msg ?: "",
                cancelable = true,
                sureText = "我知道了",
            )
        }
    }
}
