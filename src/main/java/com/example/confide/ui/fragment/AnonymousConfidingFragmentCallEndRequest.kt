/*
 * Ends an anonymous confiding call. It logs the call length with addPourLog for the other user,
 * stores the returned count in SharedPreferences, and opens either the record page or the
 * evaluation page. It then calls delWait when the fragment was waiting or calling. Finally it
 * resets the call scene to Normal and returns the fragment to its normal state and UI.
 */
package com.example.confide.ui.fragment

import com.blankj.utilcode.util.SPUtils
import com.example.confide.ui.activity.confiding.ConfidingEvaluationActivity
import com.example.confide.ui.activity.confiding.ConfidingRecordActivity
import com.pelsafen.api.addPourLog
import com.pelsafen.api.delWait
import com.pelsafen.api.UserManager
import com.pelsafen.extension.pk
import com.pelsafen.extension.start
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState
import kotlinx.coroutines.CoroutineScope

internal class AnonymousConfidingFragmentCallEndRequest(
    private val fragment: AnonymousConfidingFragment,
    private val totalTime: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = fragment.otherUID.pk()
        val bean = scope.addPourLog(id, totalTime.toString())
        // A missing count stores 0, overwriting any earlier value under this key.
        SPUtils.getInstance().put("ANONYMOUS_CONFIDING_COUNT", bean.data?.count ?: 0)

        // A call ended by hangup timeout opens the record page instead of the evaluation page
        if (CallManager.instance.callHangupTimeout) {
            // The flag is cleared before navigating, so the next call end takes the evaluation
            // branch unless it times out again.
            CallManager.instance.callHangupTimeout = false
            fragment.start(ConfidingRecordActivity::class.java) {
            }
        } else {
            fragment.start(ConfidingEvaluationActivity::class.java) { intent ->
                intent.putExtra("TotalTime", totalTime)
                intent.putExtra("UserId", fragment.otherUID)
            }
        }

        if (fragment.state == fragment.waitConfession || fragment.state == fragment.callConfession) {
            scope.delWait(UserManager.get()?.user_id.toString())
        }
        CallManager.instance.callState.callScene.set(CallState.CallScene.Normal)
        fragment.state = fragment.normalState
        fragment.resetUIState()
    }
}
