/*
 * Holds the two group-kind strings used in custom messages and a check that decides whether a
 * message should be kept from raising a notification.
 */
package com.example.confide.im.utils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class IMKitUtils {
    /**
     * 自定义消息中的社交群组	DEFAULT
     * 自定义消息中的二咨群组	SECOND_CONSULT
     */
    public static final String GROUP_SOCIAL = "DEFAULT";
    public static final String GROUP_SECOND_CONSUL = "SECOND_CONSULT";
    /**
     * Returns true only when the message has a custom element whose data
     * ChatMessageParser.isTyping accepts; a null message, element or data gives false.
     */
    public static boolean ignoreNotification(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return false;
        }
        V2TIMCustomElem elem = timMessage.getCustomElem();
        if (elem == null) {
            return false;
        }
        byte[] data = elem.getData();
        if (data == null) {
            return false;
        }
        return ChatMessageParser.isTyping(data);
    }
}
