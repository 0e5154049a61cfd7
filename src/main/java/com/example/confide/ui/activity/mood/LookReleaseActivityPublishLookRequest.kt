/*
 * Publishes a look entry from the release screen. It disables the release button, shows the
 * activity's loading indicator, and sends the content, the address, the coordinates and the first
 * uploaded picture's path through addLookUser. A reply code of 1 copies introduce_status into the
 * saved user and shows a success tip. Half a second later it dismisses the tip, broadcasts the
 * status-list refresh tag, sets RESULT_OK and finishes. Any other code shows the server message in
 * a tip dialog.
 */
package com.example.confide.ui.activity.mood

import android.app.Activity
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.sendTag
import com.example.confide.databinding.LookReleaseActivityBinding
import com.example.confide.ext.showTipSuccessDialog
import com.pelsafen.api.PicAddData
import com.pelsafen.api.UserManager
import com.pelsafen.api.addLookUser
import com.pelsafen.extension.uiTask
import com.pelsafen.ext.showTipDialog
import kotlinx.coroutines.CoroutineScope

internal class LookReleaseActivityPublishLookRequest(
    private val releaseBinding: LookReleaseActivityBinding,
    private val activity: LookReleaseActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            releaseBinding.tvRelease.isEnabled = false
            loadingTag?.show()
            val list = binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>
            // Only the first picture whose upload finished is used, even when several are
            // uploaded.
            val data = list.firstOrNull { it.isUploaded }

            val path = data?.halfPath ?: ""
            val reply = scope.addLookUser(
                etContent.get().pk(), address, latitude, longitude, path
            )
            if (reply.code == 1) {
                UserManager.get()?.apply {
                    this.introduce_status =  reply.data!!.introduce_status
                    UserManager.save(this)
                }
                val layer = showTipSuccessDialog("保存成功")
                layer.show()
                // The 500 ms delay keeps the success tip on screen before the activity closes.
                uiTask(delayTime = 500) {
                    layer.dismiss()
                    sendTag("RefreshStatusList")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }else{
                showTipDialog(message = reply.msg, sureText = "我知道了")
            }
        }
    }
}
