/*
 * Toggles the like on a reply through commentLike. On code 1, it flips is_like, adjusts like_num
 * and refreshes the sub-row binding captured at click time.
 */
package com.example.confide.ext

import com.example.confide.databinding.ItemStateCommonSubBinding
import com.pelsafen.api.DynComment
import com.pelsafen.api.commentLike
import kotlinx.coroutines.CoroutineScope

internal class StateDetailListAdapterReplyLikeRequest(
    private val model: Any,
    private val binding: ItemStateCommonSubBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = (model as DynComment).id
        val bean = scope.commentLike(id)
        if (bean.code == 1) {
            model.is_like = !model.is_like
            // Example: unliked with 2 likes becomes liked with 3, and liking again reverts to 2.
            // Any other code changes nothing.
            model.like_num =
                if (model.is_like) model.like_num + 1 else model.like_num - 1
            binding.tvPraiseNum.text = model.like_num.toString()
            binding.ivPraise.isSelected = model.is_like
        }
    }
}
