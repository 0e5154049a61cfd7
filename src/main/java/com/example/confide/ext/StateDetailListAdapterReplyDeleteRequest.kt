/*
 * Deletes a reply on the server. When the reply code is 1, it removes the reply's row at the
 * bind-time position from the given adapter and lowers the comment count of each DynBean left in
 * that adapter. The server message is toasted whatever the result.
 */
package com.example.confide.ext

import com.drake.brv.BindingAdapter
import com.drake.net.utils.TipUtils
import com.pelsafen.api.DynBean
import com.pelsafen.api.DynComment
import com.pelsafen.api.delDynComment
import com.pelsafen.extension.removeAt
import kotlinx.coroutines.CoroutineScope

internal class StateDetailListAdapterReplyDeleteRequest(
    private val model: Any,
    private val adapter: BindingAdapter,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // model must be a DynComment; the cast throws otherwise.
        val id = (model as DynComment).id
        val bean = scope.delDynComment(id)
        TipUtils.toast(bean.msg)
        if (bean.code == 1) {
            adapter.removeAt(position)

            val models = adapter.models
            // Each DynBean loses one from comment_count and is redrawn; for example, 4 becomes 3.
            models?.forEachIndexed { index, any ->
                if (any is DynBean) {
                    any.comment_count--
                    adapter.notifyItemChanged(index)
                }
            }

        }
    }
}
