/*
 * Runs as a suspend block that calls delWait with the current user's id as text.
 */
package com.example.confide.ui.fragment

import com.pelsafen.api.UserManager
import com.pelsafen.api.delWait
import kotlinx.coroutines.CoroutineScope

internal class AnonymousConfidingFragmentHiddenLeaveWaitRequest : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no current user the id becomes the text "null".
        scope.delWait(UserManager.get()?.user_id.toString())
    }
}
