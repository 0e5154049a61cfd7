/*
 * Loads the pour list into the fragment's avatar data, then animates five random avatars in on the
 * UI thread.
 */
package com.example.confide.ui.fragment

import com.pelsafen.api.getPourList
import kotlinx.coroutines.CoroutineScope

internal class AnonymousConfidingFragmentPourListRequest(
    private val fragment: AnonymousConfidingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A response without data leaves an empty list, not null.
        fragment.avatarListData = scope.getPourList().data ?: emptyList()
        // Nothing is shown when the fragment has no activity.
        fragment.activity?.runOnUiThread {
            fragment.updateAvatarsWithAnimation(fragment.getRandomAvatars(5))
        }
    }
}
