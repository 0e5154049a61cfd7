/*
 * Uses up one free consult with the partner. Only on code 1 does it lower permissionState by one
 * and show the new count in the input hint.
 */
package com.example.confide.im

import com.pelsafen.api.consultantDeductCount
import kotlinx.coroutines.CoroutineScope

internal class C2CChatActivityDeductFreeConsultRequest(
    private val activity: C2CChatActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = scope.consultantDeductCount(activity.pk(activity.userID))
        if (model.code == 1) {
            // Example: 3 becomes 2, and the hint reads 今日免费咨询剩余2次.
            activity.chatInfo.permissionState -= 1
            activity.binding.c2cChatView.inputLayout.setEditHint("今日免费咨询剩余${activity.chatInfo.permissionState}次")
        }
    }
}
