/*
 * Shows a paged list of the user's past confiding records, binding each PourBean row to its date,
 * avatar, nickname and formatted call duration, with voice-call, chat and report actions on the
 * row. Pull-to-refresh and load-more both go through getData, which fetches the page at the
 * layout's current index, adds it to the list, and ends the refresh or load-more state from
 * hasMore. Voice calls are set up on the shared CallManager before TUICallKit dials. Chat opens
 * directly for paid records and otherwise only after a confirm dialog and a successful reduceMoney
 * deduction.
 */
package com.example.confide.ui.activity.confiding

import android.content.Intent
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ItemConfidingRecordBinding
import com.example.confide.ext.informationComplete
import com.example.confide.ext.showCallTipDialog
import com.example.confide.ext.showRechargeDialog
import com.example.confide.im.C2CChatActivity
import com.example.confide.im.UserComplaintActivity
import com.pelsafen.api.PourBean
import com.pelsafen.api.UserManager
import com.pelsafen.api.getConfigNum
import com.pelsafen.api.reduceMoney
import com.pelsafen.api.userPourList
import com.pelsafen.base.BaseListActivity
import com.pelsafen.extension.formatTime
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.pk
import com.pelsafen.ext.showTipDialog
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.state.CallState

/**
 * 倾诉记录
 */
class ConfidingRecordActivity : BaseListActivity() {
    override fun title(): String {
        return "倾诉记录"
    }

    /**
     * Sets the colours, registers the single row type with its binding, wires refresh and
     * load-more to getData, then starts the first load.
     */
    override fun iniView() {
        topBar.setBackgroundColor(getColor(R.color.backGroundWhite))
        refreshLayout.setBackgroundColor(getColor(R.color.backGround))
        recyclerView.setBackgroundColor(getColor(R.color.backGround))
        // Inside setup and onBind the receiver `this` is the adapter or view holder, so the
        // activity is captured here to reach its dialogs and extensions.
        val activity = this
        recyclerView.linear().setup {
            addType<PourBean>(R.layout.item_confiding_record)
            onBind {
                val bindings = getBinding<ItemConfidingRecordBinding>()
                val model = getModel<PourBean>()
                bindings.run {
                    tvTime.text = formatTime(model.create_time, "yyyy.MM.dd")
                    ivAvatar.load(model.pour_user?.avatar)
                    tvUserName.text = model.pour_user?.nickname
                    // times is the call duration in seconds
                    val callSeconds = model.times.toFloat().toLong()
                    tvCallTime.text = "已通话：${String.format("%02d:%02d:%02d", callSeconds / 3600, callSeconds % 3600 / 60, callSeconds % 60)}"
                    tvVoiceCall.onClick {
                        // The first lambda gets a seconds value that becomes the call's hang-up
                        // time. The second lambda opens the recharge dialog.
                        activity.showCallTipDialog(TUICallDefine.MediaType.Audio, { seconds ->
                            val id = model.pour_user?.id
                            // No call is placed when the record has no pour user id.
                            id?.let {
                                // These are set on the shared CallManager before calls so that
                                // they apply to the call started just below.
                                CallManager.instance.setCallHangupTime(seconds)
                                CallManager.instance.callState.callScene.set(CallState.CallScene.Normal)
                                val receivers = mutableListOf<String>()
                                // The call goes to one receiver: the pour user's id as a string.
                                receivers.add(id.toString())
                                val call = TUICallKit.createInstance(activity)
                                call.calls(
                                    receivers, TUICallDefine.MediaType.Audio,
                                    null, object : TUICommonDefine.Callback {
                                        override fun onSuccess() {

                                        }

                                        override fun onError(errCode: Int, errMsg: String?) {

                                        }
                                    })
                            }
                        }, {
                            activity.showRechargeDialog {

                            }
                        })
                    }
                    tvImChat.onClick {
                        // Nothing happens unless informationComplete returns true.
                        if (activity.informationComplete()) {
                            // is_pay of 1 opens the chat at once. Any other value goes through the
                            // configured alert and a deduction first.
                            if (model.is_pay == 1) {
                                C2CChatActivity.launch(activity, model.pour_user!!.id.toString())
                            } else {
                                activity.scopeNetLife {
                                    // The dialog text is the alert_sixin config value, passed
                                    // through pk().
                                    val content = getConfigNum().data?.alert_sixin.pk()
                                    activity.showTipDialog(content, sureText = "确认") {
                                        // Only the sure button goes on to the deduction.
                                        if (it.id == com.pelsafen.base.R.id.sure_btn) {
                                            // A missing user or money value counts as 0, which
                                            // sends the user to recharge first.
                                            if ((UserManager.get()?.money?.toFloat() ?: 0f) > 0) {
                                                activity.scopeDialog {
                                                    // The chat opens only when the deduction returns
                                                    // code 1. Any other code leaves the user on this
                                                    // list.
                                                    val code = reduceMoney(model.pour_user!!.id.toString()).code
                                                    if (code == 1) {
                                                        C2CChatActivity.launch(activity, model.pour_user!!.id.toString())
                                                    }
                                                }
                                            } else {
                                                // After the recharge dialog's callback, the same
                                                // deduction is tried and the chat opens on code 1.
                                                activity.showRechargeDialog {
                                                    activity.scopeDialog {
                                                        val code = reduceMoney(model.pour_user!!.id.toString()).code
                                                        if (code == 1) {
                                                            C2CChatActivity.launch(activity, model.pour_user!!.id.toString())
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    tvReport.onClick {
                        val intent = Intent(activity, UserComplaintActivity::class.java)
                        // The complaint screen receives the pour user's id under the "ID" extra.
                        intent.putExtra("ID", model.pour_user!!.id.toString())
                        activity.startActivity(intent)
                    }
                }
            }
        }
        refreshLayout.onRefresh {
            getData()
        }
        refreshLayout.onLoadMore {
            getData()
        }
        // Called directly for the initial load. Later pages come from the refresh and load-more
        // callbacks above.
        refreshLayout.getData()
    }

    override fun PageRefreshLayout.getData() {
        scopeNetLife {
            // index is the page number kept by PageRefreshLayout, so refresh and load-more ask for
            // different pages through the same call.
            val pbList = userPourList(this@getData.index)
            this@getData.addData(pbList.data?.data)
            refreshLayout.finishRefresh()
            // A missing data object counts as no more pages, so load-more is closed off.
            if (pbList.data?.hasMore() == true) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
