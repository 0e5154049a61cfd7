/*
 * Runs in the background to record the sent message in the chat's local conversation summary. It
 * builds a ConversationBean from the chat id, the chat name, the message text and an MM-dd HH:mm
 * timestamp. It then passes that bean to JsonReadUtil.addChatRecord under a file name derived from
 * the user and chat ids. Any exception is printed and swallowed, and the result is always null.
 */
package com.example.confide.im.input

import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.confide.im.bean.MessageInfo
import com.example.confide.utils.JsonReadUtil
import com.pelsafen.api.ConversationBean
import com.pelsafen.api.UserManager

class SendMessageTask(val chatView: ChatView,private val data: MessageInfo): ThreadUtils.SimpleTask<Void>() {
    override fun doInBackground(): Void? {
        try {
            val userId = UserManager.get()?.id?.toString() ?: ""
            // With no logged-in user id nothing is written, because the file name depends on it.
            if (userId.isEmpty()) return null
            // The name base is userId_chatId, e.g. 7_42; a missing chat id leaves 7_.
            val fileName = JsonReadUtil.generateChatFileName("${userId}_${chatView.mChatInfo?.id ?: ""}")
            Log.d("chat_msg","==mChatInfo==${chatView.mChatInfo}")
            val conversationBean = ConversationBean(
                id = chatView.mChatInfo?.id ?: "",
                title = chatView.mChatInfo?.chatName.orEmpty(),
                lastMsg = chatView.getMessageContent(data),
                time = TimeUtils.millis2String(System.currentTimeMillis(), "MM-dd HH:mm")
            )
            Log.d("chat_msg","==conversationBean==$conversationBean")
            JsonReadUtil.addChatRecord(chatView.mContext, fileName, conversationBean, ConversationBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onSuccess(result: Void?) {

    }


}
