/*
 * Fetches the remaining child comments of a top-level comment and appends them after the replies
 * already shown. The fetched list is stored in moreComments, and isExpanded becomes true so
 * updateExpandText switches the label to 收起. Any code other than 1 leaves the list and the label
 * unchanged.
 */
package com.example.confide.ext

import com.drake.brv.BindingAdapter
import com.example.confide.databinding.ItemStateCommonBinding
import com.pelsafen.api.DynComment
import com.pelsafen.api.dynChildCommentList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class StateCommonAdapterMoreRepliesRequest(
    private val model: DynComment,
    private val moreComments: AtomicReference<List<DynComment>?>,
    private val pageData: AtomicReference<List<DynComment>?>,
    private val subAdapter: BindingAdapter,
    private val isExpanded: AtomicReference<Boolean?>,
    private val thisApply: ItemStateCommonBinding,
    private val remainingCount: Int,
) : suspend (CoroutineScope) -> Unit {

    // 加载剩余的子评论并追加到子列表后展开
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = scope.dynChildCommentList(
            model.id,
            model.child_comment_count
        )
        if (bean.code == 1) {
            moreComments.set(bean.data?.data)
            // For example, 2 shown replies plus 5 fetched gives 7 rows. A null fetch adds nothing,
            // and a null pageData throws at the !!.
            val list = pageData.get()!! + (moreComments.get() ?: emptyList())
            subAdapter.models = list.toMutableList()
            isExpanded.set(true)
            updateExpandText(thisApply, isExpanded, remainingCount)
        }
    }
}
