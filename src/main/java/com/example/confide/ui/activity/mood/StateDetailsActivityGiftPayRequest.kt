/*
 * Pays for a gift through giftPay, passing the gift id, the count, the item id as text and the
 * value 2. A failing code shows the message and returns. On success the user profile is fetched
 * again and saved, so the stored user is refreshed after paying, and then the same payment message
 * is shown.
 */
package com.example.confide.ui.activity.mood

import com.pelsafen.api.GiftBean
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.giftPay
import com.pelsafen.ext.showTipDialog
import kotlinx.coroutines.CoroutineScope

/**
 * 購買禮物
 */
internal class StateDetailsActivityGiftPayRequest(
    private val activity: StateDetailsActivity,
    private val giftBean: GiftBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pkResult = scope.giftPay(giftBean.id, giftBean.giftnum, activity.dynBean?.id.toString(), 2)
        if (pkResult.code != 1) {
            activity.showTipDialog(pkResult.msg, sureText = "我知道了", cancelText = null)
            return
        }
        val info = scope.getUserInfo()
        info.data?.apply {
            // keep the locally stored IM signature on the refreshed user
            im_sig = with(activity) { UserManager.get()?.im_sig.pk() }
            UserManager.save(this)
        }
        activity.showTipDialog(pkResult.msg, sureText = "我知道了", cancelText = null)
    }
}
