/*
 * Fetches rich text through richTextInfo and opens its title and content in WebActivity. It is
 * launched when a user's level badge is tapped in StateDetailListAdapter.
 */
package com.example.confide.ext

import android.content.Context
import com.pelsafen.activity.WebActivity
import com.pelsafen.api.richTextInfo
import com.pelsafen.extension.pk
import kotlinx.coroutines.CoroutineScope

internal class StateDetailListAdapterLevelInfoRequest(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    //获取富文本内容并打开网页展示
    override suspend fun invoke(scope: CoroutineScope) {
        val result = scope.richTextInfo(type = "7")
        WebActivity.forward(context, result.data?.title.pk(), result.data?.content.pk())
    }
}
