/*
 * Keeps the merged element of a forwarded chat record and sets its summary and view type. getTitle
 * returns an empty string when there was no merged element.
 */
package com.example.confide.im.bean;

import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Several messages forwarded as one chat record.
 */
public class MessageMergeBean extends MessageInfo {
    private V2TIMMergerElem mergerElem;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        mergerElem = message.getMergerElem();
        setExtra("[聊天记录]");
        setViewHolderType(144);
    }

    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }

    public String getTitle() {
        return mergerElem != null ? mergerElem.getTitle() : "";
    }
}
