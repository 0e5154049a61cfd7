package com.example.confide.im.holder;

import android.view.View;

import com.example.confide.im.bean.MessageInfo;

/**
 * A message of a kind the app doesn't show.
 */
public class MessageTypeNoHolder extends MessageTextHolder {
    public MessageTypeNoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgBodyText.setText("[不支持的消息类型]");
    }
}
