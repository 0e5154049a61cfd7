/*
 * Fetches the notice list and passes only its titles to onSuccess, giving an empty list when the
 * reply has no data.
 */
package com.example.confide.ui.activity.mood

import com.pelsafen.api.getNoticeList
import kotlinx.coroutines.CoroutineScope

/**
 * 获取通知标题列表逻辑
 */
internal class StateDetailsActivityBulletinTitlesRequest(
    private val onSuccess: (List<String>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val noticeList = scope.getNoticeList()
        onSuccess(noticeList.data?.map { it.title } ?: emptyList())
    }
}
