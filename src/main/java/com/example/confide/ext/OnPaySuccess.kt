/*
 * After a payment, shows a toast, replaces the stored user with freshly fetched user info, then
 * runs the caller's callback and dismisses the dialog.
 */
package com.example.confide.ext

import androidx.fragment.app.FragmentActivity
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserInfo
import com.pelsafen.extension.pk
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer

suspend fun onPaySuccess(
    scope: CoroutineScope,
    activity: FragmentActivity,
    successCallback: () -> Unit,
    layer: DialogLayer
) {
    activity.toast("恭喜，你已完成支付！")
    // Suspends until the fetch returns; when its data is null, the stored user is left unchanged
    // but the callback and dismissal still run.
    scope.getUserInfo().data.let { editUser ->
        val userInfo = UserManager.get()
        editUser?.let {
            // keep the IM signature of the stored user
            it.im_sig = userInfo?.im_sig.pk()
            UserManager.save(it)
        }
    }
    successCallback()
    layer.dismiss()
}
