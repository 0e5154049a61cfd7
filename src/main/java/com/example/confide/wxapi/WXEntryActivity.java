/*
 * Handles WeChat SDK responses: on errCode 0 it reads the login authorization code and broadcasts
 * it as a "WECHAT_CODE" channel event; it ignores other results.
 */
package com.example.confide.wxapi;

import com.drake.channel.ChannelKt;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调监听
 */
public final class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            String code = ((SendAuth.Resp) resp).code;
            ChannelKt.sendEvent(code, "WECHAT_CODE");
        }
    }
}
