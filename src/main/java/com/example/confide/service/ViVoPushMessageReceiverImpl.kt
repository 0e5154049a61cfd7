/*
 * Receives vivo push callbacks for registration ids and foreground message arrival, and hands both
 * to the base receiver.
 */
package com.example.confide.service

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * 透传消息接收器
 */
class ViVoPushMessageReceiverImpl : OpenClientPushMessageReceiver() {
    /**
     * RegID接收
     *
     * @param context 应用上下文
     * @param regId   申请结果
     */
    override fun onReceiveRegId(context: Context?, regId: String?) {
        // The regId, which may be null, is neither stored, registered with the IM SDK nor uploaded
        // here.
        super.onReceiveRegId(context, regId)
    }

    /**
     * 消息到达
     *
     * @param msg     透传消息
     */
    override fun onForegroundMessageArrived(msg: UPSNotificationMessage?) {
        super.onForegroundMessageArrived(msg)
    }
}
