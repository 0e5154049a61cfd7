package com.example.confide.im.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A plain text message; the whole text starts out selected.
 */
public class MessageTextBean extends MessageInfo {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        text = message.getTextElem() != null ? message.getTextElem().getText() : "";
        setExtra(text);
        setSelectText(text);
        setViewHolderType(16);
    }

    public String getText() {
        return text;
    }
}
