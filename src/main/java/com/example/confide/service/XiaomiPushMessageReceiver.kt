/*
 * Handles Xiaomi push command results. Only a "register" command with result code 0 and a
 * non-empty first argument leads to IM SDK offline push setup and a server upload tagged "xiaomi".
 */
package com.example.confide.service

import android.content.Context
import com.drake.net.utils.scopeNet
import com.example.confide.im.utils.IMSDKManger
import com.pelsafen.api.uploadDeviceToken
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaomiPushMessageReceiver : PushMessageReceiver() {
    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        val command: String? = message?.command
        val arguments: List<String>? = message?.commandArguments
        var cmdArg1: String? = null
        // The first argument is the value that gets registered and uploaded. A null or empty list
        // leaves it null, which later blocks both steps.
        if (arguments != null && arguments.size > 0) {
            cmdArg1 = arguments.get(0)
        }

        if (arguments != null && arguments.size > 1) {
            var cmdArg2: String? = arguments.get(1)
        }
        if ("register" == command) {
            // The result code is compared after toInt(). A non-zero code, or an empty or missing
            // first argument, skips registration entirely.
            if (message?.resultCode?.toInt() == 0 && !cmdArg1.isNullOrEmpty()) {
                IMSDKManger.setOfflinePushConfig(42780L, cmdArg1)

                scopeNet {
                    uploadDeviceToken("xiaomi", cmdArg1)
                }
            }
        }
    }
}
