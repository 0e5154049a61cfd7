/*
 * Runs the report submission for UserComplaintActivity, reading the activity's state directly:
 * selectReason, etContentField, loadingTag, reportType and id. A missing reason or empty content
 * stops the submission with a tip dialog before anything is sent. Otherwise, the submit button is
 * disabled, the loading view is shown and addReport is called. The server's code decides between a
 * toast that closes the screen and a dialog showing its message.
 */
package com.example.confide.im

import com.drake.brv.utils.bindingAdapter
import com.example.confide.databinding.ActivityUserComplaintBinding
import com.pelsafen.api.addReport
import com.pelsafen.api.PicAddData
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.toast

import kotlinx.coroutines.CoroutineScope

/** Checks the form, uploads the report with the uploaded pictures and closes the screen on success. */
internal class UserComplaintActivitySubmitReportRequest(
    private val activity: UserComplaintActivity,
    private val thisBinding: ActivityUserComplaintBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            try {
                if (selectReason == null) {
                    this.showTipDialog("请选择举报原因", sureText = "我知道了")
                    return
                }

                // A null field counts as empty content.
                val content = etContentField.get() ?: ""
                if (content.isEmpty()) {
                    this.showTipDialog("请填写举报内容", sureText = "我知道了")
                    return
                }

                // Disabling submit before the request keeps repeated taps from sending the report
                // again while it runs.
                thisBinding.tvSubmit.isEnabled = false
                loadingTag?.show()

                val recyclerView = binding.recyclerViewImage
                @Suppress("UNCHECKED_CAST")
                val uploadedPics = (recyclerView.bindingAdapter.models as MutableList<PicAddData>)
                    .filter { it.isUploaded }
                val picStr = uploadedPics.joinToString(",") { it.halfPath }

                val result = scope.addReport(
                    reportType,
                    id,
                    content.pk(),
                    picStr,
                    selectReason?.id.toString().pk()
                )

                loadingTag?.dismiss()

                if (result.code == 1) {
                    toast(result.msg)
                    finish()
                } else {
                    this.showTipDialog(result.msg, sureText = "我知道了")
                }

            } catch (e: Exception) {
                // Any exception, including a failed cast of the picture list, is printed and shown
                // in a dialog with its message.
                e.printStackTrace()
                this.showTipDialog("请求异常: ${e.message}", sureText = "我知道了")
            }
        }
    }
}
