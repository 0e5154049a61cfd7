/*
 * WeChat OpenSDK: registers the app, and opens WeChat's transfer-confirm page for a withdrawal.
 */
package com.example.confide.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatManager {
    const val APP_ID = "YOUR_WECHAT_APP_ID"
    /**
     * Set by init, or created on first use in openWechatTransferConfirm.
     */
    private var api: IWXAPI? = null

    interface WechatCallback {
        fun onError(message: String)
    }

    fun init(context: Context) {
        // Only this path calls registerApp; the lazy creation below does not.
        api = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).apply { registerApp(APP_ID) }
    }

    /** query: mchId=..&appId=..&package=.. as the server gives it */
    fun openWechatTransferConfirm(context: Context, query: String, callback: WechatCallback) {
        val wx = api ?: WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).also { api = it }
        // When WeChat is missing, the callback gets the error and no request is sent.
        if (!wx.isWXAppInstalled) return callback.onError("请先安装微信")
        val req = WXOpenBusinessView.Req().apply {
            businessType = "requestMerchantTransfer"
            this.query = query
        }
        // Only a false return reaches the callback; on true nothing more is reported here.
        if (!wx.sendReq(req)) callback.onError("打开微信失败")
    }
}
