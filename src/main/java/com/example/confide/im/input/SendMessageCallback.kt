/*
 * Handles a successful send. It clears the input and scrolls to the end on the UI thread. When
 * both consult flags are "2", it increments a per-target send counter kept as JSON in MMKV and
 * derives permissionState from it. It then queues the conversation-summary write on an IO thread,
 * and calls sendMessageSuccess only while permissionState is positive.
 */
package com.example.confide.im.input

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.example.confide.im.bean.MessageInfo
import com.example.confide.im.listener.IUIKitCallback2
import com.pelsafen.api.UserManager
import com.pelsafen.extension.Tools
import com.tencent.mmkv.MMKV

class SendMessageCallback(
    private val myIsConsult: String?,
    private val otherIsConsult: String?,
    private val chatView: ChatView
) : IUIKitCallback2<MessageInfo>() {
    override fun onError(errCode: Int, errMsg: String) {

    }

    override fun onSuccess(data: MessageInfo) {
        //更新数据
        ThreadUtils.runOnUiThread {
            chatView.scrollToEnd()
            chatView.inputLayout.content.set("")
        }
        // 更新单用户连续发送消息次数
        if (myIsConsult == "2" && otherIsConsult == "2") {
            // The counter is keyed by the chat id; an empty id skips the whole counting step and
            // leaves permissionState unchanged.
            val targetUserId = chatView.getChatInfo()?.id ?: ""
            // 确保 targetUserId 不为空
            if (targetUserId.isNotEmpty()) {
                val mmkv = MMKV.defaultMMKV()
                // One MMKV entry holds a JSON object mapping each target user id to its count,
                // e.g. {"42":3}.
                val key = "user_to_user_msg_num"

                // 从本地读取数据，确保我们总是在最新的数据上操作
                val jsonStr = mmkv?.getString(key, "{}")
                val numsMap = try {
                    // Gson reads numbers in a raw Map as Double, so each value is converted from
                    // Double to Int; a non-Double value counts as 0, and a parse failure starts
                    // from an empty map.
                    GsonUtils.fromJson(jsonStr, Map::class.java)?.mapValues {
                        (it.value as? Double)?.toInt() ?: 0
                    }?.toMutableMap() ?: mutableMapOf()
                } catch (e: Exception) {
                    mutableMapOf()
                }

                // 对指定用户的计数加一
                val currentNum = numsMap[targetUserId] ?: 0
                val newNum = currentNum + 1
                // A stored count of 3 becomes 4 and is saved before permissionState is computed
                // from it.
                numsMap[targetUserId] = newNum

                // 将更新后的完整数据重新保存回 MMKV
                val newJsonStr = GsonUtils.toJson(numsMap)
                mmkv?.putString(key, newJsonStr)
                Log.d("ChatLimit", "用户${UserManager.get()?.id} 对用户$targetUserId 的连续发送次数更新为: $newNum")
                // 更新剩余次数
               var pState = Tools.CHAT_FREE_TIMES - newNum
                // This is the remaining free count: if CHAT_FREE_TIMES were 10, a new count of 4
                // gives 6. It can reach zero or go negative.
                chatView.chatInfo?.permissionState = pState
                if (pState <= 0) {
                    chatView.inputLayout.setEditHint("")
                } else {
                    chatView.inputLayout.setEditHint("")
                }
            }
        }
        //保存到本地
        ThreadUtils.executeByIo(SendMessageTask(chatView, data))
        // 非接单中且剩余次数大于 0 时通知发送成功
        if (chatView.getChatInfo()?.permissionState != -1 && (chatView.getChatInfo()?.permissionState
                ?: 0) > 0
        ) {
            // This check reads permissionState after the counter update above. A value of 0 or
            // less, -1 (taking orders) or null skips the notification.
            chatView.chatManagerKit?.sendMessageSuccess()
        }
    }
}
