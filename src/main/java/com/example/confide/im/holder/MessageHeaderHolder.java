package com.example.confide.im.holder;

import android.view.View;

import com.example.confide.im.bean.MessageInfo;

/**
 * The list's first row: shown while older messages are loading.
 */
public class MessageHeaderHolder extends MessageBaseHolder {
    public MessageHeaderHolder(View itemView) {
        super(itemView);
    }

    public void setLoadingStatus(boolean loading) {
        itemView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void layoutViews(MessageInfo message, int position) {
    }
}
