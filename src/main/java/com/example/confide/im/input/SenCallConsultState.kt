/*
 * Switches the chat to the taking-orders state: permissionState becomes -1, remainTime takes the
 * server's consultRemainNum value (0 when data is null), is_order becomes "1", the status turns
 * red, then sendConsultOrder("1") runs.
 */
package com.example.confide.im.input

import androidx.core.content.ContextCompat
import com.example.confide.R
import com.pelsafen.api.consultRemainNum
import kotlinx.coroutines.CoroutineScope

suspend fun ChatView.senCallConsultState(later: CoroutineScope) {
    chatInfo?.permissionState = -1
    chatInfo?.remainTime =
        later.consultRemainNum(chatInfo?.id.toString()).data?.toInt() ?: 0
    chatInfo?.otherUserInfo?.is_order = "1"
    tvUserState?.text = "接单中"
    tvUserState?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1C1C))
    sendConsultOrder("1")
    inputLayout.setEditHint("")
}
