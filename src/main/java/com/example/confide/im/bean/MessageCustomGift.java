/*
 * Turns a custom IM message that carries gift JSON into a gift chat item.
 */
package com.example.confide.im.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.confide.R;
import com.google.gson.JsonSyntaxException;
import com.pelsafen.api.GiftBean;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageCustomGift extends MessageInfo {
    public GiftBean giftBean;

    public MessageCustomGift() {
        super();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // Decodes the custom element's bytes as JSON into GiftBean. Malformed JSON is swallowed
        // and leaves giftBean null, so the gift view type is not set, but the gift extra text
        // still is.
        try {
            this.giftBean = GsonUtils.fromJson(new String(message.getCustomElem().getData()), GiftBean.class);
        } catch (JsonSyntaxException e) {

        }
        if (giftBean != null) {
            // view holder type for gift messages
            setViewHolderType(113);
        }
        setExtra(StringUtils.getString(R.string.gift_extra));
    }
}
