/*
 * Service for OPPO data messages received through the compatible callback base, adding no
 * behaviour of its own.
 */
package com.example.confide.service

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

/**
 * OPPO消息处理服务。
 */
class OPPOPushMessageService : CompatibleDataMessageCallbackService() {

    /**
     * OPPO自有Push通道的透传消息。
     * @param context
     * @param message
     */
    override fun processMessage(context: Context?, message: DataMessage?) {
        // Null arguments pass straight through to the base implementation.
        super.processMessage(context, message)
    }

}
