/*
 * Charges for a private chat with reduceMoneySiXin and, only on code 1, opens C2CChatActivity for
 * the same user id; other codes show nothing here.
 */
package com.example.confide.ui.activity.mood

import com.example.confide.im.C2CChatActivity
import com.pelsafen.api.reduceMoneySiXin
import kotlinx.coroutines.CoroutineScope

/**
 * 扣费成功后进入私信聊天
 */
internal class StateDetailsActivityPaidPrivateChatRequest(
    private val userId: Int,
    private val activity: StateDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.reduceMoneySiXin(userId.toString())
        if (bean.code == 1) {
            C2CChatActivity.launch(activity.mContext, userId.toString())
        }
    }
}
