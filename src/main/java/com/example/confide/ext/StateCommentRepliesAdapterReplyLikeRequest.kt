/*
 * Toggles the like on a reply through commentLike, then mirrors the result on the model and the
 * row binding. Only code 1 changes anything. For example, liked with 5 becomes unliked with 4, and
 * unliked with 4 becomes liked with 5. Any other code leaves both model and view as they were.
 */
package com.example.confide.ext

import com.example.confide.databinding.ItemStateCommonSubBinding
import com.pelsafen.api.DynComment
import com.pelsafen.api.commentLike
import kotlinx.coroutines.CoroutineScope

internal class StateCommentRepliesAdapterReplyLikeRequest(
    private val model: DynComment,
    private val thisApply: ItemStateCommonSubBinding,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (scope.commentLike(model.id).code == 1) {
            // 添加或取消点赞
            model.is_like = !model.is_like
            // 更新点赞数量及状态
            model.like_num = if (model.is_like) model.like_num + 1 else model.like_num - 1
            thisApply.tvPraiseNum.text = model.like_num.toString()
            thisApply.ivPraise.isSelected = model.is_like
        }
    }
}
