package com.example.confide.im.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.confide.im.bean.MessageReplyQuote;

/**
 * Base of the quote drawn inside a reply bubble: a subclass names its layout, which is inflated
 * here, and fills it from the quote.
 */
public abstract class ReplyQuoteView extends FrameLayout {
    public ReplyQuoteView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayoutResourceId(), this);
    }

    public abstract int getLayoutResourceId();

    public abstract void onDrawReplyQuote(MessageReplyQuote quote);

    public void setForwardMode(boolean isForward) {
    }
}
