/*
 * Reverses a started confide: it calls delWait with the current user's id, sets the call scene
 * back to Normal, and returns the fragment to its normal state and UI.
 */
package com.example.confide.ui.fragment

import com.pelsafen.api.UserManager
import com.pelsafen.api.delWait
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState
import kotlinx.coroutines.CoroutineScope

internal class AnonymousConfidingFragmentWaitTimeoutRequest(
    private val fragment: AnonymousConfidingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.delWait(UserManager.get()?.user_id.toString())
        CallManager.instance.callState.callScene.set(CallState.CallScene.Normal)
        fragment.state = fragment.normalState
        fragment.resetUIState()
    }
}
