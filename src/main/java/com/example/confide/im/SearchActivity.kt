/*
 * Lets the signed-in user search their own conversations by text. initView loads the full list
 * once from chat history JSON files in the app's files directory whose names start with the
 * current user ID, then attaches an adapter that shares the filtered list. Every edit of the
 * search box, and every tap on the search button, calls filterConversations. That method rebuilds
 * the filtered list from the full one and switches between the result list and the no-result view.
 * The search bar is also pushed down by the status bar height.
 */
package com.example.confide.im

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.confide.databinding.ActivitySearchBinding
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.utils.JsonReadUtil
import com.pelsafen.api.ConversationBean
import com.pelsafen.api.UserManager

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    // 当前用户所有会话
    private val allConversations = mutableListOf<ConversationBean>()
    // 过滤后的会话列表
    private val filteredConversations = mutableListOf<ConversationBean>()
    /**
     * Built over filteredConversations itself, so clearing and refilling that list in place
     * changes what the adapter shows without handing it a new list.
     */
    private lateinit var searchAdapter: SearchResultAdapter

    override fun getViewBinding() = ActivitySearchBinding.inflate(layoutInflater)

    override fun initView() {

        // 1. 获取本地所有会话数据
        allConversations.addAll(getAllConversations())

        // 2. 初始化适配器
        searchAdapter = SearchResultAdapter(filteredConversations)
        binding.rvSearchResult.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult.adapter = searchAdapter

        // 3. 返回按钮点击事件
        binding.ivBack.setOnClickListener { finish() }

        // 4. 搜索按钮点击事件
        binding.tvSearch.setOnClickListener {
            val keyword = binding.etSearch.text.toString().trim()
            filterConversations(keyword)
        }

        // 5. 实时监听输入框，实现模糊搜索
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, so results follow the text as it is typed; the search button
            // repeats the same filter for the current text.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                filterConversations(keyword)
            }
        })

        val statusBarHeight = getStatusBarHeight()

        // 给搜索栏LinearLayout添加顶部margin（状态栏高度）
        val param = binding.llSearchEntry.layoutParams as LinearLayout.LayoutParams
        param.topMargin = statusBarHeight
        binding.llSearchEntry.layoutParams = param

    }

    /**
     * 获取状态栏高度，取不到时使用 dp_24
     */
    private fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name; a result of 0 means it was
        // not found, and the dp_24 fallback then applies, as it also does for a non-positive size.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var height = 0
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        if (height <= 0) {
            height = resources.getDimensionPixelSize(com.hjq.widget.R.dimen.dp_24)
        }
        return height
    }

    /**
     * 核心过滤逻辑：模糊搜索（忽略大小写）
     */
    private fun filterConversations(keyword: String) {
        // Clearing first means an empty keyword also leaves the shared list empty.
        filteredConversations.clear()
        if (keyword.isEmpty()) {
            // 关键词为空：隐藏列表
            binding.rvSearchResult.visibility = View.GONE
            binding.tvNoResult.visibility = View.GONE
            return
        }

        // 遍历所有会话，匹配昵称或最后一条消息（忽略大小写）
        allConversations.forEach { conversation ->
            val isTitleMatch = conversation.title.contains(keyword, ignoreCase = true)
            val isLastMsgMatch = conversation.lastMsg.contains(keyword, ignoreCase = true)
            // A conversation is kept when its title or its last message contains the keyword with
            // case ignored, e.g. keyword "abc" matches the title "xABCy"; matches keep the order
            // of allConversations.
            if (isTitleMatch || isLastMsgMatch) {
                filteredConversations.add(conversation)
            }
        }

        // 显示/隐藏列表和空视图
        if (filteredConversations.isEmpty()) {
            binding.rvSearchResult.visibility = View.GONE
            binding.tvNoResult.visibility = View.VISIBLE
        } else {
            binding.rvSearchResult.visibility = View.VISIBLE
            binding.tvNoResult.visibility = View.GONE
            // The adapter is notified only in this branch; in the other two branches the result
            // list is hidden.
            searchAdapter.notifyDataSetChanged() // 刷新列表
        }
    }

    /**
     * 模拟获取当前用户所有会话
     */
    private fun getAllConversations00(): List<ConversationBean> {
        return listOf(
            ConversationBean("1", "官方客服", "请问您遇到了什么问题？", "2分钟前"),
            ConversationBean("2", "张三", "明天一起开会", "1小时前"),
            ConversationBean("3", "产品研发群", "这个需求下周三上线", "3小时前"),

            )
    }

    /**
     * 获取当前用户所有会话（从本地JSON文件读取）
     */
    private fun getAllConversations(): List<ConversationBean> {
        // 1. 会话结果列表
        val chatListSet = mutableListOf<ConversationBean>()

        // Any exception while listing or reading files ends the scan, and the entries gathered
        // before it are returned unsorted.
        try {
            // ========== 第一步：获取当前登录用户ID ==========
            val currentUser = UserManager.get()
            // 空值判断：未登录/ID为空/ID空字符串，直接返回空列表
            val currentUserId = currentUser?.id?.toString() ?: ""
            // No signed-in user or a null id yields an empty ID here, so the result is an empty
            // list.
            if (currentUserId.isEmpty()) {
                return chatListSet
            }

            // ========== 第二步：遍历聊天记录文件 ==========
            val filesDir = filesDir

            // 2. 筛选当前用户的聊天文件：文件名以xxx_chat_history.json结尾 + 文件名以当前用户ID开头
            // 格式：currentUserId_xxx_chat_history.json → 示例：123_456_chat_history.json
            val chatFiles = filesDir.listFiles { file ->
                file.name.endsWith("_chat_history.json") && file.name.startsWith("${currentUserId}_")
            }

            // ========== 第三步：解析文件并组装数据 ==========
            chatFiles?.forEach { file ->
                val fileName = file.name
                // 分割文件名：currentUserId_用户ID_chat_history.json
                val nameParts = fileName.split("_")
                // Example: "123_456_chat_history.json" splits on "_" into ["123", "456", "chat",
                // "history.json"], so index 1, "456", is taken as the other party's ID.
                if (nameParts.size >= 3) {
                    // 提取目标ID（中间部分，即除当前用户ID外的另一个用户ID）
                    val targetUserId = nameParts[1]
                    if (targetUserId.isNotEmpty()) {
                        // 3. 读取当前用户与该目标ID的聊天记录
                        val chatList = JsonReadUtil.readChatHistory(this, fileName, ConversationBean::class.java)
                        if (chatList.isNotEmpty()) {
                            // 4. 取最后一条记录作为最新消息
                            val latestMsg = chatList.last()

                            // 5. 组装会话数据，空字段使用默认文案
                            val conversationBean = ConversationBean(
                                id = targetUserId,  // 目标用户ID（对方的ID）
                                title = latestMsg.title ?: "未知会话",
                                lastMsg = latestMsg.lastMsg ?: "[无消息]",
                                time = latestMsg.time ?: "未知时间",
                            )

                            // 6. 加入结果列表
                            chatListSet.add(conversationBean)
                        }
                    }
                }
            }

            // 7. 多于一条时，按时间字符串降序排序
            if (chatListSet.size > 1) {
                // Compares the time strings as plain text, highest first, e.g. "10:05" sorts
                // before "09:30"; no date parsing is done.
                chatListSet.sortByDescending { it.time }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 返回结果列表
        return chatListSet
    }



}
