package com.example.confide.ext

import com.example.confide.databinding.ItemStateCommonBinding
import java.util.concurrent.atomic.AtomicReference

/** "Expand n replies" / "collapse" label of a comment's sub-list, as the comment adapters' own updateExpandText(). */
internal fun updateExpandText(binding: ItemStateCommonBinding, isExpanded: AtomicReference<Boolean?>, remainingCount: Int) {
    binding.tvExpandSubCommon.text = if (isExpanded.get() == true) "——收起" else "——展开${remainingCount}条回复"
}
