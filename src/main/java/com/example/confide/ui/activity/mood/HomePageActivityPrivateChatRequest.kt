/*
 * Checks the private-chat status for the activity's userId before opening C2CChatActivity. Null
 * data is treated like a status other than 1. The paid path depends on the user's saved money: a
 * positive balance deducts straight away, and a zero one first shows the recharge dialog. The chat
 * opens only when the deduction returns code 1.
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

// Opens the private chat directly when the status is 1; otherwise the user confirms a paid chat first.
internal class HomePageActivityPrivateChatRequest(
    private val activity: HomePageActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            val bean = scope.getSiXinStatus(userId.toString())
            val data = bean.data
            if (data == null || data.status != 1) {
                // Null data or tips shows an empty tip text.
                showTipDialog(data?.tips.pk(), sureText = "确认"){
                    if (it.id == R.id.sure_btn) {
                        // Missing user or money counts as zero balance.
                        val balance = UserManager.get()?.money?.toFloat()?:0.00f
                        // Only a positive balance skips the recharge dialog. Each branch sends the
                        // same deduction request, and only code 1 opens the chat.
                        if (balance > 0){
                            scopeDialog {
                                val reply = reduceMoneySiXin(userId.toString())
                                if (reply.code == 1) {
                                    C2CChatActivity.launch(mContext, userId.toString())
                                }
                            }
                        }else{
                            showRechargeDialog{
                                scopeDialog {
                                    val reply = reduceMoneySiXin(userId.toString())
                                    if (reply.code == 1) {
                                        C2CChatActivity.launch(mContext, userId.toString())
                                    }
                                }
                            }
                        }

                    }
                }
            }else{
                // With status 1 the visit is recorded before the chat opens. The result of
                // recordSiXin is not checked.
                scope.recordSiXin(userId.toString())
                C2CChatActivity.launch(mContext, userId.toString())
            }
        }
    }
}
