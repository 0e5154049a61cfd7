/*
 * Fetches the notice list again and hands the entry at the clicked position to handleNoticeClick.
 * A missing list or an out-of-range position passes null instead of throwing.
 */
package com.example.confide.ui.activity.mood

import com.pelsafen.api.getNoticeList
import kotlinx.coroutines.CoroutineScope

/**
 * 处理点击通知项的逻辑
 */
internal class StateDetailsActivityBulletinClickRequest(
    private val position: Int,
    private val activity: StateDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val noticeData = scope.getNoticeList().data?.getOrNull(position)
        activity.handleNoticeClick(noticeData)
    }
}
