/*
 * Switches the chat into the ordered state. It sets permissionState to -1, stores the remaining
 * consult time, marks the partner's is_order as "1", shows a red 接单中 status, sends the "1" order
 * message, clears the input hint and shows a success dialog that cannot be cancelled. No response
 * code is checked, so every step runs whatever consultRemainNum returns.
 */
package com.example.confide.im

import androidx.core.content.ContextCompat
import com.example.confide.R
import com.example.confide.databinding.ActivityC2cChatBinding
import com.pelsafen.api.consultRemainNum
import com.pelsafen.ext.showTipDialog
import kotlinx.coroutines.CoroutineScope

internal class C2CChatActivityPlaceOrderRequest(
    private val activity: C2CChatActivity,
    private val binding: ActivityC2cChatBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.chatInfo.permissionState = -1
        val info = activity.chatInfo
        val user = scope.consultRemainNum(activity.chatInfo.id.toString())
        // A null data field gives 0. Non-numeric text makes parseInt throw a
        // NumberFormatException.
        info.remainTime = if(user.data == null) 0 else Integer.parseInt(user.data?:"0")
        activity.chatInfo.otherUserInfo?.run { is_order = "1" }
        binding.c2cChatView.tvUserState!!.text = "接单中"
        binding.c2cChatView.tvUserState!!.setTextColor(ContextCompat.getColor(activity.mContext,R.color.color_FF1C1C))
        activity.sendConsultOrder("1")
        binding.c2cChatView.inputLayout.setEditHint("")
        activity.showTipDialog("你已下单成功", cancelable = false)
    }
}
