/*
 * Receives Honor push token updates. When the token's pk() form is non-empty, it logs the token
 * and registers the raw token with the IM SDK for offline push.
 */
package com.example.confide.service

import android.util.Log
import com.drake.net.utils.scopeNet
import com.example.confide.im.utils.IMSDKManger
import com.hihonor.push.sdk.HonorMessageService
import com.pelsafen.api.uploadDeviceToken
import com.pelsafen.extension.pk

class MyHonorMsgService : HonorMessageService() {

    /**
     * 新的 Token 通知回调，将 Token 上传到服务器；
     * @param token
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (token.pk().isNotEmpty()) {
            Log.e("Alex", "HonorMsg pushToken:$token")
            IMSDKManger.setOfflinePushConfig(42784L, token)

            // The upload runs in a coroutine scope and sends the pk() form, not the raw token,
            // tagged "honor".
            scopeNet {
                uploadDeviceToken("honor", token.pk())
            }


        }
    }
}
