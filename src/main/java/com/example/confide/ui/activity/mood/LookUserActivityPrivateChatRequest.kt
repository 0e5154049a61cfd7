/*
 * Opens a private chat with the target user after checking its messaging status. A status of 1
 * records the chat with recordSiXin and launches C2CChatActivity at once. A missing status, or any
 * other value, shows the returned tips with a confirm button. On confirm, a positive stored
 * balance charges through reduceMoneySiXin inside a dialog scope. A zero or missing balance first
 * shows the recharge dialog and charges from its callback. Either charge opens the chat only when
 * its reply code is 1.
 */
package com.example.confide.ui.activity.mood

import com.drake.net.utils.scopeDialog
import com.example.confide.ext.showRechargeDialog
import com.example.confide.im.C2CChatActivity
import com.pelsafen.api.UserManager
import com.pelsafen.api.getSiXinStatus
import com.pelsafen.api.recordSiXin
import com.pelsafen.api.reduceMoneySiXin
import com.pelsafen.base.R
import com.pelsafen.ext.showTipDialog
import kotlinx.coroutines.CoroutineScope

internal class LookUserActivityPrivateChatRequest(
    private val targetUserId: String,
    private val activity: LookUserActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.getSiXinStatus(targetUserId)
        val data = bean.data
        if (data == null || data.status != 1) {
            // Messaging is not unlocked yet: confirm, then pay from the balance or recharge first
            val message = with(activity) { data?.tips.pk() }
            activity.showTipDialog(
                message = message,
                sureText = "确认",
                onClick = { view ->
                    if (view.id == R.id.sure_btn) {
                        val user = UserManager.get()
                        // Money is parsed with toFloat, and a missing user or money field counts
                        // as 0, which leads to the recharge dialog.
                        val hasMoney = (user?.money?.toFloat() ?: 0f) > 0f
                        if (hasMoney) {
                            activity.scopeDialog {
                                val result = reduceMoneySiXin(targetUserId)
                                if (result.code == 1) {
                                    C2CChatActivity.launch(activity.mContext, targetUserId)
                                }
                            }
                        } else {
                            activity.showRechargeDialog {
                                activity.scopeDialog {
                                    val result = reduceMoneySiXin(targetUserId)
                                    if (result.code == 1) {
                                        C2CChatActivity.launch(activity.mContext, targetUserId)
                                    }
                                }
                            }
                        }
                    }
                }
            )
            // Returning here keeps the unlocked path below from running while the confirm dialog
            // is up.
            return
        }
        scope.recordSiXin(targetUserId)
        C2CChatActivity.launch(activity.mContext, targetUserId)
    }
}
