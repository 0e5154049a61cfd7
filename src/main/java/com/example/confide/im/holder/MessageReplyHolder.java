/*
 * Binds a reply message. The reply text goes into its own view, and the quoted original is drawn
 * in a TextView that is created in code and placed in the quote frame. layoutVariableViews keeps
 * the bound bean, so resetSelectableText can later set the selectable text back to the full reply.
 */
package com.example.confide.im.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.confide.R;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageReplyBean;
import com.example.confide.im.bean.MessageReplyQuote;
import com.example.confide.im.utils.FaceManager;

/**
 * A reply: the quoted message ("name: summary", or a revoked note) above the reply text; a tap
 * on the quote jumps to the original.
 */
public class MessageReplyHolder extends MessageContentHolder {
    private final TextView replyContentText;
    private final FrameLayout quoteFrame;
    private final TextView quoteText;
    /**
     * The bean from the last bind, kept for resetSelectableText; it is null until the first bind.
     */
    private MessageReplyBean message;

    public MessageReplyHolder(View itemView) {
        super(itemView);
        replyContentText = itemView.findViewById(R.id.reply_content_tv);
        quoteFrame = itemView.findViewById(R.id.quote_frame_layout);
        // Created once per holder and added to the frame, so each bind only changes its text.
        quoteText = new TextView(itemView.getContext());
        quoteFrame.addView(quoteText);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_reply;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        message = (MessageReplyBean) msg;
        replyContentText.setText(FaceManager.emojiJudge(message.getText()));
        MessageReplyQuote quote = message.getReplyQuoteBean();
        // With no quote, or a quote without its original message, the frame is hidden and the
        // method ends.
        if (quote == null || quote.getMessageBean() == null) {
            quoteFrame.setVisibility(View.GONE);
            return;
        }
        quoteFrame.setVisibility(View.VISIBLE);
        MessageInfo origin = quote.getMessageBean();
        // A revoked original shows a fixed note instead of its content. Otherwise the text is the
        // display name, a full-width colon, and the original's extra text with emoji rendered.
        quoteText.setText(origin.getStatus() == MessageInfo.MSG_STATUS_REVOKE ? "引用内容已撤回"
                : quote.getDisplayName() + "：" + FaceManager.emojiJudge(origin.getExtra()));
        quoteFrame.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Only the original's id is passed; ChatManagerKit.locateMessage takes such an id
                // to scroll to it.
                onItemClickListener.onReplyMessageClick(v, position, origin.getId());
            }
        });
    }

    /**
     * Resets the selectable text to the whole reply text, not the quote; nothing happens before
     * the first bind.
     */
    public void resetSelectableText() {
        if (message != null) {
            message.setSelectText(message.getText());
        }
    }
}
