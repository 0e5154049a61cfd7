/*
 * Pays for a gift sent to the current chat partner. On code 1 it refreshes the saved user, keeping
 * the stored im_sig, and hands the fragment's callback a custom message built from the gift's
 * JSON; any other code toasts the server message.
 */
package com.example.confide.im.input

import com.drake.tooltip.toast
import com.example.confide.im.utils.MessageInfoUtil
import com.pelsafen.api.GiftBean
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.giftPay
import com.pelsafen.extension.pk
import com.pelsafen.extension.toJson
import kotlinx.coroutines.CoroutineScope

suspend fun InputMoreFragment.payGiftAndNotify(
    giftBean: GiftBean,
    scope: CoroutineScope,
) {
    scope.giftPay(
        giftID = giftBean.id,
        giftNum = giftBean.giftnum,
        otherUserId = chatInfo?.id.pk()
    ).let {
        if (it.code == 1) {
            scope.getUserInfo().let { info ->
                info.data?.let { user ->
                    user.im_sig = UserManager.get()?.im_sig.pk()
                    UserManager.save(user)
                }
            }
            giftBean.apply {
                // The businessID is set on giftBean itself before it is serialized below, so one
                // object supplies both the message businessID and the JSON body.
                businessID = "chat_gift_send"
            }.let {
                callBack?.onCallBackMessageInfo(
                    MessageInfoUtil.buildCustomMessage(
                        it.businessID,
                        giftBean.toJson()
                    )
                )
            }
        } else {
            toast(it.msg)
        }
    }
}
