/*
 * Shows a paged list of system messages and sends a tapped message to another screen chosen by its
 * type and jump fields. The adapter's click handler first marks the item read in the list, then
 * branches on type: fixed screens, a web page or named activity for type 3, a WeChat transfer
 * confirmation for type 6, or a server read report for other types. Refresh and load-more both go
 * through getData, which loads the layout's current page and closes its loading state. onResume
 * starts a full refresh, so the list reloads each time the screen is shown.
 */
package com.example.confide.ui.activity.message

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.ext.systemMessageAdapter
import com.example.confide.im.C2CChatActivity
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.activity.NoticeDetailsActivity
import com.example.confide.ui.activity.mine.FeedbackRecordActivity
import com.example.confide.ui.activity.mine.MineBalanceActivity
import com.example.confide.ui.activity.mine.ReportRecordActivity
import com.example.confide.ui.activity.mood.StateDetailsActivity
import com.example.confide.utils.MarketUtils
import com.example.confide.utils.WechatManager
import com.pelsafen.api.getApplyConfirm
import com.pelsafen.api.getSystemDetails
import com.pelsafen.api.getSystemList
import com.pelsafen.api.updateReadJump
import com.pelsafen.base.BaseListActivity
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.changeData
import com.pelsafen.extension.start
import java.net.URLEncoder

/**
 * 系统消息列表
 */
class SystemMessageActivity : BaseListActivity() {

    override fun title() = "系统消息"
    /**
     * Assigned in iniView and read inside its own click lambda, which only runs on a tap after the
     * assignment has finished.
     */
    private lateinit var adapter: BindingAdapter
    override fun iniView() {
        topBar.setBackgroundColor(getColor(R.color.backGround))
        refreshLayout.setBackgroundColor(getColor(R.color.backGround))
        recyclerView.setBackgroundColor(getColor(R.color.backGround))
        adapter = recyclerView.systemMessageAdapter {
            // Setting status and calling changeData shows the item as read at once, without
            // waiting for a reload.
            it.status = 1
            adapter.changeData(it)
            when (it.type) {
                1, 2 ->
                    start<StateDetailsActivity> { _ ->
                        putExtra("ID", it.bind_id)
                        putExtra("commentIds", it.bind_id_sub.toString())
                    }

                3 -> {
                    val jumpType = it.jumpType
                    // Null jump fields become empty strings, so the contains checks and parameter
                    // parsing below never get null.
                    val jumpUrl = it.jumpUrl ?: ""
                    val jumpParam = it.jumpParam ?: ""

                    when (jumpType) {
                        1 -> {
                            // The details request runs in a lifecycle-bound coroutine, and
                            // navigation on the next line does not wait for its result.
                            scopeNetLife {
                                getSystemDetails(it.bind_id.toString())
                            }
                            NoticeDetailsActivity.forwardUrl(this@SystemMessageActivity, jumpUrl)
                        }

                        2 -> {
                            scopeNetLife {
                                getSystemDetails(it.bind_id.toString())
                            }
                            try {
                                val params = MarketUtils.parseQueryParams(jumpParam)

                                when {
                                    // Matching is by substring and in this order, so any jumpUrl
                                    // containing this text goes to the chat screen.
                                    jumpUrl.contains("C2CChatActivity") -> {
                                        val userId = params["user_id"] ?: params["user_id"] ?: ""
                                        if (userId.isNotEmpty()) {
                                            C2CChatActivity.launch(this@SystemMessageActivity, userId)
                                        } else {
                                            showTipDialog("用户ID不能为空", cancelable = false, sureText = "我知道了")
                                        }
                                    }

                                    jumpUrl.contains("MainActivity") -> {
                                        // With no index parameter the main screen opens on tab 0.
                                        val index = params["index"] ?: "0"
                                        MainActivity.launchToTab(
                                            this@SystemMessageActivity,
                                            index.toInt()
                                        )
                                    }

                                    else -> {
                                        // Otherwise jumpUrl is treated as a class name;
                                        // Class.forName throws if no such class exists, and the
                                        // catch below shows the page-not-found dialog.
                                        val clazz = Class.forName(jumpUrl)
                                        val intent = Intent(this, clazz)
                                        // Every parsed parameter is passed on as a String extra.
                                        for ((key, value) in params) {
                                            intent.putExtra(key, value)
                                        }
                                        startActivity(intent)
                                    }
                                }
                            } catch (e: Exception) {
                                // Catches any exception from the try block, including a failed
                                // class lookup or a non-numeric index.
                                showTipDialog("页面不存在", cancelable = false, sureText = "我知道了")
                            }
                        }

                        else -> SystemDetailsActivity.forward(
                            this@SystemMessageActivity,
                            it.bind_id
                        )
                    }
                }

                5 -> start<MineBalanceActivity> { }
                6 -> {
                    scopeNetLife {
                        // A code of 1 means success; any other code shows the server's msg.
                        val data = getApplyConfirm(it.bind_id)
                        if (data.code == 1) {
                            val mchId = data.data?.mchId
                            val appId = data.data?.appId
                            val packageValue =
                                URLEncoder.encode(data.data?.packageValue, "UTF-8")
                            // For example, mchId M and appId A give "mchId=M&appId=A&package="
                            // followed by the encoded value.
                            val param = "mchId=$mchId&appId=$appId&package=$packageValue"

                            WechatManager.openWechatTransferConfirm(
                                this@SystemMessageActivity,
                                param,
                                object : WechatManager.WechatCallback {
                                    // Only the error callback is overridden, so failures reported
                                    // by WechatManager appear as a dialog.
                                    override fun onError(message: String) {
                                        showTipDialog(message, cancelable = false, sureText = "确定")
                                    }
                                }
                            )
                        } else showTipDialog(data.msg, cancelable = false, sureText = "确定")
                    }
                }

                //意见反馈记录
                7 -> start<FeedbackRecordActivity> { }
                //举报记录
                8 -> start<ReportRecordActivity> { }
                else -> {
                    // Types without their own screen only report the message as read to the
                    // server.
                    scopeNetLife {
                        updateReadJump(it.bind_id.toString())
                    }
                }
            }
        }
        // Refresh and load-more share getData; the layout's index tells it which page to load.
        refreshLayout.onRefresh {
            getData()
        }
        refreshLayout.onLoadMore {
            getData()
        }

    }

    /**
     * Declared as an extension on PageRefreshLayout, so index and addData refer to the layout that
     * asked for data.
     */
    override fun PageRefreshLayout.getData() {
        this@getData.scopeNetLife {
            var data = getSystemList(this@getData.index)
            this@getData.addData(data.data?.data)
            // finishRefresh runs after loads of both kinds. hasMore then decides whether more
            // pages may load, and a null response counts as no more data.
            this@SystemMessageActivity.refreshLayout.finishRefresh()
            if (data.data?.hasMore() == true)
                this@SystemMessageActivity.refreshLayout.finishLoadMore()
            else
                this@SystemMessageActivity.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so read states changed on other screens are
        // reloaded.
        refreshLayout.refresh()
    }

}
