/*
 * Shows a quoted merged-message reply as a single line of text: the sender name, a chat-record tag
 * and the merge title. setForwardMode switches the quote's styling between forwarded and normal
 * display, and onDrawReplyQuote fills in the text.
 */
package com.example.confide.im.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.confide.R;
import com.example.confide.im.bean.MessageMergeBean;
import com.example.confide.im.bean.MessageReplyQuote;
import com.example.confide.im.utils.FaceManager;

public class MergeReplyQuoteView extends ReplyQuoteView {


    protected LinearLayout itemView;
    protected View forwardLine;

    protected TextView mergeMsgTitle;

    public MergeReplyQuoteView(Context context) {
        super(context);
        this.itemView = findViewById(R.id.chat_reply_quote_image_layout);
        this.forwardLine = findViewById(R.id.chat_reply_forward_line);
        this.mergeMsgTitle = findViewById(R.id.text_quote_tv);

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.chat_reply_quote_text_layout;
    }

    @Override
    public void setForwardMode(boolean isForward) {
        // Forward mode strips the container's background and padding and shows the divider line;
        // the other branch only hides the line and changes the title color.
        if (isForward) {
            this.itemView.setBackground(null);
            this.itemView.setPadding(0, 0, 0, 0);
            this.forwardLine.setVisibility(VISIBLE);
            this.mergeMsgTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));

        } else {
            this.forwardLine.setVisibility(GONE);
            this.mergeMsgTitle.setTextColor(ContextCompat.getColor(getContext(), com.pelsafen.base.R.color.color_666));
        }
    }

    @Override
    public void onDrawReplyQuote(MessageReplyQuote messageReplyQuote) {
        // The cast assumes the quote carries a MessageMergeBean; any other bean type throws
        // ClassCastException.
        MessageMergeBean mergeBean = (MessageMergeBean) messageReplyQuote.getMessageBean();
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(messageReplyQuote.getDisplayName())) {
            stringBuilder.append(messageReplyQuote.getDisplayName()).append("：")
                    .append("[聊天记录]");

        }
        // The title is appended with no separator; e.g. name "A" and title "Notes" give
        // "A：[聊天记录]Notes", while an empty name gives just "Notes".
        stringBuilder.append(mergeBean.getTitle());
        this.mergeMsgTitle.setText(FaceManager.emojiJudge(stringBuilder.toString()));

    }
}
