/*
 * Drives the anonymous confiding screen, which shows floating avatars, a scrolling bulletin and
 * the latest call record, and lets the user queue for an anonymous audio call. A single field
 * `state` (normal, waiting or in call) and the shared counter `pourCount` are read by a one-second
 * Timer task. In the normal state that task refreshes the pour list periodically; while waiting or
 * in a call it counts down, updates the hang-up label, retries matching every five seconds and
 * fires a timeout request at zero. Call observer callbacks, filtered to the Anonymous call scene,
 * track `onCalling`, open the call screen and report the call's end. A second timer rotates the
 * avatars every ten seconds, but only while idle.
 */
package com.example.confide.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.SoundPool
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.FragmentAnonymousConfidingBinding
import com.example.confide.ext.informationComplete
import com.example.confide.ext.showCallTipDialog
import com.example.confide.ext.showConfidingLabelDialog
import com.example.confide.ext.showRechargeDialog
import com.example.confide.ui.activity.confiding.ConfidingRecordActivity
import com.example.confide.ui.adapter.TextBulletinAdapter
import com.example.confide.utils.CommonUtils
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.DynLabel
import com.pelsafen.api.UserInfo
import com.pelsafen.api.UserManager
import com.pelsafen.api.getRollingList
import com.pelsafen.api.userPourList
import com.pelsafen.api.matchWait
import com.pelsafen.api.addWait
import com.pelsafen.base.BaseFragment
import com.pelsafen.extension.Tools
import com.pelsafen.extension.formatSecond
import com.pelsafen.extension.formatSecondString
import com.pelsafen.extension.gone
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.pk
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.extension.uiTask
import com.pelsafen.extension.visible
import com.pelsafen.utils.SPUtil
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.call.TUICallObserver
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity
import com.tencent.qcloud.tuikit.tuicallkit.R as TUICallingR

import java.util.Timer
import java.util.TimerTask

import kotlin.math.sqrt
import kotlin.random.Random

import per.goweii.layer.dialog.DialogLayer

class AnonymousConfidingFragment : BaseFragment<FragmentAnonymousConfidingBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnonymousConfidingBinding {
        return FragmentAnonymousConfidingBinding.inflate(inflater)
    }

    /**
     * Leaving a queued or active session by hiding the fragment first launches a leave request,
     * then resets the call scene, state and UI.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (state == waitConfession || state == callConfession) {
                scopeNetLife(block = AnonymousConfidingFragmentHiddenLeaveWaitRequest())
            }

            CallManager.instance.callState.callScene.set(CallState.CallScene.Normal)
            state = normalState
            resetUIState()
            // This stop must follow `resetUIState`, because that method restarts the rotation
            // timer; the order keeps a hidden fragment from rotating avatars.
            stopAvatarRotationTimer()
        } else {
            startAvatarRotationTimer()
            getRollingData()
        }
    }

    /**
     * Reapplies the decorative image so it follows a light or dark theme switch without recreating
     * the view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.tvConfidingImg.setImageResource(if (ThemeManager.isDarkMode(requireContext())) R.drawable.bg_confiding_3_night else R.drawable.bg_confiding_3)
    }

    override fun initView() {
        binding.tvConfidingImg.setImageResource(if (ThemeManager.isDarkMode(requireContext())) R.drawable.bg_confiding_3_night else R.drawable.bg_confiding_3)
        val config = CommonUtils.getInitData()
        binding.tvDeclaration.text=config?.confide_desc
        // 初始化imageArray
        imageArray.add(binding.ivAvatar1)
        // The order of these adds fixes each avatar's index, which decides both which URL it shows
        // and its fade-in delay in `updateAvatarsWithAnimation`.
        imageArray.add(binding.ivAvatar2)
        imageArray.add(binding.ivAvatar3)
        imageArray.add(binding.ivAvatar4)
        imageArray.add(binding.ivAvatar5)
        // 随机设置头像位置
        setupRandomAvatarPositions()
        binding.ivUserAvatar.load(UserManager.get()?.avatar)
        binding.tvUserName.text = UserManager.get()?.nickname

        // Ticks every 1000 ms starting immediately, on a background timer thread, which is why
        // label updates go through `post`.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (state == normalState) {
                    // `pourCount` starts at 0, so the first tick requests the pour list at once
                    // and resets the counter to 60; after that a request fires every 61 ticks (60
                    // decrements plus the zero tick).
                    if (pourCount == 0) {
                        pourCount = 60
                        scopeNetLife(block = AnonymousConfidingFragmentPourListRequest(this@AnonymousConfidingFragment))
                        return
                    }
                    pourCount -= 1
                } else if (state == callConfession) {
                    // Once the countdown reaches zero this timeout request is launched on every
                    // tick until another path changes `state`.
                    if (pourCount <= 0) {
                        scopeNetLife(block = AnonymousConfidingFragmentCallTimeoutRequest(this@AnonymousConfidingFragment))
                    } else {
                        pourCount -= 1
                        val hangUpText = "立即挂断" + "（${pourCount.formatSecond()}" + "）"
                        binding.tvHangUp.post { binding.tvHangUp.text = hangUpText }

                        // Retries matching roughly every five seconds, for example at 595, 590 and
                        // so on, but only while no call is ringing or connected.
                        if (pourCount % 5 == 0) {
                            if (!onCalling) requestMatchWait()
                        }
                    }
                } else if (state == waitConfession) {
                    // In the waiting state the counter starts at 600 from
                    // `showConfidingWaitDialog`, giving about ten minutes before the wait timeout
                    // request.
                    if (pourCount > 0) {
                        pourCount -= 1
                        val waitText = "呼叫等待接入中" + "（${pourCount.formatSecond()}" + "）"
                        binding.tvHangUp.post { binding.tvHangUp.text = waitText }
                        if (pourCount % 5 == 0) {
                            if (!onCalling) requestMatchWait()
                        }
                    } else {
                        scopeNetLife(block = AnonymousConfidingFragmentWaitTimeoutRequest(this@AnonymousConfidingFragment))
                    }
                }
            }
        }, 0, 1000)
        startAvatarRotationTimer()
        // Registers the call observer on the engine; `onDestroy` removes the same observer from
        // the engine obtained the same way.
        TUICallEngine.createInstance(context).addObserver(callObserver)
        initSoundPool()
    }


    // 添加成员变量用于动态更新头像
    private var imageArray = ArrayList<ImageView>()
    /**
     * Held so it can be cancelled; `startAvatarRotationTimer` always cancels any previous instance
     * before creating a new one.
     */
    private var avatarRotationTimer: Timer? = null
    private val avatarRotationInterval = 10000L // 10秒更新一次
    /**
     * Entries may be `UserInfo` objects or plain URL strings. `getRandomAvatars` reads avatars
     * from both kinds and ignores any other type.
     */
    internal var avatarListData: List<Any> = emptyList()

    /**
     * Rebuilds the bulletin from the rolling list titles, stopping the flipping and clearing the
     * old views first so repeated calls from `onResume` and `onHiddenChanged` do not stack items.
     */
    private fun getRollingData() {
        scopeNetLife {
            val bulletinView = binding.bulletinView
            val result = getRollingList()
            val titles = mutableListOf<String>()
            result.data?.forEach {
                titles.add(it.title)
            }
            bulletinView.stopFlipping()
            bulletinView.removeAllViews()
            bulletinView.adapter = TextBulletinAdapter(requireContext(), titles, R.layout.simple_item_three)
            bulletinView.setOnBulletinItemClickListener { index ->
                val originalData = result.data?.get(index)
                when (originalData?.jumpType) {
                }
            }
        }
    }

    /**
     * 启动头像轮换定时器
     */
    private fun startAvatarRotationTimer() {
        // Cancelling first guarantees that at most one rotation timer runs, even though start is
        // called from `initView`, `onResume`, `onHiddenChanged` and `resetUIState`.
        stopAvatarRotationTimer()
        avatarRotationTimer = Timer()
        // The first rotation happens after one full 10-second interval, not immediately.
        avatarRotationTimer?.schedule(object : TimerTask() {
            override fun run() {
                // 只有在空闲状态下才轮换头像
                if (state == normalState && avatarListData.isNotEmpty()) {
                    // `TimerTask` runs off the main thread, so the view changes are posted to the
                    // UI thread, and only when an activity is still attached.
                    activity?.runOnUiThread {
                        rotateAvatars()
                    }
                }
            }
        }, avatarRotationInterval, avatarRotationInterval)
    }

    /**
     * 轮换头像显示（带过渡动画）
     */
    private fun rotateAvatars() {
        if (avatarListData.isEmpty()) return

        val randomAvatars = getRandomAvatars(5)
        if (randomAvatars.isNotEmpty()) {
            setupRandomAvatarPositions()
            updateAvatarsWithAnimation(randomAvatars)
        } else {
            imageArray.forEach { imageView ->
                imageView.setImageResource(R.drawable.ic_avatar_default)
                imageView.visible()
            }
        }
    }

    /**
     * 使用动画切换头像
     */
    internal fun updateAvatarsWithAnimation(avatarUrls: List<String>) {
        // All slots are hidden with alpha 0 first, and slots beyond the URL count are set to gone.
        // With 3 URLs, slots 0 to 2 stay visible and slots 3 and 4 disappear.
        if (avatarUrls.isEmpty()) return

        imageArray.forEachIndexed { index, imageView ->
            imageView.alpha = 0f
            if (index < avatarUrls.size) {
                imageView.visible()
            } else {
                imageView.gone()
            }
        }

        // After a 50 ms delay, each visible slot loads its image and fades in over 400 ms. Slot i
        // starts 100·i ms later, so slot 4 begins at 400 ms and finishes at 800 ms.
        binding.root.postDelayed({
            imageArray.forEachIndexed { index, imageView ->
                if (index < avatarUrls.size) {
                    val avatarUrl = avatarUrls[index]
                    try {
                        if (avatarUrl.isNotEmpty()) {
                            imageView.load(avatarUrl)
                        } else {
                            imageView.setImageResource(R.drawable.ic_avatar_default)
                        }
                        // An empty URL falls back to the default drawable but still receives the
                        // same fade-in, so no slot stays transparent.
                        ViewCompat.animate(imageView)
                            .alpha(1f)
                            .setDuration(400)
                            .setStartDelay(index * 100L)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        imageView.setImageResource(R.drawable.ic_avatar_default)
                        ViewCompat.animate(imageView).alpha(1f).setDuration(400).start()
                    }
                }
            }
        }, 50)
    }

    /**
     * 从avatarListData中获取指定数量的随机头像
     */
    internal fun getRandomAvatars(count: Int): List<String> {
        if (avatarListData.isEmpty()) return emptyList()

        val validAvatars = mutableListOf<String>()

        // Only non-empty avatar strings are collected, so the result can be shorter than
        // `avatarListData`.
        avatarListData.forEach { item ->
            when (item) {
                is UserInfo -> {
                    item.avatar?.takeIf { it.isNotEmpty() }?.let {
                        validAvatars.add(it)
                    }
                }
                is String -> {
                    if (item.isNotEmpty()) {
                        validAvatars.add(item)
                    }
                }
            }
        }

        // With `count` or fewer valid avatars, all of them are returned in their original order,
        // with no shuffling.
        if (validAvatars.size <= count) {
            return validAvatars
        }

        val selected = mutableListOf<String>()
        val usedIndices = mutableSetOf<Int>()

        // Samples distinct indices by rejection. With 8 valid avatars and `count` 5, repeated
        // random indices are skipped until 5 different ones are chosen. The second condition stops
        // the loop if every index has been used.
        while (selected.size < count && usedIndices.size < validAvatars.size) {
            val randomIndex = Random.nextInt(validAvatars.size)
            if (!usedIndices.contains(randomIndex)) {
                selected.add(validAvatars[randomIndex])
                usedIndices.add(randomIndex)
            }
        }

        return selected
    }

    /**
     * 停止头像轮换定时器
     */
    internal fun stopAvatarRotationTimer() {
        avatarRotationTimer?.cancel()
        avatarRotationTimer = null
    }

    /**
     * 设置随机头像位置（改进版，避免重叠）
     */
    private fun setupRandomAvatarPositions() {
        // Seeded from the clock on each call, so each layout pass yields a new arrangement.
        val random = Random(System.currentTimeMillis())
        val usedPositions = mutableListOf<Pair<Float, Float>>() // 记录已使用的位置
        // Distance is measured in constraint-bias units, where 0 to 1 spans the parent's free
        // space along each axis, not in pixels.
        val minDistance = 0.15f // 头像之间的最小距离（归一化坐标）

        binding.apply {
            imageArray.forEach { imageView ->
                imageView.visible()
                imageView.alpha = 1f

                // 生成不重叠的位置
                var horizontalBias: Float = 0f
                var verticalBias: Float = 0f
                var isPositionValid = false
                var attempts = 0

                while (!isPositionValid && attempts < 50) {
                    // Horizontal bias falls in [0.15, 0.85) and vertical bias in [0.15, 0.65),
                    // which keeps avatars off the edges and out of the lower part of the area.
                    horizontalBias = random.nextFloat() * 0.7f + 0.15f
                    verticalBias = random.nextFloat() * 0.5f + 0.15f

                    // 检查与已使用位置的距离
                    isPositionValid = usedPositions.all { usedPos ->
                        val distance = sqrt(
                            ((horizontalBias - usedPos.first).let { it * it } +
                                    (verticalBias - usedPos.second).let { it * it }).toDouble()
                        )
                        distance >= minDistance
                    }
                    if (isPositionValid) {
                        usedPositions.add(Pair(horizontalBias, verticalBias))
                    }
                    attempts++
                }

                // 如果找不到合适位置，重新随机一个位置
                if (!isPositionValid) {
                    // After 50 failed attempts a random position is used anyway and is not added
                    // to `usedPositions`, so later avatars are not checked against it.
                    horizontalBias = random.nextFloat() * 0.7f + 0.15f
                    verticalBias = random.nextFloat() * 0.5f + 0.15f
                }

                // 设置头像大小
                val sizeOptions = listOf(
                    R.dimen.dp_35,
                    R.dimen.dp_40,
                    R.dimen.dp_45,
                    R.dimen.dp_50,
                    R.dimen.dp_55,
                    R.dimen.dp_60
                )
                // Each avatar gets one of six sizes from 35 to 60 dp, chosen independently, so
                // sizes can repeat.
                val selectedSizeRes = sizeOptions.random()
                val sizePx = resources.getDimensionPixelSize(selectedSizeRes)

                imageView.layoutParams.width = sizePx
                imageView.layoutParams.height = sizePx

                // The biases only take effect when the view sits in a `ConstraintLayout`
                // constrained to the parent on all four sides, which these lines set up.
                val params = imageView.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.horizontalBias = horizontalBias
                    params.verticalBias = verticalBias
                }
                imageView.layoutParams = params

                // 随机旋转
                val rotation = random.nextFloat() * 30 - 15f
                // The tilt ranges from -15 up to +15 degrees.
                imageView.rotation = rotation
            }
            // Posting the `requestLayout` lets all five parameter changes apply in a single layout
            // pass.
            root.post { root.requestLayout() }
        }
    }

    //通话中
    internal val callConfession = 1
    /**
     * True while a call is ringing or matched. While set, it blocks the five-second
     * `requestMatchWait` retries in the timer.
     */
    internal var onCalling = false
    /**
     * Holds the matched user's id as text, taken from `matchWait`'s `op_user_id`.
     */
    internal var otherUID: String? = null
    /**
     * Held so that `onCallCancelled` can dismiss it.
     */
    internal var acceptDialog: DialogLayer? = null //是否有弹窗
    //等待接入
    internal val waitConfession = 2
    //正常
    internal val normalState = 3
    /**
     * Read by both timers and the hide handler. Only `normalState` lets avatars rotate and the
     * pour list refresh.
     */
    internal var state = normalState
    private var timer: Timer? = null
    /**
     * These are sound IDs returned by `SoundPool.load` and passed to `play`, not resource IDs.
     */
    internal var phoneCall: Int? = null
    private var phoneWait: Int? = null
    internal var soundPool: SoundPool? = null
    internal var selectLabel: DynLabel? = null //选择的标签
    /**
     * One counter serves all three states: seconds until the next pour list refresh when normal,
     * and the remaining wait or call seconds otherwise.
     */
    internal var pourCount = 0 //倒计时
    //观察者
    private val callObserver = object : TUICallObserver() {

        // Every callback checks that the call scene is Anonymous, so calls made from other scenes
        // of the call kit are ignored here.
        override fun onCallReceived(
            callId: String,
            callerId: String,
            calleeIdList: List<String>,
            mediaType: TUICallDefine.MediaType,
            info: TUICallDefine.CallObserverExtraInfo
        ) {

            if (CallManager.instance.callState.callScene.get() == CallState.CallScene.Anonymous){
                // Set before the caller lookup finishes so the timer stops issuing match requests
                // while the incoming call is handled.
                onCalling = true
                V2TIMManager.getInstance().getUsersInfo(
                    listOf(callerId),
                    AnonymousConfidingFragmentCallerInfoCallback(this@AnonymousConfidingFragment, callerId)
                )
            }
        }

        override fun onCallBegin(
            callId: String,
            mediaType: TUICallDefine.MediaType,
            info: TUICallDefine.CallObserverExtraInfo
        ) {
            if (CallManager.instance.callState.callScene.get() == CallState.CallScene.Anonymous){
                // `FLAG_ACTIVITY_NEW_TASK` is set on the intent that opens the call screen once
                // the anonymous call connects.
                val intent = Intent(requireContext(), CallMainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        override fun onCallCancelled(callerId: String) {
            if (CallManager.instance.callState.callScene.get() == CallState.CallScene.Anonymous){
                acceptDialog?.dismiss()
            }
        }

        override fun onCallEnd(
            roomId: TUICommonDefine.RoomId,
            mediaType: TUICallDefine.MediaType,
            callRole: TUICallDefine.Role,
            totalTime: Long
        ) {
            if (CallManager.instance.callState.callScene.get() == CallState.CallScene.Anonymous){
                // The total call time reported by the engine is passed to the end-of-call request.
                onCalling = false

                scopeNetLife(block = AnonymousConfidingFragmentCallEndRequest(this@AnonymousConfidingFragment, totalTime))
            }
        }

        // A rejection clears `onCalling`, so the timer's five-second match retries resume while
        // the state is still waiting or in call.
        override fun onUserReject(userId: String) {
            if (CallManager.instance.callState.callScene.get() == CallState.CallScene.Anonymous){
                onCalling = false
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // 暂停时停止定时器，避免在后台继续轮换
        stopAvatarRotationTimer()
    }

    /**
     * Restarts the avatar rotation stopped in `onPause` and reloads the bulletin and the latest
     * call record.
     */
    override fun onResume() {
        super.onResume()
        startAvatarRotationTimer()
        getRollingData()
        scopeNetLife {
            var result = userPourList(1)
            // The record group is only made visible here. When the list is empty the group keeps
            // its previous visibility, and a missing duration is shown as 0 seconds.
            if (result.data?.data?.isNotEmpty() == true) {
                binding.groupRecord.visible()
                val pourBean = result.data?.data?.get(0)
                binding.tvConfidingTime.text = "${
                    pourBean?.pour_user?.nickname
                }与您通话了${(pourBean?.times?.toInt() ?: 0).formatSecondString().trim()}"
            }
        }
    }

    /**
     * 倾诉状态切换回首页
     */
    internal fun resetUIState() {
        // Setting `pourCount` to 60 means that, once back in the normal state, the next pour list
        // refresh comes about 61 seconds later.
        onCalling = false
        pourCount = 60
        uiTask {
            binding.apply {
                groupCommon.visible()
                groupCall.gone()
                val animation = ivCallAnimation.drawable as? AnimationDrawable
                animation?.stop()
            }
        }
        // Rotation resumes after a session ends, since `showConfidingWaitDialog` stopped it.
        startAvatarRotationTimer()
    }

    override fun onClick() {
        binding.apply {
            tvConfidingRecord.onClick {
                // A non-zero `YOUNG_OPEN` value blocks the record screen and both start buttons
                // with a toast.
                if (SPUtil.get("YOUNG_OPEN", 0) != 0) {
                    toast("青少年模式下不允许此操作")
                    return@onClick
                }
                start(ConfidingRecordActivity::class.java) {}
            }
            tvHangUp.onClick {
                scopeNetLife(block = AnonymousConfidingFragmentHangUpRequest(this@AnonymousConfidingFragment))
            }
            //随机开启倾诉
            tvConfidingWait.onClick {
                if (SPUtil.get("YOUNG_OPEN", 0) != 0) {
                    toast("青少年模式下不允许此操作")
                    return@onClick
                }
                // With free anonymous calls remaining, the wait flow starts directly. Otherwise a
                // call tip dialog is shown whose confirm action starts the same flow and whose
                // trailing lambda opens the recharge dialog.
                if (SPUtils.getInstance().getInt("ANONYMOUS_CONFIDING_COUNT") > 0) {
                    showConfidingWaitDialog()
                } else {
                    requireActivity().showCallTipDialog(
                        type = TUICallDefine.MediaType.Audio,
                        sureCall = {
                            showConfidingWaitDialog()
                        }) {
                        requireActivity().showRechargeDialog{
                        }
                    }
                }

            }
            // 按标签开启倾诉
            tvConfidingStart.onClick {
                if (SPUtil.get("YOUNG_OPEN", 0) != 0) {
                    toast("青少年模式下不允许此操作")
                    return@onClick
                }
                if (SPUtils.getInstance().getInt("ANONYMOUS_CONFIDING_COUNT") > 0) {
                    showConfidingStartDialog()
                } else {
                    requireActivity().showCallTipDialog(
                        type = TUICallDefine.MediaType.Audio,
                        sureCall = {
                            showConfidingStartDialog()
                        }) {
                        requireActivity().showRechargeDialog{
                        }
                    }
                }

            }
        }
    }

    /**
     * 显示匿名倾诉相关弹窗
     */
    private fun showConfidingWaitDialog() {
        // Nothing happens unless `informationComplete()` returns true.
        if (requireActivity().informationComplete()) {
            scopeNetLife {
                state = waitConfession
                // Sets 600 one-second ticks of waiting before the timer launches the wait timeout
                // request.
                pourCount = 600
                binding.apply {
                    groupCommon.gone()
                    groupRecord.gone()
                    groupCall.visible()
                    tvHangUp.text =
                        "呼叫等待接入中" + "（${pourCount.formatSecond()}" + "）"
                    ivCallAnimation.setImageResource(R.drawable.play_consultant_animation)
                    (ivCallAnimation.drawable as AnimationDrawable).start()
                }
                // Joins the wait queue with an empty label, unlike the label-based start flow.
                addWait("")
                // Switching the scene to Anonymous is what lets the call observer react to the
                // calls that follow.
                CallManager.instance.callState.callScene.set(CallState.CallScene.Anonymous)
                if (SPUtils.getInstance().getInt("ANONYMOUS_CONFIDING_COUNT") > 0) {
                    CallManager.instance.callHangupTime = Tools.ANONYMOUS_CONFIDING_TIME
                } else {
                    // Without free calls, the hang-up time scales with the balance truncated to an
                    // integer. A balance of "12.5" gives `CALL_PRICE` × 12, and a missing balance
                    // gives 0.
                    CallManager.instance.callHangupTime = Tools.CALL_PRICE * (UserManager.get()?.money?.toFloat()?.toInt() ?: 0)
                }
                // Tries to match immediately instead of waiting for the first five-second retry in
                // the timer.
                requestMatchWait()
                phoneWait?.let {
                    // Plays the wait sound once, with loop 0, at full volume on both channels.
                    soundPool?.play(it, 1f, 1f, 0, 0, 1f)
                }
                stopAvatarRotationTimer()
            }
        }
    }

    /**
     * 显示匿名倾诉相关弹窗
     */
    private fun showConfidingStartDialog() {
        if (requireActivity().informationComplete()) {
            requireActivity().showConfidingLabelDialog {
                scopeNetLife(block = AnonymousConfidingFragmentStartConfidingRequest(this@AnonymousConfidingFragment, it))
            }
        }
    }

    internal fun requestMatchWait() {
        scopeNetLife {
            //匹配
            val data = matchWait(selectLabel?.id.toString()).data
            // A null `data` means no partner yet, so nothing happens and the timer will try again
            // later.
            if (data != null) {
                onCalling = true
                otherUID = data.op_user_id.toString()
                val userIdList: MutableList<String> = ArrayList()
                userIdList.add(otherUID.pk())
                val params = TUICallDefine.CallParams()
                // The matched partner is called as an ephemeral audio call through the call kit.
                params.isEphemeralCall = true
                TUICallKit.createInstance(requireContext()).calls(userIdList, TUICallDefine.MediaType.Audio, params,
                    AnonymousConfidingFragmentMatchCallCallback())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the per-second timer, releases the sound pool, removes the call observer and
        // stops the avatar timer.
        timer?.cancel()
        soundPool?.release()
        TUICallEngine.createInstance(this.context).removeObserver(callObserver)
        stopAvatarRotationTimer()
    }

        private fun initSoundPool() {
        val audioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(
                AudioAttributes.CONTENT_TYPE_MUSIC
            ).build()
        // Up to two sounds can play at once. The IDs stay null if the pool is null.
        soundPool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build()
        phoneCall =
            soundPool?.load(requireContext(), TUICallingR.raw.phone_call, 1)
        phoneWait =
            soundPool?.load(requireContext(), TUICallingR.raw.phone_wait, 1)
    }

}
