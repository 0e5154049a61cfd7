/*
 * Decides whether the current user can message a given user. invoke asks getSiXinStatus first.
 * Status 1 records the contact and opens the chat. Any other status shows the server tip, and its
 * confirm button leads to onSureClick. There a positive cached balance runs the paid request
 * straight away; otherwise a recharge dialog runs the recharged request once it is confirmed.
 */
package com.example.confide.ext

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.drake.net.utils.scopeDialog
import com.example.confide.im.C2CChatActivity
import com.pelsafen.api.UserManager
import com.pelsafen.api.getSiXinStatus
import com.pelsafen.api.recordSiXin
import com.pelsafen.base.R
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.pk
import kotlinx.coroutines.CoroutineScope

/**
 * 检查私信权限并打开聊天页面
 * @param dynUserId 动态用户ID
 * @param activity FragmentActivity
 */
internal class DialogExtPrivateMessageRequest(
    private val dynUserId: Int,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val res = scope.getSiXinStatus(dynUserId.toString())

        // A null data payload also takes this branch, because a null status never equals 1.
        if (res.data?.status != 1) {
            // 没有私信权限时提示，确认后走付费流程
            activity.showTipDialog(
                "${res.data?.tips.pk()}",
                sureText = "确认"
            ) {
                onSureClick(activity, dynUserId, it)
            }
        } else {
            scope.recordSiXin(dynUserId.toString())
            C2CChatActivity.launch(activity, dynUserId.toString())
        }
    }
}

/**
 * 处理确认按钮点击事件
 */
private fun onSureClick(activity: FragmentActivity, dynUserId: Int, view: View) {
    // The tip dialog's callback receives the clicked view, so only the confirm button goes on to
    // payment.
    if (view.id == R.id.sure_btn) {
        // A missing user or money value counts as 0, so for example a null balance always leads to
        // the recharge dialog.
        val money = UserManager.get()?.money?.toFloat() ?: 0f

        if (money > 0f) {
            activity.scopeDialog(block = DialogExtPaidPrivateMessageRequest(dynUserId, activity))
        } else {
            activity.showRechargeDialog {
                onRechargeConfirmed(activity, dynUserId)
            }
        }
    }
}

/**
 * 处理充值确认点击事件
 */
private fun onRechargeConfirmed(activity: FragmentActivity, dynUserId: Int) {
    activity.scopeDialog(block = DialogExtRechargedPrivateMessageRequest(dynUserId, activity))
}
