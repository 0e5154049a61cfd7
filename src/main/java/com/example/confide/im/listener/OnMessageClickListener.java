/*
 * Default empty methods let each screen implement only the taps it handles. Holders check the
 * listener for null, then call the matching method with the view, the adapter position and the
 * message.
 */
package com.example.confide.im.listener;

import android.view.View;

import com.example.confide.im.bean.MessageInfo;

/**
 * Taps on a chat row; every callback is optional.
 */
public interface OnMessageClickListener {
    default void onMessageClick(View view, int position, MessageInfo messageInfo) {}

    default void onMessageLongClick(View view, int position, MessageInfo messageInfo) {}

    default void onUserIconClick(View view, int position, MessageInfo messageInfo) {}

    default void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {}

    /**
     * Receives only the quoted message's id, because the original need not be in the list;
     * ChatManagerKit.locateMessage can fetch it by that id.
     */
    default void onReplyMessageClick(View view, int position, String originMsgId) {}

    default void onRecallClick(View view, int position, MessageInfo messageInfo) {}

    default void onReEditRevokeMessage(View view, int position, MessageInfo messageInfo) {}

    default void onMessageResendClick(View view, int position, MessageInfo messageInfo) {}

    default void onTextSelected(View view, int position, MessageInfo messageInfo) {}

    default void onTextLinkClick(View view, String url) {}
}
