/*
 * Submits feedback text with the paths of uploaded pictures. It locks the submit button and shows
 * loading first. On code 1 it clears the form and opens the feedback record; otherwise it shows
 * the server message in a dialog.
 */
package com.example.confide.ui.activity.mine

import com.drake.brv.utils.bindingAdapter
import com.example.confide.databinding.ActivityFeedbackBinding
import com.pelsafen.api.PicAddData
import com.pelsafen.api.addFeedback
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.start
import com.pelsafen.extension.toast

import kotlinx.coroutines.CoroutineScope

/**
 * 提交反馈
 */
internal class FeedbackActivitySubmitFeedbackRequest(
    private val binding: ActivityFeedbackBinding,
    private val activity: FeedbackActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.tvSubmit.isEnabled = false
        activity.loadingTag?.show()
        @Suppress("UNCHECKED_CAST")
        val halfPaths = (activity.binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>)
            .filter { it.isUploaded }
            .joinToString(",") { it.halfPath }

        with(activity) {
            // pk turns null text or paths into empty strings before sending.
            val bean = scope.addFeedback(etContentField.get().pk(), halfPaths.pk())
            if (bean.code == 1) {
                toast(bean.msg)
                clearInputData()
                //跳转到反馈记录
                start(FeedbackRecordActivity::class.java) {}
            } else {
                showTipDialog(bean.msg, cancelable = false, sureText = "我知道了")
            }
        }
    }
}
