/*
 * Hangs up from the fragment. While waiting or calling, it calls delWait for the stored user,
 * hangs up the engine call only if onCalling is set, and resets the call scene to Normal. Both
 * branches then return the fragment to its normal state and reset the UI.
 */
package com.example.confide.ui.fragment

import com.pelsafen.api.UserManager
import com.pelsafen.api.delWait
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState
import kotlinx.coroutines.CoroutineScope

internal class AnonymousConfidingFragmentHangUpRequest(
    private val fragment: AnonymousConfidingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.state == fragment.waitConfession || fragment.state == fragment.callConfession) {
            scope.delWait(UserManager.get()?.user_id.toString())
            if (fragment.onCalling) {
                TUICallEngine.createInstance(fragment.requireContext()).hangup(null)
                // onCalling is cleared right after hanging up, so a second hang-up doesn't hang up
                // the engine again.
                fragment.onCalling = false
            }
            CallManager.instance.callState.callScene.set(CallState.CallScene.Normal)
            fragment.state = fragment.normalState
            fragment.resetUIState()
        } else {
            fragment.state = fragment.normalState
            fragment.resetUIState()
        }
    }
}
