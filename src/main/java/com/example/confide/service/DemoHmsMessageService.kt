/*
 * Handles Huawei push service callbacks. When a new token's pk() form is non-empty, the raw token
 * is registered with the IM SDK for offline push, and the pk() form is uploaded to the server
 * tagged "huawei".
 */
package com.example.confide.service

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.drake.net.utils.scopeNet
import com.example.confide.im.utils.IMSDKManger
import com.huawei.hms.push.HmsMessageService
import com.pelsafen.api.uploadDeviceToken
import com.pelsafen.extension.pk

/**
 * 接收华为Push通道消息的服务。
 */
class DemoHmsMessageService : HmsMessageService() {
    /**
     * Called when a token is updated.
     *
     * @param token Token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // An empty pk() result skips both the IM SDK setup and the upload, so nothing is
        // registered.
        if (token.pk().isNotEmpty()) {
            IMSDKManger.setOfflinePushConfig(42781L, token)
            scopeNet {
                uploadDeviceToken("huawei", token.pk())
            }
        }
    }

    override fun onNewToken(pushToken: String, bundle: Bundle) {
        super.onNewToken(pushToken, bundle)
        Log.e("Alex", "HmsMessage pushToken2:$pushToken")
    }

    override fun handleIntentMessage(intent: Intent) {
        super.handleIntentMessage(intent)
    }
}
