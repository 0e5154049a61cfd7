/*
 * Reuses the text bubble of MessageTextHolder to show a forwarded chat record as a fixed label
 * followed by its title.
 */
package com.example.confide.im.holder;

import android.view.View;

import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageMergeBean;

/**
 * A forwarded chat record: its title.
 */
public class MessageMergeHolder extends MessageTextHolder {
    public MessageMergeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Expects only MessageMergeBean rows; any other MessageInfo makes the cast throw
        // ClassCastException.
        msgBodyText.setText("[聊天记录] " + ((MessageMergeBean) msg).getTitle());
    }
}
