/*
 * Publishes a status from the release screen. It disables the release button, shows loading and
 * collects the uploaded pictures. Then addDyn sends the selected label id, the content, the
 * location and the picture paths joined by commas. Code 1 shows a success tip; after 500 ms it
 * broadcasts the refresh tag, opens the details screen when an id is returned, and finishes. Any
 * other code hides loading, re-enables the button and shows the message or a fallback.
 */
package com.example.confide.ui.activity.mood

import com.drake.brv.utils.bindingAdapter
import com.drake.channel.sendTag
import com.example.confide.databinding.ActivityStateReleaseBinding
import com.example.confide.ext.showTipSuccessDialog
import com.pelsafen.api.PicAddData
import com.pelsafen.api.addDyn
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.start
import com.pelsafen.extension.uiTask
import kotlinx.coroutines.CoroutineScope

/**
 * 发布状态逻辑处理
 */
internal class StateReleaseActivityPublishRequest(
    private val binding: ActivityStateReleaseBinding,
    private val activity: StateReleaseActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 防止重复提交
        binding.tvRelease.isEnabled = false

        activity.loadingTag?.show()

        // 1. 筛选已上传的图片
        @Suppress("UNCHECKED_CAST")
        val models = (activity.binding.recyclerViewImage.bindingAdapter.models as? MutableList<PicAddData>)
            ?.filter { it.isUploaded } ?: emptyList()

        // 2. 上传信息 -> 获取动态编号
        val bean = scope.addDyn(
            activity.selectLabel!!.id,
            with(activity) { etContent.get().pk() },
            activity.address,
            activity.latitude,
            activity.longitude,
            models.joinToString(separator = ",") { it.halfPath }
        )
        if (bean.code == 1) {
            val dialog = activity.showTipSuccessDialog("发布成功")
            dialog.show()
            activity.uiTask(500L) {
                dialog.dismiss()
                // 刷新动态
                sendTag("RefreshStatusList")
                val dynID = bean.data
                if (dynID != null) {
                    val id = dynID.toInt()
                    activity.start(StateDetailsActivity::class.java) {
                        putExtra("ID", id)
                    }
                }
                activity.finish()
            }
        } else {
            activity.loadingTag?.dismiss()
            binding.tvRelease.isEnabled = true
            activity.showTipDialog(
                bean.msg ?: "发布失败",
                cancelable = false,
                sureText = "我知道了",
            )
        }
    }
}
