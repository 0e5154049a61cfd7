/*
 * Runs a one-to-one chat screen. It reads the peer ID, unread count and draft from the launching
 * intent and fills one ChatInfo, which it hands to both the C2CChatManagerKit and the chat view.
 * It then connects their callbacks to the title, the status label and the input hint. A network
 * coroutine loads the peer's profile: a consultant peer also gets package, free-consult and
 * order-state requests that set permissionState, while any other peer gets a distance label.
 * onPause stores the input draft, and onDestroy saves the last viewed message before the manager
 * tears the chat down. Entry goes through launch, which filters youth mode and self-chat before
 * handing off to an IM login callback.
 */
package com.example.confide.im

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.TipUtils
import com.example.confide.R
import com.example.confide.databinding.ActivityC2cChatBinding
import com.example.confide.im.bean.ChatInfo
import com.example.confide.im.bean.DraftInfo
import com.example.confide.im.bean.IMMemberInfo
import com.example.confide.im.bean.MessageCallingBean
import com.example.confide.im.bean.MessageInfo
import com.example.confide.im.bean.MessageTipsBean
import com.example.confide.im.input.ChatView
import com.example.confide.im.listener.IUIKitCallback2
import com.example.confide.im.rxjava.RxViewUtil
import com.example.confide.im.utils.AndroidBug5497Workaround
import com.example.confide.im.utils.C2CChatManagerKit
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.ui.activity.mood.HomePageActivity
import com.example.confide.ui.adapter.TextBulletinAdapter
import com.example.confide.ext.showIMDetailsDialog
import com.example.confide.ext.showConsultantRechargeDialog
import com.pelsafen.api.UserManager
import com.pelsafen.api.WorldChannelMessage
import com.pelsafen.api.consultRemainNum
import com.pelsafen.api.consultantISOrder
import com.pelsafen.api.getConsultantPackage
import com.pelsafen.api.getRollingChat
import com.pelsafen.api.getUserInfoById
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.gone
import com.pelsafen.extension.start
import com.pelsafen.utils.SPUtil
import me.bakumon.library.view.BulletinView

class C2CChatActivity : BaseActivity<ActivityC2cChatBinding>() {
    /**
     * The peer's IM ID from the "UserID" extra, or null when the extra is absent; the profile
     * request and the avatar click fall back to 0 when turning it into a number.
     */
    val userID: String? by lazy { intent.getStringExtra("UserID") }
    private val unReadMsgNum: Int by lazy { intent.getIntExtra("UnReadMsgNum", 0) }
    /**
     * API 33 and later use the typed getParcelableExtra overload, because the untyped one is
     * deprecated there; older releases only have the untyped form.
     */
    private val draftInfo: DraftInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            "DraftInfo", DraftInfo::class.java
        ) else intent.getParcelableExtra(
            "DraftInfo"
        )
    }
    /**
     * The single state object for this chat: the view, managerKit and the callbacks below all read
     * and write it, and internal visibility lets other classes in the module reach it too.
     */
    internal val chatInfo = ChatInfo()
    internal val managerKit = C2CChatManagerKit()
    /**
     * These two fields keep the forward mode and selected messages most recently passed by the
     * chat view's forward-select listener.
     */
    private var mForwardMode = 0

    private var mForwardSelectMsgInfoList: List<MessageInfo>? = null


    override fun getViewBinding(): ActivityC2cChatBinding {
        return ActivityC2cChatBinding.inflate(layoutInflater)
    }

    override fun initView() {
        AndroidBug5497Workaround.assistActivity(this)
        // chatInfo must be filled before managerKit and the view receive it, so that both start
        // with the peer ID, unread count and draft.
        chatInfo.id = userID
        chatInfo.unReadMessageNum = unReadMsgNum
        chatInfo.draft = draftInfo
        managerKit.chatInfo = chatInfo
        managerKit.setC2CNotifyHandler(object : C2CChatManagerKit.C2CNotifyHandler {
            override fun onFriendNameChanged(newName: String?) {
                binding.c2cChatView.titleText.text = newName
            }

            // Only a non-consult chat with an ordinary message (not a tips or calling bean) logs
            // anything here; every other case falls through with no effect.
            override fun onNewMessage(messageInfo: MessageInfo) {
                binding.apply {
                    // 普通消息已在addMessageAfterPreProcess里处理，这里只打日志
                    if (!chatInfo.isConsult && messageInfo !is MessageTipsBean && messageInfo !is MessageCallingBean) {
                        Log.d("ChatLimit", "收到用户${chatInfo.id}的回复，此回调不做任何处理，已在addMessageAfterPreProcess里处理了")
                    }
                }
            }


            override fun sendMessageSuccess() {
                // permissionState is -1 when an order is active and 0 when no free consults are
                // left, so only a positive count triggers a deduction. For example, remain_num 3
                // gives state 3, and each successful send then starts the deduction request.
                if (chatInfo.isConsult && chatInfo.permissionState > 0) {
                    scopeNetLife(block = C2CChatActivityDeductFreeConsultRequest(this@C2CChatActivity))
                }

            }

            override fun notifyPublicWorldChannel(order: WorldChannelMessage) {
                // 世界频道回调函数
                // 当前用户的实体也要更新
                // 通过cmd和userID进行判断
                if (order.userId == UserManager.get()?.id.toString() && order.cmd == "1") {
                    chatInfo?.selfUserInfo?.is_order = pk(order.message)
                    // The status label changes only when the peer is a consultant. It uses the
                    // same three-way choice as the initial profile load: "0" is green, while "1"
                    // and any other value are red.
                    if (chatInfo?.otherUserInfo?.is_consult == "1") {
                        if (chatInfo?.otherUserInfo?.is_order == "0") {
                            //未接单状态显示可接单
                            binding.c2cChatView.tvUserState!!.text = "可接单"
                            binding.c2cChatView.tvUserState!!.setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.color_16CC22
                                )
                            )
                        } else if (chatInfo?.otherUserInfo?.is_order == "1") {
                            //接单状态显示接单中
                            binding.c2cChatView.tvUserState!!.text = "接单中"
                            binding.c2cChatView.tvUserState!!.setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.color_FF1C1C
                                )
                            )
                        } else {
                            binding.c2cChatView.tvUserState!!.text = "忙碌中"
                            binding.c2cChatView.tvUserState!!.setTextColor(
                                ContextCompat.getColor(
                                    mContext, R.color.color_FF1C1C
                                )
                            )
                        }
                    }
                }
            }

            /**
             * 未读消息总数发生变化时的回调
             * @param totalUnreadCount 未读消息总数
             */
            override fun onTotalUnreadMessageCount(totalUnreadCount: Long) {}
        })
        binding.apply {
            c2cChatView.setChatInfo(chatInfo)
            RxViewUtil.clicks(c2cChatView.chatDetailsAction) {
                chatInfo.otherUserInfo?.run {
                    // The first flag tells the dialog whether the peer is blacklisted (is_black ==
                    // 1). The second tells it whether the current user is a consultant who is
                    // taking orders. The dialog returns an action index, handled below.
                    showIMDetailsDialog(
                        is_black == 1,
                        chatInfo.selfUserInfo.is_consult == "1" && chatInfo.selfUserInfo.is_order == "1"
                    ) {
                        when (it) {
                            0 -> showTipDialog(
                                "确定清空聊天记录吗？"
                            ) {
                                // History is cleared only when the confirm button was pressed; any
                                // other button just closes the dialog.
                                if (it.id == com.pelsafen.base.R.id.sure_btn) {
                                    IMSDKManger.clearHistoryMessage(
                                        this@run.id.toString(),
                                        false
                                    )
                                }

                            }


                            1 -> {
                                Intent(
                                    this@C2CChatActivity,
                                    UserComplaintActivity::class.java
                                ).apply {
                                    putExtra("ID", chatInfo.id)
                                }.run {
                                    startActivity(this)
                                }
                            }

                            2 -> {
                                // The request receives both the activity and the peer's info
                                // object (this@run), so it can act on the peer's current blacklist
                                // state.
                                scopeDialog(block = C2CChatActivityToggleBlacklistRequest(this@C2CChatActivity, this@run))

                            }

                            3 -> {
                                scopeDialog(block = C2CChatActivityCloseOrderRequest(this@C2CChatActivity))
                            }

                            4 -> {
                                Intent(
                                    this@C2CChatActivity,
                                    HomePageActivity::class.java
                                ).apply {
                                    putExtra(
                                        "ID",
                                        chatInfo.id.toInt()
                                    )
                                }.run {
                                    startActivity(this)
                                }
                            }


                        }
                    }
                }
            }
            // titleText is only bound to a click handler here; the lambda just evaluates userID.
            RxViewUtil.clicks(c2cChatView.titleText) { userID }
            //处理相关监听事件
            val chatMessageLayout = c2cChatView.messageLayout
            chatMessageLayout.setOnItemClickListener(C2CChatActivityMessageClickListener(this@apply, this@C2CChatActivity))
            c2cChatView.consultantInfoLayout.setOnIvAvatarClickListener {
                start(HomePageActivity::class.java) {
                    putExtra("ID", userID?.toInt() ?: 0)
                }
            }
            c2cChatView.consultantInfoLayout.setOnOrderClickListener {
                // Only a peer in state "0" (available) opens the recharge dialog, and only when
                // package settings (userset) were loaded. If userset is null, the tap does
                // nothing. Confirming in the dialog starts the place-order request.
                if (chatInfo.otherUserInfo?.is_order == "0") {
                    chatInfo.otherUserInfo?.userset?.let { it1 ->
                        showConsultantRechargeDialog(
                            it1
                        ) {
                            scopeNetLife(block = C2CChatActivityPlaceOrderRequest(this@C2CChatActivity, this@apply))
                        }
                    }
                } else {
                    // For any state other than "0", a tip explains why no order can be placed: "1"
                    // means the consultant is taking orders, and anything else means busy.
                    val string =
                        if (chatInfo.otherUserInfo?.is_order == "1") "咨询师接单中" else "咨询师忙碌中"
                    showTipDialog(string, null, false) {
                    }
                }
            }
            c2cChatView.setForwardSelectActivityListener(object : ChatView.ForwardSelectActivityListener {
                override fun onStartForwardSelectActivity(
                    forwardMode: Int, mergerElem: List<MessageInfo>
                ) {
                    // The view reports the chosen forward mode and messages here, and the activity
                    // keeps them in its own fields.
                    mForwardMode = forwardMode
                    mForwardSelectMsgInfoList = mergerElem
                }
            })
            c2cChatView.setChatManagerKit(managerKit)
        }
        scopeNetLife {
            // A missing or null userID requests profile 0, because userID?.toInt() falls back to
            // 0.
            getUserInfoById(userID?.toInt() ?: 0).let { bean ->
                // 如果是咨询，先获取咨询套餐设置状况
                if (bean.data?.info?.is_consult == "1") {
                    binding.apply {
                        c2cChatView.getChatTopLine().gone()
                        // The package is fetched into userset before setOtherUserInfo, so the info
                        // stored in chatInfo already carries it when the order click reads it.
                        bean.data?.info?.userset = getConsultantPackage(pk(userID)).data
                    }
                    chatInfo.setOtherUserInfo(bean.data)
                    // 获取免费咨询次数
                    chatInfo.remainTime = consultRemainNum(chatInfo.otherUserInfo?.id.toString())?.data?.toInt() ?: 0
                    binding.c2cChatView.consultantInfoLayout.setConsultantInfo(this@C2CChatActivity.chatInfo.otherUserInfo)
                    // 设置聊天界面顶部的提示
                    if (chatInfo.otherUserInfo?.is_order == "0") {
                        //未接单状态显示可接单
                        binding.c2cChatView.tvUserState!!.text = "可接单"
                        binding.c2cChatView.tvUserState!!.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.color_16CC22
                            )
                        )
                    } else if (chatInfo.otherUserInfo?.is_order == "1") {
                        //接单状态显示接单中
                        binding.c2cChatView.tvUserState!!.text = "接单中"
                        binding.c2cChatView.tvUserState!!.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.color_FF1C1C
                            )
                        )
                    } else {
                        binding.c2cChatView.tvUserState!!.text = "忙碌中"
                        binding.c2cChatView.tvUserState!!.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.color_FF1C1C
                            )
                        )
                    }

                    // 判断是否可向该用户发起咨询
                    val order = consultantISOrder(chatInfo.otherUserInfo?.id.toString())
                    // With an active order, free-consult counting does not apply: the state
                    // becomes -1 and the hint is cleared. Otherwise the remaining count becomes
                    // the state and is shown in the hint. For example, remain_num 2 gives a hint
                    // with 2 left, and sends then deduct while the state stays above 0.
                    if (order?.data?.is_order == true){
                        chatInfo.permissionState = -1
                        binding.c2cChatView.inputLayout.setEditHint("")
                    } else {
                        chatInfo.permissionState = order?.data?.remain_num ?: 0
                        binding.c2cChatView.inputLayout.setEditHint("今日免费咨询剩余${chatInfo.permissionState}次")
                    }
                } else {
                    chatInfo.setOtherUserInfo(bean.data)
                    // Distances under 1000 are shown in metres, and larger ones in whole
                    // kilometres by integer division. For example, 850 gives "850m" and 2600 gives
                    // "2km". A missing meter value gives "0m".
                    val distance = bean.data?.meter ?: 0L
                    val distanceDesc = if (distance < 1000) {
                        "${distance}m"
                    } else {
                        "${distance / 1000}km"
                    }
                    binding.apply {
                        c2cChatView.tvUserState!!.gone()
                        c2cChatView.tvUserState!!.text = "距你$distanceDesc"
                        c2cChatView.tvUserState!!.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_999999
                            )
                        )
                    }
                    // A missing is_consult counts as "2", so the reset applies to plain users and
                    // to sessions without a loaded user. It runs on the main looper 300 ms after
                    // the profile arrives.
                    if ((UserManager.get()?.is_consult ?: "2") == "2") {
                        // 如果本身是用户，打开会话后重置消息计数
                        Handler(Looper.getMainLooper()).postDelayed({
                            managerKit.checkAndResetMessageCountOnOpen()
                        }, 300)
                    }
                }
            }
        }
        // The title can also be set by onFriendNameChanged and isFriend, and whichever callback
        // arrives last wins; load errors are ignored here.
        managerKit.loadUserInfo(object : IUIKitCallback2<IMMemberInfo?>() {
            override fun onSuccess(memberInfo: IMMemberInfo?) {
                chatInfo.chatName = memberInfo?.nickName
                binding.c2cChatView.titleText.text = memberInfo?.nickName
            }

            override fun onError(errCode: Int, errMsg: String) {}
        })
        // Tying the callback to this activity's lifecycle removes it automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, mBackPressedCallback)
        initBulletinView()
    }

    private fun initBulletinView() {

        scopeNetLife {
            // Layouts without the bulletin view skip the rolling-chat request entirely.
            val bulletinView = findViewById<BulletinView>(R.id.chat_bulletin_view) ?: return@scopeNetLife
            //请求通知数据
            getRollingChat().let { bean ->
                val list = ArrayList<String>()
                bean.data?.let { list1 ->
                    for (item in list1) {
                        list.add(item.title)
                    }
                }
                if (list.isNotEmpty()) {
                    // Flipping stops and old child views are removed before the new adapter is
                    // set, so titles from an earlier load do not mix with the new ones.
                    bulletinView.stopFlipping()
                    bulletinView.removeAllViews()
                    bulletinView.setAdapter(
                        TextBulletinAdapter(
                            this@C2CChatActivity, list, R.layout.simple_item_four
                        )
                    )
                    bulletinView.setOnBulletinItemClickListener {
                        bean.data?.get(it)?.jumpType
                    }
                } else {
                    // An empty or missing list hides the bulletin instead of showing an empty
                    // strip.
                    bulletinView.gone()
                }

            }

        }
    }

    /**
     *
     * 查询是否是好友关系
     * 标题依次取备注、昵称或账号
     */
    fun isFriend(imMemberInfo: IMMemberInfo?) {
        managerKit.isFriend(imMemberInfo, object : IUIKitCallback2<IMMemberInfo?>() {
            override fun onSuccess(data: IMMemberInfo?) {
                if (!TextUtils.isEmpty(data?.remark)) {
                    binding.c2cChatView.titleText.text = data?.remark
                    return
                }
                if (!TextUtils.isEmpty(data?.nickName)) {
                    binding.c2cChatView.titleText.text = data?.nickName
                    return
                }
                // When remark, nickname and account are all empty, the title keeps whatever text
                // it had.
                if (!TextUtils.isEmpty(data?.account)) {
                    binding.c2cChatView.titleText.text = data?.account
                    return
                }
            }

            override fun onError(errCode: Int, errMsg: String) {}
        })
    }

    override fun onPause() {
        super.onPause()
        //页面处于非可见状态的时候，设置输入框草稿
        binding.c2cChatView.inputLayout.setDraft()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The last viewed message ID is saved before destroyChat runs, while the manager still
        // holds this chat's state.
        managerKit.saveLastViewMessageId()
        managerKit.destroyChat()
    }

    private val mBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The activity finishes only when multipleSelectOnBack returns true. Because this
            // callback is always enabled, a false result consumes the back press without leaving
            // the screen.
            if (binding.c2cChatView.multipleSelectOnBack()) {
                this@C2CChatActivity.finish()
            }
        }
    }


    companion object {

        fun launch(
            context: Context, c2cId: String,
            unReadMsgNum: Int = 0,
            draftInfo: DraftInfo? = null
        ) {
            // Any nonzero "YOUNG_OPEN" preference (youth mode) blocks opening a chat and shows a
            // toast instead.
            if (SPUtil.get("YOUNG_OPEN",0) != 0) {
                TipUtils.toast("青少年模式下不允许此操作")
                return
            }
            // Opening a chat with oneself returns silently. If no user is logged in, the
            // comparison is against the string "null".
            if ("${UserManager.get()?.id}" == c2cId) {
                return
            }
            // The chat is not opened here; the login callback receives all the launch arguments
            // and carries them forward.
            IMSDKManger.login(C2CChatActivityLaunchLoginCallback(context, c2cId, unReadMsgNum, draftInfo))
        }
    }

    internal fun sendConsultOrder(orderState:String) {
        // The broadcast uses cmd "1" with the order state as its message, which is the same
        // command notifyPublicWorldChannel listens for.
        val message = WorldChannelMessage()
        message.userId = userID
        message.cmd = "1"
        message.message = orderState
        IMSDKManger.sendPublicGroup(message, C2CChatActivityConsultOrderSendCallback())
    }
}
