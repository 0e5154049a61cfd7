/*
 * Hosts a chat screen: it inflates the chat layout, binds a MessageAdapter and
 * MessageRecyclerView, and connects them to a ChatManagerKit, which does the loading, sending,
 * forwarding and deleting. Touch input flows in from InputLayout and MessageRecyclerView
 * listeners. From there it is either shown on the recording overlay and jump banners or handed to
 * ChatManagerKit, mostly after confirmation dialogs, consult-permission checks, a free-message
 * counter and a content check. The view holds state flags for the jump banner and multi-select
 * mode. initViews must run before setChatManagerKit, which then triggers the first message load.
 * Voice and video calls go through TUICallKit after a dialog that depends on whether the chat is a
 * consult chat.
 */
package com.example.confide.im.input

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.im.MessageAdapter
import com.example.confide.im.bean.ChatInfo
import com.example.confide.im.bean.MessageInfo
import com.example.confide.im.bean.MessageReplyBean
import com.example.confide.im.bean.MessageTextBean
import com.example.confide.im.bean.ReplyPreviewBean
import com.example.confide.im.listener.IChatLayout
import com.example.confide.im.listener.IUIKitCallback2
import com.example.confide.im.rxjava.RxViewUtil
import com.example.confide.im.utils.AudioPlayer
import com.example.confide.im.utils.ChatManagerKit
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.im.utils.MessageInfoUtil
import com.example.confide.im.utils.TUIChatConfigs
import com.example.confide.im.utils.VibrationUtils
import com.example.confide.im.widgets.BaseLinearLayout
import com.example.confide.im.widgets.MessageRecyclerView
import com.example.confide.im.widgets.RippleBackground
import com.example.confide.ext.showCallTipDialog
import com.example.confide.ext.showConsultantRechargeDialog
import com.example.confide.ext.showRechargeDialog
import com.pelsafen.api.UserManager
import com.pelsafen.api.WorldChannelMessage
import com.pelsafen.ext.ActivityManager
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.Tools
import com.pelsafen.extension.pk
import com.pelsafen.groupavatars.utils.DisplayUtils
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState
import java.util.Locale

/**
 * Chat view that implements IChatLayout. Most getters force-unwrap the view references, so they
 * are only usable after initViews has inflated the layout.
 */
class ChatView : BaseLinearLayout, IChatLayout {
    private var titleText: TextView? = null
    private var speakerModel: ImageView? = null
    private var chatDetailsImage: ImageView? = null
    /**
     * Shared with ChatManagerKit in both directions: setChatManagerKit stores it here and assigns
     * this view back to the kit. Many handlers below dereference it with !!.
     */
    @JvmField
    internal var chatManagerKit: ChatManagerKit? = null
    private var mMessageRecyclerView: MessageRecyclerView? = null
    private var mInputView: InputLayout? = null
    private var mRecordingGroup: View? = null
    private var mRecordingIcon: RippleBackground? = null
    private var mRecordingTimeLayout: LinearLayout? = null
    private var mRecordingBottomLayout: FrameLayout? = null
    private var mRecordingTime: TextView? = null
    private var mRecordingState: ImageView? = null
    private var mRecordingTimeOutTips: TextView? = null
    private var mRecordingReleaseSend: TextView? = null
    private var mRecordingReleaseCancel: TextView? = null
    private var mForwardLayout: LinearLayout? = null
    private var mForwardOneByOneButton: TextView? = null
    private var mForwardMergeButton: TextView? = null
    private var mDeleteButton: TextView? = null
    private var multipleSelectCancel: TextView? = null
    private var mJumpMessageLayout: LinearLayout? = null
    private var mJumpMessageTextView: TextView? = null
    private var mArrowImageView: ImageView? = null
    /**
     * Receives the forward mode (0 one-by-one, 1 merged, 2 new text from a partial selection) and
     * the messages. When it is null, forward requests are silently dropped.
     */
    private var mForwardSelectActivityListener: ForwardSelectActivityListener? = null
    private var mAdapter: MessageAdapter? = null
    /**
     * True while the "back to @ message" banner is shown. hideBackToAtMessages only hides the
     * banner when this flag is set.
     */
    private var mJumpGroupAtInfoShow: Boolean = false
    /**
     * True while the unread-messages jump banner is shown. loadMessages clears it once the list
     * holds more items than the unread count.
     */
    private var mJumpGroupUnReadMsgShow: Boolean = false
    /**
     * True while the list is in multi-select mode. multipleSelectOnBack reads it to decide whether
     * Back only leaves that mode.
     */
    private var mMultipleSelectState: Boolean = false
    /**
     * Current conversation. setChatManagerKit fills it from the kit, and it supplies the peer id
     * and the consult and permission data used by the send and call checks.
     */
    internal var mChatInfo: ChatInfo? = null

    @JvmField
    internal var tvUserState: TextView? = null

    private var chatTopLine: View? = null//聊天顶部分割线
    private var consultantInfoLayout: ConsultantInfoLayout? = null

    /**
     * The IChatLayout lifecycle hooks are empty here. Leaving the chat is handled in
     * onDetachedFromWindow through exitChat.
     */
    override fun create() {}
    override fun pause() {}
    override fun resume() {}
    override fun stop() {}
    override fun destroy() {}
    override fun start() {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflates chat_layout into this view and caches every child reference. It then creates the
     * adapter and attaches it to the recycler, registers the list and input listeners, and starts
     * with the jump banner hidden.
     */
    override fun initViews(context: Context) {
        LayoutInflater.from(mContext).inflate(R.layout.chat_layout, this)

        val mBackBtn: View = findViewById<View>(R.id.chat_back)!!
        // Back finishes whatever activity ActivityManager reports as top, not necessarily the one
        // hosting this view.
        mBackBtn.setOnClickListener {
            val activity = ActivityManager.getInstance().topActivity
            activity?.finish()
        }
        titleText = findViewById(R.id.chat_title)
        speakerModel = findViewById(R.id.speaker_mode)
        chatDetailsImage = findViewById(R.id.chat_details_image)
        multipleSelectCancel = findViewById(R.id.chat_multiple_select_cancel)

        tvUserState = findViewById(R.id.tv_user_state)
        chatTopLine = findViewById(R.id.chat_top_line)
        consultantInfoLayout = findViewById(R.id.chat_consultant_Info_layout)

        mMessageRecyclerView = findViewById(R.id.chat_message_recycler_view)
        mInputView = findViewById(R.id.chat_input_layout)
        mRecordingGroup = findViewById(R.id.voice_recording_view)
        mRecordingIcon = findViewById(R.id.record_voice_animator)
        mRecordingTimeLayout = findViewById(R.id.record_voice_time_layout)
        mRecordingTimeOutTips = findViewById(R.id.recording_tips)
        mRecordingTime = findViewById(R.id.recording_time)
        mRecordingBottomLayout = findViewById(R.id.record_voice_bottom_layout)
        mRecordingState = findViewById(R.id.record_voice_state_image)
        mRecordingReleaseSend = findViewById(R.id.record_voice_release_send)
        mRecordingReleaseCancel = findViewById(R.id.record_voice_release_cancel)
        mForwardLayout = findViewById(R.id.forward_layout)
        mForwardOneByOneButton = findViewById(R.id.forward_one_by_one_button)
        mForwardMergeButton = findViewById(R.id.forward_merge_button)
        mDeleteButton = findViewById(R.id.delete_button)
        mJumpMessageLayout = findViewById(R.id.jump_message_layout)
        mJumpMessageTextView = findViewById(R.id.jump_message_content)
        mArrowImageView = findViewById(R.id.arrow_icon)
        // The adapter is created here and handed to ChatManagerKit later in setChatManagerKit, so
        // the kit and the list share this one instance.
        mAdapter = MessageAdapter(mContext)
        mMessageRecyclerView?.setAdapter(mAdapter)
        // Listeners are registered after all findViewById calls because they reach the views
        // through the getters, which force-unwrap.
        initListener()
        initInputListener()
        hideJumpMessageLayouts()
    }

    /**
     * Wires the kit both ways and shares the adapter and recycler view with it. It then configures
     * the input bar and performs the first load with type 0 and no anchor message. If the kit's
     * chat info is null, the input setup and the initial load are skipped.
     */
    fun setChatManagerKit(chatManagerKit: ChatManagerKit) {
        this.chatManagerKit = chatManagerKit
        chatManagerKit.chatView = this
        setChatInfo(chatManagerKit.chatInfo)
        chatManagerKit.messageListAdapter = mAdapter
        chatManagerKit.messageRecycleView = mMessageRecyclerView
        mMessageRecyclerView!!.setChatManagerKit(chatManagerKit)
        val chatInfo = mChatInfo ?: return
        mInputView!!.setChatInfo(chatInfo)
        // Initial load: a null anchor and type 0. The result callback in the private loadMessages
        // may then clear the unread banner.
        loadMessages(null, 0)
    }

    fun updateInputHint(hintText: String) {
        inputLayout.setEditHint(hintText)
    }

    private fun displayBackToAtMessages(groupAtInfo: V2TIMGroupAtInfo) {
        mJumpGroupAtInfoShow = true
        mJumpMessageLayout!!.visibility = VISIBLE
        mArrowImageView!!.setImageResource(R.drawable.ic_arrow_up)
        if (groupAtInfo.atType == V2TIMGroupAtInfo.AT_TYPE_AT_ALL) {
            mJumpMessageTextView!!.text = mContext.getString(R.string.back_to_atmessage_all)
        } else {
            mJumpMessageTextView!!.text = mContext.getString(R.string.back_to_atmessage_me)
        }
        mJumpMessageLayout!!.setOnClickListener { v -> locateOriginMessageBySeq(groupAtInfo.seq) }
    }

    /**
     * Shows the upward banner with the unread count. Tapping it clears the flag, zeroes the chat's
     * unread number so the banner is not re-shown, and jumps to the given message.
     */
    private fun displayBackToUnReadMessages(messageId: String, unReadNum: Int) {
        mJumpGroupUnReadMsgShow = true
        mJumpMessageLayout!!.visibility = VISIBLE
        mArrowImageView!!.setImageResource(R.drawable.ic_arrow_up)
        mJumpMessageTextView!!.text =
            mContext.getString(R.string.back_to_unread_message, unReadNum)
        mJumpMessageLayout!!.setOnClickListener { v ->
            mJumpGroupUnReadMsgShow = false
            mChatInfo!!.unReadMessageNum = 0
            locateOriginMessage(messageId)
        }
    }

    /**
     * Shows the downward banner for messages that arrived while scrolled up. Tapping it jumps to
     * the message and marks the conversation read. This banner sets no flag, so
     * hideBackToAtMessages will not hide it.
     */
    fun displayBackToNewMessages(messageId: String, count: Int) {
        mJumpMessageLayout!!.visibility = VISIBLE
        mArrowImageView!!.setImageResource(R.drawable.ic_arrow_down)
        mJumpMessageTextView!!.text = StringUtils.getString(R.string.back_to_newmessage, count)
        mJumpMessageLayout!!.setOnClickListener { v ->
            locateOriginMessage(messageId)
            if (chatManagerKit != null && mChatInfo != null) {
                chatManagerKit!!.markMessageAsRead(mChatInfo!!.id)
            }
        }
    }

    /**
     * Asks the kit to scroll to the message with this sequence number. The @ banner is hidden
     * whether locating succeeds or fails.
     */
    private fun locateOriginMessageBySeq(seq: Long) {
        chatManagerKit!!.locateMessageBySeq(
            mChatInfo!!.id,
            seq,
            object : IUIKitCallback2<Void?>() {
                override fun onError(errCode: Int, errMsg: String) {
                    hideBackToAtMessages()
                }

                override fun onSuccess(data: Void?) {
                    hideBackToAtMessages()
                }
            })
    }

    /**
     * An empty or null id only hides the banner. Otherwise the banner is hidden after the kit
     * reports success or failure.
     */
    private fun locateOriginMessage(originMsgId: String?) {
        if (TextUtils.isEmpty(originMsgId)) {
            hideJumpMessageLayouts()
            return
        }
        chatManagerKit!!.locateMessage(originMsgId, object : IUIKitCallback2<Void?>() {
            override fun onSuccess(result: Void?) {
                hideJumpMessageLayouts()
            }

            override fun onError(errCode: Int, errMsg: String) {
                hideJumpMessageLayouts()
            }
        })
    }

    /**
     * Hides the shared jump layout only if it is currently showing the @ banner. For example, with
     * only the new-message banner visible this returns without change.
     */
    fun hideBackToAtMessages() {
        if (!mJumpGroupAtInfoShow) {
            return
        }
        mJumpGroupAtInfoShow = false
        hideJumpMessageLayouts()
    }

    /**
     * All three banners share one layout, so this hides whichever one is showing.
     */
    fun hideJumpMessageLayouts() {
        mJumpMessageLayout!!.visibility = GONE
    }

    /**
     * Registers the input bar's message handler, which forwards sends, calls and scroll requests
     * to this view. It also registers the recording handler, which drives the voice-recording
     * overlay.
     */
    private fun initInputListener() {
        inputLayout.setMessageHandler(object : InputLayout.MessageHandler {
            override fun sendMessage(msg: MessageInfo) {
                this@ChatView.sendMessage(msg, false)
            }

            override fun sendCall(callType: TUICallDefine.MediaType?) {
                this@ChatView.senCall(callType!!)
            }

            override fun scrollToEnd() {
                this@ChatView.scrollToEnd()
            }

        })
        inputLayout.setChatInputHandler(object : InputLayout.ChatInputHandler {
            // Maps the input bar's record status codes: 1 start, 2 normal stop, 3 slide-to-cancel,
            // 4 back from cancel, 5 and 6 abnormal stops. Any other value is ignored.
            override fun onRecordStatusChanged(status: Int) {
                when (status) {
                    1 -> startRecording()
                    2 -> stopRecording()
                    3 -> cancelRecording()
                    4 -> continueRecording()
                    5, 6 -> stopAbnormally(status)
                }
            }

            override fun onRecordDuration(duration: Long) {
                setRecordDuration(duration)
            }

            // Runs on the UI thread via post. Once duration reaches 50 000 ms, it shows the
            // timeout tip and vibrates for 50 ms on every update from then on.
            private fun setRecordDuration(duration: Long) {
                post {
                    if (duration >= 50 * 1000) {
                        mRecordingTimeOutTips!!.visibility = VISIBLE
                        mRecordingTimeOutTips!!.text = "消息最长60s，即将停止录音"
                        VibrationUtils.vibrateOneShot(50)
                    }
                    // The duration is in milliseconds. For example, 65 000 gives 65 000 / 60 000 =
                    // 1 minute and 65 000 / 1000 % 60 = 5 seconds, shown as "01:05".
                    mRecordingTime!!.text = String.format(Locale.US, "%02d:%02d", duration / 60000, duration / 1000 % 60)
                }
            }

            // Stops any playing audio and sets the overlay to its normal "release to send" look.
            // It then shows the overlay with a ripple and lifts the message list by 160 dp.
            private fun startRecording() {
                post {
                    AudioPlayer.getInstance().stopPlay()
                    mRecordingIcon!!.rippleColor =
                        ContextCompat.getColor(mContext, com.pelsafen.base.R.color.color_666)
                    mRecordingTimeLayout!!.background =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_chat_voice)
                    mRecordingBottomLayout!!.background =
                        ContextCompat.getDrawable(mContext, R.drawable.pic_chat_voice_bottom_white)
                    mRecordingState!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext, R.drawable.ic_voice_input_normal
                        )
                    )
                    mRecordingReleaseCancel!!.visibility = GONE
                    mRecordingReleaseSend!!.visibility = VISIBLE
                    mRecordingTimeOutTips!!.visibility = GONE
                    mRecordingGroup!!.visibility = VISIBLE
                    mRecordingIcon!!.startRippleAnimation()
                    // The 160 dp bottom margin keeps the newest messages above the recording
                    // overlay while it is visible.
                    mMessageRecyclerViewAnimator(DisplayUtils.dp2px(mContext, 160))
                }
            }

            // Restores the normal "release to send" colours and icons after a cancel gesture is
            // undone. It leaves the animation and the list margin as they are.
            private fun continueRecording() {
                post {
                    mRecordingIcon!!.rippleColor =
                        ContextCompat.getColor(mContext, com.pelsafen.base.R.color.color_666)
                    mRecordingTimeLayout!!.background =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_chat_voice)
                    mRecordingBottomLayout!!.background =
                        ContextCompat.getDrawable(mContext, R.drawable.pic_chat_voice_bottom_white)
                    mRecordingState!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext, R.drawable.ic_voice_input_normal
                        )
                    )
                    mRecordingReleaseCancel!!.visibility = GONE
                    mRecordingReleaseSend!!.visibility = VISIBLE
                    mRecordingTimeOutTips!!.visibility = GONE
                }
            }

            // Hides the overlay 400 ms after recording stops and resets the list margin to 0,
            // which also smooth-scrolls to the end.
            private fun stopRecording() {
                postDelayed({
                    mRecordingIcon!!.stopRippleAnimation()
                    mRecordingGroup!!.visibility = GONE
                    mMessageRecyclerViewAnimator(0)
                }, 400)
            }

            // Status 5 shows the too-short text and any other value here shows the failure text.
            // The tip shows at once, and the overlay is removed 1000 ms later so the message can
            // be read.
            private fun stopAbnormally(status: Int) {
                post {
                    mRecordingIcon!!.stopRippleAnimation()
                    mRecordingTimeOutTips!!.visibility = VISIBLE
                    if (status == 5) {
                        mRecordingTimeOutTips!!.text = StringUtils.getString(R.string.say_time_short)
                    } else {
                        mRecordingTimeOutTips!!.text = StringUtils.getString(R.string.record_fail)
                    }
                }
                // This is posted separately from the tip update above, so the tip is on screen for
                // about one second before the overlay closes.
                postDelayed({
                    mRecordingGroup!!.visibility = GONE
                    mMessageRecyclerViewAnimator(0)
                }, 1000)
            }

            // Switches the overlay to the red "release to cancel" look. The recording overlay
            // itself stays visible until a stop status arrives.
            private fun cancelRecording() {
                post {
                    mRecordingIcon!!.rippleColor =
                        ContextCompat.getColor(mContext, R.color.e84d3e)
                    mRecordingTimeLayout!!.background =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_chat_voice_cancel)
                    mRecordingBottomLayout!!.background =
                        ContextCompat.getDrawable(mContext, R.drawable.pic_chat_voice_bottom_gray)
                    mRecordingState!!.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext, R.drawable.ic_voice_input_cancel
                        )
                    )
                    mRecordingReleaseCancel!!.visibility = VISIBLE
                    mRecordingReleaseSend!!.visibility = GONE
                }
            }

            // Sets the message list's bottom margin in pixels. This assumes its layout params are
            // LinearLayout.LayoutParams; any other type would throw on the cast.
            private fun mMessageRecyclerViewAnimator(int: Int) {
                val linearLayout: LinearLayout.LayoutParams =
                    mMessageRecyclerView!!.layoutParams as LinearLayout.LayoutParams
                linearLayout.bottomMargin = int
                mMessageRecyclerView!!.layoutParams = linearLayout
                // Returning to margin 0 scrolls smoothly. A non-zero margin jumps straight to the
                // end so the last message is not hidden behind the overlay.
                if (int == 0) {
                    mMessageRecyclerView!!.smoothScrollTooEnd()
                } else {
                    mMessageRecyclerView!!.scrollToEnd()
                }
            }
        })
    }

    /**
     * Registers the long-press popup actions, the load-more and banner callbacks, the empty-area
     * tap that hides the keyboard, and the multi-select cancel button.
     */
    private fun initListener() {
        messageLayout.setPopActionClickListener(object :
            MessageRecyclerView.OnPopActionClickListener {
            // Only text and reply messages can be copied, and the selected text is copied rather
            // than the full text. Other message types are ignored.
            override fun onCopyClick(msg: MessageInfo) {
                if (msg is MessageTextBean) {
                    ClipboardUtils.copyText(msg.selectText)
                    ToastUtils.showLong("复制成功")
                } else if (msg is MessageReplyBean) {
                    ClipboardUtils.copyText(msg.selectText)
                    ToastUtils.showLong("复制成功")
                }
            }

            override fun onSendMessageClick(msg: MessageInfo, retry: Boolean) {
                this@ChatView.sendMessage(
                    msg, retry
                )
            }

            // Deletion waits for the confirm dialog. Only the sure_btn click reaches the kit.
            override fun onDeleteMessageClick(msg: MessageInfo) {
                mContext.showTipDialog("确认删除消息？") {
                    if (it.id == com.pelsafen.base.R.id.sure_btn) {
                        if (chatManagerKit != null) {
                            chatManagerKit!!.deleteMessage(msg)
                        }
                    }
                }

            }


            // Revoking also requires the sure_btn confirmation and a non-null kit.
            override fun onRevokeMessageClick(msg: MessageInfo) {
                mContext.showTipDialog("确定撤回该条消息？") {
                    if (it.id == com.pelsafen.base.R.id.sure_btn) {
                        if (chatManagerKit != null) {
                            chatManagerKit!!.revokeMessage(msg)
                        }
                    }
                }
            }

            override fun onMultiSelectMessageClick(msg: MessageInfo) {
                this@ChatView.multiSelectMessage(msg)
            }

            // When only part of a text or reply message is selected, the selection is wrapped in a
            // new text message and forwarded in mode 2. This skips the failed-message check.
            override fun onForwardMessageClick(message: MessageInfo) {
                mInputView!!.hideKeyboard()
                if (message is MessageTextBean) {
                    val selectText = message.selectText
                    // TextUtils.equals treats two nulls as equal, so a full selection falls
                    // through to forwarding the whole original message.
                    if (!TextUtils.equals(selectText, message.text)) {
                        val forwardInfo = MessageInfoUtil.buildTextMessage(selectText)
                        startSelectForwardActivity(
                            2,
                            listOf(forwardInfo)
                        )
                        return
                    }
                } else if (message is MessageReplyBean) {
                    val selectText = message.selectText
                    if (!TextUtils.equals(selectText, message.text)) {
                        val forwardInfo = MessageInfoUtil.buildTextMessage(selectText)
                        startSelectForwardActivity(
                            2,
                            listOf(forwardInfo)
                        )
                        return
                    }
                }
                val messageInfoList = listOf(message)
                // Whole-message forwarding refuses messages that failed to send. It shows a toast
                // and does not open the picker.
                if (chatManagerKit!!.checkFailedMessageInfoList(messageInfoList)) {
                    ToastUtils.showLong("发送失败消息不支持转发！")
                    return
                }
                startSelectForwardActivity(
                    0,
                    messageInfoList
                )
            }

            // Builds a preview from the message and shows it above the input, so the next send is
            // a reply.
            override fun onReplyMessageClick(msg: MessageInfo) {
                val replyPreviewBean: ReplyPreviewBean = MessageInfoUtil.buildReplyPreviewBean(msg)
                mInputView!!.showReplyPreview(replyPreviewBean)
            }

            // Toggles the stored speaker-mode flag and makes AudioPlayer apply it. The title-bar
            // icon is shown when speaker mode has just been turned off, and hidden when it is
            // turned on.
            override fun onSpeakerModeSwitchClick(msg: MessageInfo) {
                val soundMessageSpeakerMode = TUIChatConfigs.isEnableSoundMessageSpeakerMode()
                TUIChatConfigs.setEnableSoundMessageSpeakerMode(!soundMessageSpeakerMode)
                AudioPlayer.getInstance().setSpeakerMode()
                if (soundMessageSpeakerMode) {
                    ToastUtils.showLong("已切换为听筒播放模式")
                    speakerModel!!.visibility = VISIBLE
                } else {
                    ToastUtils.showLong("已切换为扬声器播放模式")
                    speakerModel!!.visibility = GONE
                }
            }
        })

        messageLayout.setLoadMoreMessageHandler(object : MessageRecyclerView.OnLoadMoreHandler {
            // The recycler's scroll type is passed through to loadMessages, where 0 and 1 pick the
            // anchor message and other values do nothing.
            override fun loadMore(type: Int) {
                this@ChatView.loadMessages(type)
            }

            // In a group, an @ mention banner takes priority. For one-to-one chats, or groups
            // without a usable @ info, the unread banner is evaluated against the number of
            // messages just loaded.
            override fun loadMessageFinish(readMsgNub: Int) {
                if (!mChatInfo!!.isGroup
                    || !initGroupAtInfoLayout()
                ) {
                    initUnReadInfoLayout(readMsgNub)
                }
                // Refreshes the total unread count after a load.
                IMSDKManger.getTotalUnreadMessageCount()
            }

            override fun hideBackToAtMessage() {
                this@ChatView.hideBackToAtMessages()
            }

            // The recycler decides visibility. This either shows the new-message banner with its
            // id and count or hides the shared banner layout.
            override fun displayBackToNewMessage(display: Boolean, messageId: String, count: Int) {
                if (display) {
                    this@ChatView.displayBackToNewMessages(messageId, count)
                } else {
                    hideJumpMessageLayouts()
                }
            }
        })
        messageLayout.setEmptySpaceClickListener {
            mInputView!!.hideKeyboard()
        }

        // The cancel button in the title bar leaves multi-select mode.
        RxViewUtil.clicks(multipleSelectCancel!!) {
            resetMultiSelectState()
        }
    }

    /**
     * Returns true only when the first @ info exists and its banner was shown. A null chat, an
     * empty list or a null first entry all hide the @ banner and return false.
     */
    private fun initGroupAtInfoLayout(): Boolean {
        if (mChatInfo != null) {
            val groupAtInfoList: List<V2TIMGroupAtInfo>? = mChatInfo!!.atInfoList
            if (groupAtInfoList != null && groupAtInfoList.isNotEmpty()) {
                // Only the first @ entry is used. Later mentions in the list get no banner.
                val v2TIMGroupAtInfo = groupAtInfoList[0]
                if (v2TIMGroupAtInfo != null) {
                    displayBackToAtMessages(v2TIMGroupAtInfo)
                    return true
                } else {
                    hideBackToAtMessages()
                }
            } else {
                hideBackToAtMessages()
            }
        } else {
            hideBackToAtMessages()
        }
        return false
    }

    /**
     * The unread banner appears only when more messages are unread than were just loaded and a
     * last-viewed message id exists. For example, 25 unread with 20 loaded shows "25 unread",
     * while 15 unread with 20 loaded hides the @ banner instead.
     */
    private fun initUnReadInfoLayout(readMsgNub: Int) {
        if (mChatInfo != null) {
            val unReadMsgCount = mChatInfo!!.unReadMessageNum
            val lastViewMessageId = chatManagerKit!!.lastViewMessageId
            if (unReadMsgCount > readMsgNub && !TextUtils.isEmpty(lastViewMessageId)) {
                displayBackToUnReadMessages(lastViewMessageId!!, unReadMsgCount)
            } else {
                hideBackToAtMessages()
            }
        } else {
            hideBackToAtMessages()
        }
    }

    /**
     * Chooses the anchor message for a paged load. Type 0 uses the item at index 1, type 1 uses
     * the last item, and an empty adapter leaves the anchor null.
     */
    override fun loadMessages(type: Int) {
        when (type) {
            0 -> {
//            加载消息
                var lastMessage: MessageInfo? = null
                if (mAdapter!!.itemCount > 0) {
                    // getItem(1) is called whenever the adapter has any items, including exactly
                    // one.
                    lastMessage = mAdapter!!.getItem(1)
                }
                loadMessages(lastMessage, type)
            }

            1 -> {
                var lastMessage: MessageInfo? = null
                if (mAdapter!!.itemCount > 0) {
                    lastMessage = mAdapter!!.getItem(mAdapter!!.itemCount - 1)
                }
                loadMessages(lastMessage, type)
            }
        }
    }

    /**
     * Loads a page through the kit. On success, if the unread banner is up and the list now holds
     * more items than the unread count, the count is zeroed and the banner is hidden. Errors are
     * ignored.
     */
    private fun loadMessages(lastMessage: MessageInfo?, type: Int) {
        if (chatManagerKit != null) {
            chatManagerKit!!.loadMessage(
                type,
                lastMessage,
                object : IUIKitCallback2<List<MessageInfo?>?>() {
                    override fun onSuccess(data: List<MessageInfo?>?) {
                        // For example, with 12 unread and the adapter growing to 13 items, the
                        // unread messages are all in the list, so the banner is no longer needed.
                        if (mJumpGroupUnReadMsgShow && mChatInfo != null) {
                            if (mAdapter!!.itemCount > mChatInfo!!.unReadMessageNum) {
                                mChatInfo!!.unReadMessageNum = 0
                                mJumpGroupUnReadMsgShow = false
                                hideJumpMessageLayouts()
                            }
                        }
                    }

                    override fun onError(
                        errCode: Int,
                        errMsg: String?,
                    ) {
                    }
                })
        }
    }

    /**
     * Enters multi-select mode: hides the keyboard, turns on checkboxes, pre-checks the
     * long-pressed message, refreshes the whole list and swaps the bottom input bar for the
     * forward and delete bar.
     */
    private fun multiSelectMessage(msg: MessageInfo) {
        if (mAdapter != null) {
            mInputView!!.hideKeyboard()
            mAdapter!!.setShowMultiSelectCheckBox(true)
            // The message that started multi-select is pre-checked, so the selection is never
            // empty at first.
            mAdapter!!.setItemChecked(msg.id)
            mAdapter!!.notifyDataSetChanged()
            setMultiSelectMessage()
        }
    }

    /**
     * Leaves multi-select mode: it hides checkboxes, restores the input bar and details icon,
     * hides the forward bar and cancel button, and clears the flag.
     */
    private fun resetMultiSelectState() {
        if (mAdapter != null) {
            mAdapter!!.setShowMultiSelectCheckBox(false)
            mAdapter!!.notifyDataSetChanged()
        }
        forwardLayout.visibility = GONE
        multipleSelectCancel!!.visibility = GONE
        chatDetailsAction.visibility = VISIBLE
        inputLayout.visibility = VISIBLE
        mMultipleSelectState = false
    }

    /**
     * Switches the UI into multi-select and rebinds the three action buttons each time. The input
     * bar becomes INVISIBLE, so it keeps its space while hidden.
     */
    private fun setMultiSelectMessage() {
        mMultipleSelectState = true
        forwardLayout.visibility = VISIBLE
        multipleSelectCancel!!.visibility = VISIBLE
        chatDetailsAction.visibility = GONE
        inputLayout.visibility = INVISIBLE
        // One-by-one forwarding rejects an empty selection and messages that failed to send. Above
        // FORWARD_MSG_NUM_LIMIT it offers merged forwarding instead, so 31 selected messages open
        // the limit dialog while 30 go straight to the picker.
        forwardOneByOneButton.setOnClickListener { v ->

            val messageInfoList: List<MessageInfo>? =
                mAdapter!!.getSelectedItem() as List<MessageInfo>?
            if (messageInfoList == null || messageInfoList.isEmpty()) {
                ToastUtils.showLong("请选择要转发的消息！")
                return@setOnClickListener
            }
            if (chatManagerKit!!.checkFailedMessageInfoList(messageInfoList)) {
                ToastUtils.showLong("发送失败消息不支持转发！")
                return@setOnClickListener
            }
            // The limit check comes after the failed-message check, so a large selection with a
            // failed message gets the failed-message toast first.
            if (messageInfoList.size > FORWARD_MSG_NUM_LIMIT) {
                showForwardLimitDialog(messageInfoList)
                return@setOnClickListener
            }
            startSelectForwardActivity(
                0,
                messageInfoList
            )
            resetMultiSelectState()
        }
        // Merged forwarding has no count limit. It still rejects an empty selection and messages
        // that failed to send.
        forwardMergeButton.setOnClickListener { v ->
            val messageInfoList: List<MessageInfo>? =
                mAdapter!!.getSelectedItem() as List<MessageInfo>?
            if (messageInfoList == null || messageInfoList.isEmpty()) {
                ToastUtils.showLong("请选择要转发的消息！")
                return@setOnClickListener
            }
            if (chatManagerKit!!.checkFailedMessageInfoList(messageInfoList)) {
                ToastUtils.showLong("发送失败消息不支持转发！")
                return@setOnClickListener
            }
            startSelectForwardActivity(
                1,
                messageInfoList
            )
            resetMultiSelectState()
        }
        // Deletion of the selection needs confirmation. Multi-select mode is left only after the
        // kit has been asked to delete, so a cancel keeps the selection intact.
        deleteButton.setOnClickListener { v ->
            val messageInfoList: List<MessageInfo>? =
                mAdapter!!.getSelectedItem() as List<MessageInfo>?
            if (messageInfoList == null || messageInfoList.isEmpty()) {
                ToastUtils.showLong("请选择要删除的消息！")
                return@setOnClickListener
            }
            // The arguments are the prompt, an empty subtitle, the flag, and the "cancel" and
            // "confirm" button texts. Only the sure_btn click proceeds.
            mContext.showTipDialog(
                "确认删除消息？",
                "",
                true,
                "取消",
                "确定"
            ) {
                if (it.id == com.pelsafen.base.R.id.sure_btn) {
                    if (chatManagerKit != null) {
                        chatManagerKit!!.deleteMessageInfoList(messageInfoList)
                        resetMultiSelectState()
                    }
                }
            }
        }
    }

    /**
     * Offered when one-by-one forwarding exceeds the limit. Confirming opens the picker in merged
     * mode (1) with the same messages and leaves multi-select.
     */
    private fun showForwardLimitDialog(messageInfoList: List<MessageInfo>) {
        mContext.showTipDialog(
            "转发消息过多，暂不支持逐条转发",
            "",
            true,
            "取消",
            "合并转发"
        ) {
            if (it.id == com.pelsafen.base.R.id.sure_btn) {
                startSelectForwardActivity(
                    1,
                    messageInfoList
                )
                resetMultiSelectState()
            }
        }
    }

    /**
     * Back handler contract: returns false after consuming Back to leave multi-select, and true
     * when the caller should handle Back normally.
     */
    fun multipleSelectOnBack(): Boolean {
        if (mMultipleSelectState) {
            resetMultiSelectState()
            return false
        }
        return true
    }

    /**
     * Dispatches a forward after the target has been picked. Mode 0 sends one by one, 1 merges,
     * and 2 sends the messages as new ones with no offline title. Any other mode does nothing and
     * never invokes the callback.
     */
    fun forwardMessage(
        msgInfoList: List<MessageInfo>, isGroup: Boolean, id: String?,
        offlineTitle: String?, forwardMode: Int, selfConversation: Boolean,
        callBack: IUIKitCallback2<MessageInfo>,
    ) {
        when (forwardMode) {
            0// 逐条发送转发
            -> chatManagerKit!!.forwardMessageOneByOne(
                msgInfoList,
                isGroup,
                id,
                selfConversation,
                callBack
            )

            1 -> chatManagerKit!!.forwardMessageMerge(
                msgInfoList,
                isGroup,
                id,
                offlineTitle,
                selfConversation,
                callBack
            )

            2 -> chatManagerKit!!.forwardMessageSend(
                msgInfoList,
                isGroup,
                id,
                selfConversation,
                callBack
            )
        }
    }

    /**
     * The getters below force-unwrap their views, so they throw if called before initViews.
     */
    override fun getForwardLayout(): LinearLayout {
        return mForwardLayout!!
    }

    override fun getForwardOneByOneButton(): TextView {
        return mForwardOneByOneButton!!
    }

    override fun getForwardMergeButton(): TextView {
        return mForwardMergeButton!!
    }

    override fun getDeleteButton(): TextView {
        return mDeleteButton!!
    }

    override fun getTitleText(): TextView {
        return titleText!!
    }

    override fun getChatDetailsAction(): ImageView {
        return chatDetailsImage!!
    }

    override fun getTvUserState(): TextView {
        return tvUserState!!
    }

    fun getChatTopLine(): View {
        return chatTopLine!!
    }

    override fun getConsultantInfoLayout(): ConsultantInfoLayout {
        return consultantInfoLayout!!
    }

    override fun getInputLayout(): InputLayout {
        return mInputView!!
    }

    override fun getMessageLayout(): MessageRecyclerView {
        return mMessageRecyclerView!!
    }

    /**
     * May be null until setChatManagerKit has supplied a conversation.
     */
    override fun getChatInfo(): ChatInfo? {
        return mChatInfo
    }

    override fun setChatInfo(chatInfo: ChatInfo) {
        mChatInfo = chatInfo
    }

    /**
     * Delegates to the recycler's immediate scroll. The input bar calls this through its message
     * handler.
     */
    fun scrollToEnd() {
        messageLayout.scrollToEnd()
    }

    /**
     * A message with no checkable text (non-text or null text) is allowed straight away. Otherwise
     * the three-argument overload runs inside a Drake Net scopeNetLife coroutine scope. The
     * callback's first argument being true means sending may proceed.
     */
    private fun checkMessageViolation(msg: MessageInfo, callback: (Boolean, String?) -> Unit) {
        val messageContent = getMessageContent(msg)
        if (messageContent.isEmpty()) {
            // 如果消息内容为空，直接允许发送
            callback(true, null)
            return
        }
        scopeNetLife { checkMessageViolation(this, messageContent, callback) }
    }

    /**
     * Only text and reply messages yield content; a null text becomes an empty string, as does
     * every other type.
     */
    internal fun getMessageContent(msg: MessageInfo): String {
        return when (msg) {
            is MessageTextBean -> msg.text ?: ""
            is MessageReplyBean -> msg.text ?: ""
            else -> ""
        }
    }

    /**
     * Sending passes up to three gates in order. First, a consult chat without permission shows a
     * dialog and stops. Second, between two non-consult users the per-peer free-message counter
     * can block. Third, the content check must pass before the kit sends.
     */
    override fun sendMessage(msg: MessageInfo, retry: Boolean) {

        if (showConsultDialog()) {
            return
        }
        val user = UserManager.get()
        // A missing user or peer is treated as "2", so the free-message limit also applies when
        // either side is unknown.
        val fromUserIsConsult = user?.is_consult ?: "2"
        val toUserIsConsult = mChatInfo?.otherUserInfo?.is_consult ?: "2"
        if (fromUserIsConsult == "2" && toUserIsConsult == "2") {
            val userId = mChatInfo?.id ?: ""
            if (userId.isNotEmpty()) {
                // This only reads the per-peer counter. It is a JSON object in MMKV under
                // "user_to_user_msg_num", keyed by peer id and defaulting to "{}".
                val mmkv = MMKV.defaultMMKV()
                val userToUserNumJson = mmkv?.getString("user_to_user_msg_num", "{}")
                // Gson parses numbers as Double, so counts are converted back to Int
                val userToUserNum: Map<Any?, Int> =
                    try {
                        // Parse failures and a null result both fall back to an empty map, which
                        // means a count of 0 and no block.
                        GsonUtils.fromJson(userToUserNumJson, Map::class.java)
                            ?.mapValues { (it.value as? Double)?.toInt() ?: 0 }
                            ?: mutableMapOf()
                    } catch (e: Exception) {
                        mutableMapOf()
                    }
                // For example, a stored {"u1": 3.0} gives 3 for peer "u1". If
                // Tools.CHAT_FREE_TIMES is 3 or less the send is blocked, otherwise it continues.
                val currentCount = userToUserNum[userId] ?: 0
                val maxCount = Tools.CHAT_FREE_TIMES
                Log.d(
                    "ChatLimit",
                    "用户${UserManager.get()?.id} 对用户${userId} 的连续发送次数: $currentCount, 限制: $maxCount"
                )
                if (currentCount >= maxCount) {
                    mContext.showTipDialog(
                        "为防止过度骚扰，对方回复你之后方可继续发送消息！",
                        null,
                        false,
                        null,
                        "我知道了"
                    )
                    return
                }
            }
        }
        // Only when the check passes does the kit send. SendMessageCallback receives both consult
        // flags and this view. A failed check shows the returned text in a single-button dialog.
        checkMessageViolation(msg) { violation, errorStr ->
            if (violation) {
                chatManagerKit!!.sendMessage(msg, retry, SendMessageCallback(fromUserIsConsult,toUserIsConsult,this))
            } else {
                mContext.showTipDialog(
                    errorStr!!,
                    null,
                    false,
                    null,
                    "我知道了"
                ) { }
            }
        }
    }

    /**
     * Consult chats compare the remaining time, divided by 60, against 10. Below 10 they offer
     * ordering more time, and at 10 or more they ask for plain confirmation. Non-consult chats use
     * showCallTipDialog, whose confirm value becomes the hang-up time.
     */
    override fun senCall(callType: TUICallDefine.MediaType) {
        if (chatInfo?.isConsult == true){
            val remainTime = chatInfo?.remainTime ?: 0
            // For example, remainTime 300 gives 5.0, which is below 10 and shows the top-up
            // dialog. remainTime 900 gives 15.0 and shows the confirmation dialog. Zero or
            // negative values give 0.
            val remainMinutes = if (remainTime > 0) {
                remainTime / 60f
            } else {
                0f
            }
            // With 0 minutes left the left button reads "cancel" and no call can be started from
            // this dialog. With some time left it reads "continue call".
            if (remainMinutes < 10f ) {
                mContext.showTipDialog(
                    "当前剩余咨询时长为${remainMinutes}分钟，请尽快下单购买咨询时长！",
                    null,
                    false,
                    if (remainMinutes > 0f) "继续通话" else "取消",
                    "去下单"
                ) {
                    // The confirm button opens the consultant recharge dialog for the peer's
                    // settings and, after recharging, runs senCallConsultState in a scopeNetLife
                    // scope. Nothing happens if the peer has no settings.
                    if (it.id == com.pelsafen.base.R.id.sure_btn) {
                        chatInfo?.otherUserInfo?.userset?.let {
                            (mContext as FragmentActivity).showConsultantRechargeDialog(it) {
                                scopeNetLife { senCallConsultState(this) }
                            }
                        }
                    } else if (remainMinutes > 0f) {
                        // The call's hang-up time is set to the remaining consult time and the
                        // scene is marked Consultant before TUICallKit dials the single peer.
                        CallManager.instance.setCallHangupTime(chatInfo?.remainTime ?: 0)
                        CallManager.instance.callState.callScene.set(CallState.CallScene.Consultant)
                        val otherUsers: MutableList<String?> = java.util.ArrayList()
                        otherUsers.add(mChatInfo?.id.pk())
                        TUICallKit.createInstance(mContext).calls(
                            otherUsers,
                            callType,
                            null,
                            SenCallFirstCallback()
                        )
                    }
                }
                return
            }else {
                // Enough time remains, so a one-button-path confirmation starts the consultant
                // call. The prompt says voice for Audio and video otherwise.
                mContext.showTipDialog(
                    "当前剩余咨询时长为${remainMinutes}分钟，确认要发起${if (callType == TUICallDefine.MediaType.Audio) "语音" else "视频"}咨询吗？"
                ) {
                    if (it.id == com.pelsafen.base.R.id.sure_btn) {
                        CallManager.instance.setCallHangupTime(chatInfo?.remainTime ?: 0)
                        CallManager.instance.callState.callScene.set(CallState.CallScene.Consultant)
                        val otherUsers: MutableList<String?> = java.util.ArrayList()
                        otherUsers.add(mChatInfo?.id.pk())
                        TUICallKit.createInstance(mContext).calls(
                            otherUsers,
                            callType,
                            null,
                            SenCallSecondCallback()
                        )
                    }
                }
                return
            }
        }
        // Normal calls use the value returned by the tip dialog as the hang-up time and the Normal
        // scene. Its recharge action opens the general recharge dialog with an empty callback.
        mContext.showCallTipDialog(callType, sureCall = {
            CallManager.instance.setCallHangupTime(it.toInt())
            CallManager.instance.callState.callScene.set(CallState.CallScene.Normal)
            val otherUsers: MutableList<String?> = java.util.ArrayList()
            otherUsers.add(mChatInfo?.id.pk())
            TUICallKit.createInstance(mContext).calls(
                otherUsers,
                callType,
                null,
                SenCallThirdCallback()
            )
        }, rechargeCall = {
            (mContext as FragmentActivity).showRechargeDialog { }
        })
    }

    /**
     * Leaving the window ends the chat session, so recording and playback stop even without an
     * explicit exit.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exitChat()
    }

    /**
     * Stops any voice recording and playback, then marks the conversation read if both the kit and
     * the chat info are set.
     */
    override fun exitChat() {
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
        if (chatManagerKit != null && mChatInfo != null) {
            chatManagerKit!!.markMessageAsRead(mChatInfo!!.id)
        }
    }


    /**
     * Returns true, blocking the send, only for a consult chat whose permissionState is 0. In that
     * case it also shows a dialog whose confirm button opens the consultant recharge flow.
     */
    private fun showConsultDialog(): Boolean {
        if (mChatInfo?.isConsult == true) {
            // A null permissionState does not equal 0, so it lets the send through.
            if (mChatInfo?.permissionState == 0){
                mContext?.let {
                    it.showTipDialog(
                        "免费次数已用完，请下单后继续咨询",
                        null,
                        false,
                        null,
                        "确认"
                    ) {
                        if (it.id == com.pelsafen.base.R.id.sure_btn) {
                            chatInfo?.otherUserInfo?.userset?.let {
                                (mContext as FragmentActivity).showConsultantRechargeDialog(it) {
                                    //咨询师充值
                                    scopeNetLife { showConsultDialogState(this) }
                                }
                            }
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Posts a WorldChannelMessage with cmd "1", the peer id and the given state to the public
     * group through IMSDKManger.
     */
    fun sendConsultOrder(state: String) {
        val message = WorldChannelMessage()
        message.userId = mChatInfo?.id
        message.cmd = "1"
        message.message = state
        IMSDKManger.sendPublicGroup(message, SendConsultOrderCallback())
    }

    /**
     * Every new touch first clears any text selection inside message bubbles. The event is still
     * dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            mAdapter?.resetSelectableText()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Does nothing when no listener is registered.
     */
    private fun startSelectForwardActivity(mode: Int, msgList: List<MessageInfo>) {
        if (mForwardSelectActivityListener != null) {
            mForwardSelectActivityListener!!.onStartForwardSelectActivity(mode, msgList)
        }
    }

    fun setForwardSelectActivityListener(listener: ForwardSelectActivityListener?) {
        mForwardSelectActivityListener = listener
    }

    /**
     * Implemented by the host to open a forward-target picker. The mode follows forwardMessage's
     * numbering.
     */
    interface ForwardSelectActivityListener {
        fun onStartForwardSelectActivity(mode: Int, msgList: List<MessageInfo>)
    }

    companion object {
        /**
         * The maximum number of messages that can be forwarded one by one. Larger selections are
         * only offered merged forwarding.
         */
        private const val FORWARD_MSG_NUM_LIMIT = 30
    }


}
