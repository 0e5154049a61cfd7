/*
 * Calls auditAuthLook for the current user with argument 2. Only when the reply code is 0 is the
 * reply message shown in a non-cancelable tip dialog; any other code passes without feedback.
 */
package com.example.confide.ui.activity.mood

import com.pelsafen.api.auditAuthLook
import com.pelsafen.ext.showTipDialog
import kotlinx.coroutines.CoroutineScope

internal class LookUserActivityMessageAuditLookRequest(
    private val currentUserId: String,
    private val activity: LookUserActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.auditAuthLook(currentUserId, 2)
        if (bean.code == 0) {
            activity.showTipDialog(
                message = bean.msg,
                cancelable = false,
                sureText = "我知道了"
            )
        }
    }
}
