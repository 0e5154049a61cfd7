/*
 * Deletes the current item through delDyn and toasts the reply message whatever the outcome. Only
 * code 1 broadcasts the status-list refresh tag and finishes the activity.
 */
package com.example.confide.ui.activity.mood

import com.drake.channel.sendTag
import com.pelsafen.api.delDyn
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope

/**
 * 删除动态逻辑
 */
internal class StateDetailsActivityDeleteDynRequest(
    private val activity: StateDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.delDyn(activity.id)
        activity.toast(bean.msg)
        if (bean.code == 1) {
            sendTag("RefreshStatusList")
            activity.finish()
        }
    }
}
