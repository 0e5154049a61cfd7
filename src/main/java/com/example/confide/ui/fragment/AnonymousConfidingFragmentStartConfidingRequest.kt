/*
 * Moves the fragment from its common view into the call view for the chosen label, with a
 * pourCount of 120 shown in the hang-up button through formatSecond. Then the user is queued by
 * the label's id, the call scene becomes Anonymous and the hang-up time is chosen. After that the
 * match wait is requested, the ring plays and the avatar rotation stops.
 */
package com.example.confide.ui.fragment

import android.graphics.drawable.AnimationDrawable
import com.blankj.utilcode.util.SPUtils
import com.example.confide.R
import com.pelsafen.api.DynLabel
import com.pelsafen.api.UserManager
import com.pelsafen.api.addWait
import com.pelsafen.extension.Tools
import com.pelsafen.extension.formatSecond
import com.pelsafen.extension.gone
import com.pelsafen.extension.visible
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState
import kotlinx.coroutines.CoroutineScope

// 切换到匿名倾诉通话界面，加入等待队列并设置挂断时长
internal class AnonymousConfidingFragmentStartConfidingRequest(
    private val fragment: AnonymousConfidingFragment,
    private val label: DynLabel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.state = fragment.callConfession
        fragment.selectLabel = label
        fragment.pourCount = 120
        val binding = fragment.binding
        binding.groupCommon.gone()
        binding.groupRecord.gone()
        binding.groupCall.visible()
        binding.tvHangUp.text = "立即挂断（${formatSecond(fragment.pourCount)}）"
        // The cast below needs this drawable to be an AnimationDrawable.
        binding.ivCallAnimation.setImageResource(R.drawable.play_consultant_animation)
        (binding.ivCallAnimation.drawable as AnimationDrawable).start()
        scope.addWait(label.id.toString())
        CallManager.instance.callState.callScene.set(CallState.CallScene.Anonymous)
        // A stored free count above zero means the fixed anonymous time applies. Otherwise the
        // time is CALL_PRICE times the balance truncated to a whole number, so a balance of 3.7
        // gives CALL_PRICE × 3, and no user or money gives 0.
        if (SPUtils.getInstance().getInt("ANONYMOUS_CONFIDING_COUNT") > 0) {
            CallManager.instance.callHangupTime = Tools.ANONYMOUS_CONFIDING_TIME
        } else {
            CallManager.instance.callHangupTime =
                Tools.CALL_PRICE * (UserManager.get()?.money?.toFloat()?.toInt() ?: 0)
        }
        fragment.requestMatchWait()
        // The ring plays only when a sound id was loaded and the soundPool exists.
        fragment.phoneCall?.let { soundId ->
            fragment.soundPool?.play(soundId, 1f, 1f, 0, 0, 1f)
        }
        fragment.stopAvatarRotationTimer()
    }
}
