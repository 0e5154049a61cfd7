/*
 * Holds the in-memory list of messages shown in a chat and reports each change to an attached
 * MessageAdapter, either as a change code or as a full refresh. Callers add, remove, locate and
 * restate messages by id, and single or batch adds skip ids already listed. The adapter and typing
 * listener are optional, so every notification does nothing until setAdapter or setTypingListener
 * is called. Status 275 marks a revoked message, and both the revoke and locate handling check for
 * it.
 */
package com.example.confide.im.provider

import android.text.TextUtils
import com.example.confide.im.MessageAdapter
import com.example.confide.im.bean.MessageInfo
import com.example.confide.im.bean.MessageReplyBean
import com.example.confide.im.bean.MessageTipsBean
import com.tencent.imsdk.v2.V2TIMMessageReceipt

/**
 * 自定义页面数据提供者
 *
 * 1. 维护本地显示消息数据源列表
 * 2. 提供本地相关消息操作
 */
class ChatProvider : IChatProvider {
    /**
     * getDataSource returns this same list rather than a copy, so readers see later edits.
     */
    private val mDataSource = ArrayList<MessageInfo>()
    private var mAdapter: MessageAdapter? = null
    private var mTypingListener: TypingListener? = null
    override fun getDataSource(): List<MessageInfo> {
        return mDataSource
    }

    override fun setAdapter(adapter: MessageAdapter) {
        mAdapter = adapter
    }

    /**
     * Drops messages whose id is already listed, then prepends the rest when front is true or
     * appends them, passing the inserted count. For example, 5 incoming messages with 2 known ids
     * insert and report 3. The result is false when nothing was added.
     */
    override fun addMessageList(msg: List<MessageInfo>, front: Boolean): Boolean {
        val list = ArrayList<MessageInfo>()
        for (info in msg) {
            if (checkExist(info)) {
                continue
            }
            list.add(info)
        }
        return if (front) {
            val resultList = mDataSource.addAll(0, list)
            updateAdapter(2, list.size)
            resultList
        } else {
            val resultList = mDataSource.addAll(list)
            updateAdapter(3, list.size)
            resultList
        }
    }

    fun addMessageInfo(msg: MessageInfo?) {
        if (msg == null) return
        val isExist = checkExist(msg)
        if (isExist) return
        mDataSource.add(msg)
        updateAdapter(8, 1)
    }

    /**
     * Removal goes through the iterator so the list can shrink during the scan; every entry with a
     * listed id goes, then the whole list is redrawn.
     */
    override fun deleteMessageList(messages: List<MessageInfo>): Boolean {
        val iter = mDataSource.listIterator()
        while (iter.hasNext()) {
            val item = iter.next()
            for (info in messages) {
                if (item.id == info.id) {
                    iter.remove()
                    break
                }
            }
        }
        notifyDataSetChanged()
        return false
    }

    /**
     * Removes only the first entry with a matching id and passes its former index to the adapter.
     */
    fun deleteMessageInfo(msg: MessageInfo) {
        for (i in mDataSource.indices) {
            if (mDataSource[i].id == msg.id) {
                mDataSource.removeAt(i)
                updateAdapter(5, i)
                return
            }
        }
    }

    /**
     * Types 0 and 3 prepend data without the duplicate check; any other type is appended through
     * addMessageList.
     */
    fun onLoadedMessageProcessed(
        data: List<MessageInfo>,
        type: Int,
        locateMessage: MessageInfo?,
    ) {
        // 0: 头部加载, 3: 定位加载
        val isHead = type == 0

        if (!(isHead || type == 3)) {
            addMessageList(data, false)
            return
        }

        mDataSource.addAll(0, data)


        if (isHead) {
            // Equal sizes mean the list was empty before, as with 20 messages loaded into an empty
            // chat, so a different change code is sent.
            if (mDataSource.size == data.size) {
                updateAdapter(1, data.size)
                return
            }
            updateAdapter(2, data.size)
        } else {
            updateAdapter(7, locateMessage)
        }

    }

    /**
     * Lookup relies on MessageInfo equality through indexOf; a message that isn't listed triggers
     * nothing.
     */
    fun updateMessageInfo(message: MessageInfo) {
        val index = mDataSource.indexOf(message)
        if (index != -1) {
            updateAdapter(4, index)
        }
    }

    /**
     * 处理消息撤回
     */
    fun updateMessageRevoked(msgId: String) {
        // Scans the whole list and marks both the revoked message and any reply quoting it,
        // refreshing each changed row.
        for (i in mDataSource.indices) {
            val msg = mDataSource[i]
            if (msg.id == msgId) {
                // 275: 已撤回状态
                msg.status = 275
                updateAdapter(4, i)
            } else if (msg is MessageReplyBean) {
                if (msg.replyQuoteBean != null && msg.replyQuoteBean!!.messageBean != null && msg.replyQuoteBean!!.messageBean!!.id == msgId) {
                    msg.replyQuoteBean!!.messageBean!!.status = 275
                    updateAdapter(4, i)
                }
            }
        }
    }

    /**
     * 处理定位消息，定位成功返回 true, 否则 false
     */
    fun locateMessageHandled(originMsgId: String?): Boolean {
        // Returns true whenever the id is found, but only a message that isn't revoked triggers
        // the adapter's locate call.
        for (item in getDataSource()) {
            if (TextUtils.equals(originMsgId, item.id)) {
                // 定位到没有被撤销的消息
                if (item.status != 275) {
                    updateAdapter(9, item)
                }
                return true
            }
        }
        return false
    }

    /**
     * 更新 C2C 消息已读状态
     */
    fun updateC2CMessageRead(max: V2TIMMessageReceipt) {
        // The receipt timestamp is a cutoff: messages at or before it become read and refresh only
        // when their state changes, and later ones are set unread without a refresh. With a
        // timestamp of 100, a message at 100 becomes read and one at 101 becomes unread.
        for (i in mDataSource.indices) {
            val info = mDataSource[i]
            if (info.msgTime > max.timestamp) {
                info.isPeerRead = false
            } else {
                if (!info.isPeerRead) {
                    info.isPeerRead = true
                    updateAdapter(4, i)
                }
            }
        }
    }

    fun clear() {
        mDataSource.clear()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 添加一条本地提示消息
     */
    fun addTipMessage(message: String) {
        val tips = MessageTipsBean()
        tips.text = message
        tips.extra = message
        // The id uses milliseconds while msgTime is in seconds.
        tips.id = System.currentTimeMillis().toString()
        tips.msgTime = System.currentTimeMillis() / 1000
        tips.viewHolderType = 256
        addMessageInfo(tips)
    }

    fun refreshLoadView() {
        mAdapter?.refreshLoadView()
    }

    /**
     * Compares ids from the newest entry backwards; a null message is never reported as existing.
     */
    fun checkExist(msg: MessageInfo?): Boolean {
        if (msg == null) return false
        val id = msg.id
        var i = mDataSource.size - 1
        while (i >= 0) {
            if (TextUtils.equals(mDataSource[i].id, id)) {
                return true
            }
            i--
        }
        return false
    }

    /**
     * Forwards a change code with a position or count; nothing happens before setAdapter.
     */
    fun updateAdapter(changeInfo: Int, position: Int) {
        mAdapter?.onDataSourceChange(changeInfo, position)
    }

    /**
     * Same as above, but passes the message to load or locate instead of a position.
     */
    fun updateAdapter(changeInfo: Int, loadedMessageInfo: MessageInfo?) {
        mAdapter?.onDataSourceChange(changeInfo, loadedMessageInfo)
    }

    fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    fun setTypingListener(l: TypingListener?) {
        mTypingListener = l
    }

    fun notifyTyping() {
        mTypingListener?.onTyping()
    }

    /**
     * 回调对方正在输入
     */
    interface TypingListener {
        /**
         * 对方正在输入
         */
        fun onTyping()
    }
}
