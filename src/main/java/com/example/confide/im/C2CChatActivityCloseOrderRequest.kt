/*
 * Ends the consult order with the chat partner. Only when consultantUpdateOrder returns code 1
 * does it mark the partner's is_order as "0" and send the "0" order message through the activity.
 */
package com.example.confide.im

import com.pelsafen.api.consultantUpdateOrder
import kotlinx.coroutines.CoroutineScope

internal class C2CChatActivityCloseOrderRequest(
    private val activity: C2CChatActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = scope.consultantUpdateOrder(activity.pk(activity.userID).toString())
        if (model.code == 1) {
            activity.chatInfo.otherUserInfo?.run { is_order = "0" }
            activity.sendConsultOrder("0")
        }
    }
}
