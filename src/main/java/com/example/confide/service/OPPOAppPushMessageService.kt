/*
 * Service for OPPO data messages delivered through DataMessageCallbackService, with no handling of
 * its own.
 */
package com.example.confide.service

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

/**
 * OPPO大数据消息处理服务。
 */
class OPPOAppPushMessageService : DataMessageCallbackService() {

    /**
     * OPPO自有Push通道的透传消息。
     * @param context 应用上下文
     * @param message 推送消息
     */
    override fun processMessage(context: Context?, message: DataMessage?) {
        // Context and message may be null, and both reach the base class unchanged.
        super.processMessage(context, message)
    }

}
