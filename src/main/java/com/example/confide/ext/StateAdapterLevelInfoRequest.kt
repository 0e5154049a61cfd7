/*
 * Fetches rich text for a list row and forwards it to WebActivity using the holder's context, so
 * the page opens from the screen that hosts the adapter. It still forwards when data is null.
 */
package com.example.confide.ext

import com.drake.brv.BindingAdapter
import com.pelsafen.activity.WebActivity
import com.pelsafen.api.richTextInfo
import com.pelsafen.extension.pk
import kotlinx.coroutines.CoroutineScope

internal class StateAdapterLevelInfoRequest(
    private val holder: BindingAdapter.BindingViewHolder,
) : suspend (CoroutineScope) -> Unit {

    // 加载富文本 "7" 并在网页中打开
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.richTextInfo("7")
        WebActivity.forward(
            holder.context,
            bean.data?.title.pk(),
            bean.data?.content.pk()
        )
    }
}
