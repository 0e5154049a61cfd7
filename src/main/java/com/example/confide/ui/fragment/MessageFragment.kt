/*
 * Shows the conversation list with a system-message row at position 0, reloads it whenever the
 * fragment becomes visible, and lets the user pin or delete a conversation through adapter
 * callbacks or a long-press popup. loadData first checks that the IM login has ended, then asks
 * for the unread total, reloads the first conversation page, and in a lifecycle-bound network
 * scope fetches the system message count and list to fill row 0. Paging state lives in
 * lastNextSeq, which loadConversation resets and loadMoreConversation advances.
 * conversationManagerKit receives the adapter in initView, does the list work, and is torn down in
 * onDestroy.
 */
package com.example.confide.ui.fragment

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.FragmentMessageBinding
import com.example.confide.ext.informationComplete
import com.example.confide.im.C2CChatActivity
import com.example.confide.im.ConversationListAdapter
import com.example.confide.im.SearchActivity
import com.example.confide.im.bean.ConversationInfo
import com.example.confide.im.listener.IUIKitCallback2
import com.example.confide.im.utils.ConversationManagerKit
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.im.utils.ItemTouchHelperCallback
import com.example.confide.ui.activity.message.MessageSettingActivity
import com.example.confide.ui.activity.message.SystemMessageActivity
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.getSystemList
import com.pelsafen.api.getSystemMessageNum
import com.pelsafen.base.BaseFragment
import com.pelsafen.base.R
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.getDp
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.tencent.imsdk.v2.V2TIMConversationResult

class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    /**
     * Paging cursor for conversation loads: 0 asks for the first page, and each successful page
     * stores its nextSeq here; a null result also stores 0, so the next load-more starts over from
     * the first page.
     */
    private var lastNextSeq: Long = 0


    /**
     * Keeps the current popup so its own click handlers can dismiss it; each long press replaces
     * it with a new window.
     */
    private var mConversationPopWindow: PopupWindow? = null

    /**
     * 适配器
     */
    private val adapter by lazy {
        // Built lazily so requireContext is first called from initView, after the fragment is
        // attached; every callback forwards either to another activity or to
        // conversationManagerKit.
        ConversationListAdapter(requireContext()).apply {
            setItemClick(object : ConversationListAdapter.OnItemClick {
                override fun onSystemMessageClick() {
                    start(SystemMessageActivity::class.java)
                }

                override fun onConversationClick(conversation: ConversationInfo) {
                    // The chat opens only when informationComplete returns true; otherwise the
                    // click does nothing here.
                    if (requireActivity().informationComplete()) {
                        C2CChatActivity.launch(
                            requireContext(),
                            conversation.id,
                            conversation.unRead,
                            conversation.draft
                        )
                    }
                }

                override fun onConversationTop(position: Int, conversation: ConversationInfo) {
                    conversationManagerKit.topConversation(conversation)

                }

                override fun onConversationDelete(position: Int, conversation: ConversationInfo) {
                    showTipDialog(
                        "删除后所有聊天记录将被清空",
                        "确定删除聊天记录？"
                    ) {
                        // The conversation is deleted only when the dialog's confirm button was
                        // pressed; any other button leaves the list unchanged.
                        if (it.id == R.id.sure_btn) {
                            conversationManagerKit.deleteConversation(position, conversation)
                        }
                    }
                }

                override fun onConversationLongClick(
                    view: View,
                    position: Int,
                    conversationInfo: ConversationInfo
                ) {
                    showItemPopMenu(view, position, conversationInfo)
                }

            })
        }
    }
    /**
     * Created with the fragment, so the adapter callbacks above can use it as soon as the adapter
     * exists.
     */
    private val conversationManagerKit = ConversationManagerKit()


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding = FragmentMessageBinding.inflate(inflater)
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the check from initView so the background image follows a night-mode change
        // delivered here: hidden in dark mode, shown otherwise.
        binding.bgImg.visibility = if (ThemeManager.isDarkMode(requireContext())) View.GONE else View.VISIBLE
    }

    override fun initView() {
        binding.apply {
            bgImg.visibility = if (ThemeManager.isDarkMode(requireContext())) View.GONE else View.VISIBLE
            smartRefreshLayout.setOnRefreshListener { loadData() }
            smartRefreshLayout.setOnLoadMoreListener { loadMoreConversation() }
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            val itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback())
            itemTouchHelper.attachToRecyclerView(recyclerView)
            recyclerView.adapter = adapter

            // RecyclerView暂不需要动画显示
            recyclerView.itemAnimator?.changeDuration = 0
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // On every scroll state change, the last selected row is rebound so its
                    // displayed state is refreshed; -1 means no row is selected and nothing is
                    // rebound.
                    if (adapter.getLastSelectPos() != -1) {
                        adapter.notifyItemChanged(adapter.getLastSelectPos())
                    }
                }
            })
            // The manager needs the adapter before any load runs, and onResume triggers loadData
            // only after initView.
            conversationManagerKit.setAdapter(adapter)
        }
    }

    override fun onClick() {
        binding.apply {
            ivMessageMore.onClick {
                start(MessageSettingActivity::class.java) { }
            }
            llSearchEntry.onClick {
                start(SearchActivity::class.java) { }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched with hide/show get no onResume, so becoming visible again must
        // trigger the reload here.
        if (!hidden) {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        // Nothing loads until the IM login has ended.
        if (IMSDKManger.isLoginEnd()) {
            IMSDKManger.getTotalUnreadMessageCount()
            loadConversation()
            scopeNetLife {
                try {
                    val systemMessageNum = getSystemMessageNum()
                    val systemList = getSystemList(1)
                    val lists = systemList?.data?.data
                    // Only the first entry of page 1 is shown, with the count from
                    // getSystemMessageNum defaulting to 0; for example, three entries and a count
                    // of 5 show entry 0 with a count of 5. If that first entry is null, the row
                    // keeps its earlier bean.
                    if (lists != null && lists.isNotEmpty()) {
                        val systemMessageBean = systemList.data!!.data?.get(0)
                        if (systemMessageBean != null) adapter.setSystemMessageBean(systemMessageBean, systemMessageNum?.data ?: 0)
                    } else {
                        adapter.setSystemMessageBean(null, 0)
                    }
                    adapter.notifyItemChanged(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure clears the system row rather than leaving stale data.
                    adapter.setSystemMessageBean(null, 0)
                    adapter.notifyItemChanged(0)
                }
            }
        }
    }

    private fun loadConversation() {
        // Reset before the request, so a load-more that runs during a refresh also starts from the
        // first page.
        lastNextSeq = 0
        conversationManagerKit.loadConversation(0, object : IUIKitCallback2<V2TIMConversationResult>() {
            override fun onSuccess(data: V2TIMConversationResult?) {
                binding.smartRefreshLayout.finishRefresh()
                lastNextSeq = data?.nextSeq ?: 0
            }

            override fun onError(errCode: Int, errMsg: String?) {
                binding.smartRefreshLayout.finishRefresh()
            }
        })
    }

    private fun loadMoreConversation() {
        conversationManagerKit.loadConversation(lastNextSeq, object : IUIKitCallback2<V2TIMConversationResult>() {
            override fun onSuccess(data: V2TIMConversationResult?) {
                lastNextSeq = data?.nextSeq ?: 0
                binding.smartRefreshLayout.finishLoadMore()
            }

            override fun onError(errCode: Int, errMsg: String?) {
                binding.smartRefreshLayout.finishLoadMore()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        conversationManagerKit.destroyConversation()
    }


    private fun showItemPopMenu(view: View, position: Int, conversation: ConversationInfo) {
        // Inflated with no parent, so the popup's own size settings control the layout.
        val popView = LayoutInflater.from((requireContext())).inflate(com.example.confide.R.layout.conversation_pop_menu_layout, null)
        val textView = popView.findViewById<TextView>(com.example.confide.R.id.pop_conversation_top)!!
        // The label follows the conversation's current pinned state, and the same topConversation
        // call handles both labels.
        textView.text = if (conversation.isTop()) "取消置顶" else "置顶会话"
        textView.onClick {
            mConversationPopWindow?.dismiss()
            conversationManagerKit.topConversation(conversation)
        }
        val deleteText = popView.findViewById<View>(com.example.confide.R.id.pop_conversation_delete)!!
        deleteText.onClick {
            mConversationPopWindow?.dismiss()
            showTipDialog(
                "删除后所有聊天记录将被清空",
                "确定删除聊天记录？"
            ) {
                if (it.id == R.id.sure_btn) {
                    conversationManagerKit.deleteConversation(position, conversation)
                }
            }

        }
        mConversationPopWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // A non-null background together with isOutsideTouchable lets a touch outside the
            // popup close it.
            setBackgroundDrawable(ColorDrawable())
        }
        mConversationPopWindow?.isOutsideTouchable = true
        //设置popWindow的宽
        mConversationPopWindow?.width = 106.getDp()
        // Horizontal offset of half the item width puts the menu's left edge at the item's centre.
        val x: Int = view.width / 2
        //简单计算一下popWindow的高，实现二级菜单弹出时刚好跟item的中心对齐
        var y: Int = -view.height / 3
        val popHeight = 104.getDp()
        //判断一下，当popWindow的底部超出列表的时候，就往上移一下，不然菜单会显示下一个item上面
        if (y + popHeight + view.y + view.height > binding.recyclerView.height) y -= popHeight
        mConversationPopWindow?.showAsDropDown(view, x, y, Gravity.TOP or Gravity.START)
    }

}
