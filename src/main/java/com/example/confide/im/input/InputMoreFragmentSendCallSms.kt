/*
 * Requests a call SMS for the current chat partner. On code 1 it refreshes the saved user profile
 * and toasts the server message; otherwise it shows that message in a tip dialog.
 */
package com.example.confide.im.input

import com.drake.tooltip.toast
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.sendCallSms
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.pk
import kotlinx.coroutines.CoroutineScope

suspend fun InputMoreFragment.sendCallSmsAndRefresh(scope: CoroutineScope) {
    chatInfo?.id.pk().let {
        scope.sendCallSms(it).let { notX ->
            if (notX.code == 1) {
                scope.getUserInfo().let {
                    it.data?.let { user ->
                        user.im_sig = UserManager.get()?.im_sig.pk()
                        UserManager.save(user)
                    }
                }
                toast(notX.msg)
            } else {
                showTipDialog(notX.msg, "")
            }
        }
    }
}
