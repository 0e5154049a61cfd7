package com.example.confide.im.input

import com.pelsafen.api.checkMsg
import kotlinx.coroutines.CoroutineScope

/**
 * 检测消息是否违规
 * @param scope CoroutineScope
 * @param content String
 * @param callback (Boolean, String?) -> Unit
 * 回调
 */
suspend fun checkMessageViolation(
    scope: CoroutineScope,
    content: String,
    callback: (canSend: Boolean, msg: String?) -> Unit
) {
    try {
        val result = scope.checkMsg(1, content)
        if (result.code == 0) {
            // 消息包含违规内容，不能发送
            val errorMsg = result.msg ?: "消息包含违规内容，无法发送"
            callback(false, errorMsg)
        }else{
            // 检测通过，可以发送
            callback(true, null)
        }
    } catch (e: Exception) {
        // 如果检测接口调用失败，为了不影响用户体验，仍然允许发送
        callback(true, null)
    }
}
