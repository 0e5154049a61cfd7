/*
 * Fetches rich text under the fixed key "7" and opens WebActivity with its title and content.
 * Missing values show as empty strings.
 */
package com.example.confide.ui.activity.mood

import com.pelsafen.activity.WebActivity
import com.pelsafen.api.richTextInfo
import kotlinx.coroutines.CoroutineScope

internal class HomePageActivityLevelInfoRequest(
    private val activity: HomePageActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            val bean = scope.richTextInfo("7")
            val title = bean.data?.title.pk()
            WebActivity.forward(mContext, title, bean.data?.content.pk())
        }
    }
}
