/*
 * Deletes a comment through delDynComment and toasts the server message whatever the result. Only
 * on code 1 does it remove the row and report the id through onCommentDeleted.
 */
package com.example.confide.ext

import com.drake.brv.BindingAdapter
import com.drake.net.utils.TipUtils
import com.pelsafen.api.DynComment
import com.pelsafen.api.delDynComment
import com.pelsafen.extension.removeAt
import kotlinx.coroutines.CoroutineScope

internal class StateCommonAdapterCommentDeleteRequest(
    private val model: DynComment,
    private val setup: BindingAdapter,
    private val onBind: BindingAdapter.BindingViewHolder,
    private val onCommentDeleted: (Int) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.delDynComment(model.id)
        TipUtils.toast(bean.msg)
        if (bean.code == 1) {
            // 删除成功哟后需要删除数据
            setup.removeAt(onBind.modelPosition)
            onCommentDeleted(model.id)
        }
    }
}
