/*
 * Opens a private chat with the given item's author, and getSiXinStatus decides the path. Status 1
 * records the chat and opens it directly. Null data or any other status shows the returned tips
 * behind a confirm button. Confirming with a positive stored balance runs the paid request in a
 * dialog scope. With a zero or missing balance the recharge dialog comes first, and the recharged
 * request runs from its callback.
 */
package com.example.confide.ui.activity.mood

import com.drake.net.utils.scopeDialog
import com.example.confide.im.C2CChatActivity
import com.example.confide.ext.showRechargeDialog
import com.pelsafen.api.DynBean
import com.pelsafen.api.UserManager
import com.pelsafen.api.getSiXinStatus
import com.pelsafen.api.recordSiXin
import com.pelsafen.base.R
import com.pelsafen.ext.showTipDialog
import kotlinx.coroutines.CoroutineScope

/**
 * 檢查私信狀態並開啟聊天
 */
internal class StateDetailsActivityPrivateChatRequest(
    private val dynBean: DynBean,
    private val activity: StateDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = dynBean.user_id
        val api = scope.getSiXinStatus(userId.toString())
        val data = api.data
        if (data == null || data.status != 1) {
            val tipText = with(activity) { api.data?.tips.pk() }
            activity.showTipDialog(
                tipText,
                sureText = "确认",
                onClick = {
                    if (it.id == R.id.sure_btn) {
                        val user = UserManager.get()
                        // A missing user or money value counts as 0, which sends the user to
                        // recharge before any charge.
                        val moneyValue = user?.money?.toFloat() ?: 0f
                        if (moneyValue > 0f) {
                            activity.scopeDialog(
                                block = StateDetailsActivityPaidPrivateChatRequest(userId, activity)
                            )
                        } else {
                            activity.showRechargeDialog {
                                activity.scopeDialog(
                                    block = StateDetailsActivityRechargedPrivateChatRequest(userId, activity)
                                )
                            }
                        }
                    }
                }
            )
        } else {
            scope.recordSiXin(userId.toString())
            C2CChatActivity.launch(activity.mContext, userId.toString())
        }
    }
}
