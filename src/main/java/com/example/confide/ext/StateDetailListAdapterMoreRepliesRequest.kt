/*
 * Loads the remaining replies of a top-level comment and expands its nested list. It calls
 * dynChildCommentList with the comment id and child_comment_count and stores the result page in
 * moreComments. It then appends that page to the replies already shown in pageData and swaps the
 * combined list into subAdapter. The AtomicReferences are the same boxes created during the row's
 * bind. Setting isExpanded to true here makes the next tap there collapse the list.
 */
package com.example.confide.ext

import com.drake.brv.BindingAdapter
import com.example.confide.databinding.ItemStateCommonBinding
import com.pelsafen.api.DynComment
import com.pelsafen.api.dynChildCommentList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class StateDetailListAdapterMoreRepliesRequest(
    private val model: Any,
    private val moreComments: AtomicReference<List<DynComment>?>,
    private val pageData: AtomicReference<List<DynComment>?>,
    private val subAdapter: BindingAdapter,
    private val isExpanded: AtomicReference<Boolean?>,
    private val binding: ItemStateCommonBinding,
    private val remainingCount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = (model as DynComment).id
        val childCommentCount = model.child_comment_count
        val bean = scope.dynChildCommentList(id, childCommentCount)

        if (bean.code == 1) {
            val beanData = bean.data
            moreComments.set(beanData?.data)
            // pageData must hold a list, or !! throws. A null result page counts as empty. For
            // example, 3 shown plus 5 fetched gives 8 rows.
            val list = pageData.get()!!.plus(moreComments.get().orEmpty())
            subAdapter.models = list.toMutableList()
            // 更新展开状态
            isExpanded.set(true)
            // 更新"展开更多"文本
            updateExpandText(binding, isExpanded, remainingCount)
        }
    }
}
