package com.example.confide.im.utils;

import com.example.confide.im.listener.IUIKitCallback2;

/**
 * Null-safe callback calls and conversation ids ("c2c_" + user id, "group_" + group id).
 */
public class TUIChatUtils {
    public static <T> void callbackOnError(IUIKitCallback2<T> callBack, int errCode, String desc) {
        if (callBack != null) {
            callBack.onError(errCode, desc);
        }
    }

    public static <T> void callbackOnSuccess(IUIKitCallback2<T> callBack, T data) {
        if (callBack != null) {
            callBack.onSuccess(data);
        }
    }

    public static String getConversationIdByUserId(String id, boolean isGroup) {
        return (isGroup ? "group_" : "c2c_") + id;
    }

    /**
     * Chat type 2 is a group, 1 a one-to-one chat.
     */
    public static boolean isGroupChat(int chatType) {
        return chatType == 2;
    }
}
