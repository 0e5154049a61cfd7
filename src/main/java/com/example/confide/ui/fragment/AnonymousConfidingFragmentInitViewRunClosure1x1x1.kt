package com.example.confide.ui.fragment

import com.pelsafen.api.getPourList
import kotlinx.coroutines.CoroutineScope

internal class AnonymousConfidingFragmentInitViewRunClosure1x1x1(
    private val fragment: AnonymousConfidingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.avatarListData = scope.getPourList().data ?: emptyList()
        fragment.activity?.runOnUiThread {
            fragment.updateAvatarsWithAnimation(fragment.getRandomAvatars(5))
        }
    }
}
