package com.example.confide.im.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A text reply. Its cloud custom data holds {"messageReply": ReplyPreviewBean}; the quoted message
 * is rebuilt from that (id, summary, sender) so a later revoke of the original can be shown.
 */
public class MessageReplyBean extends MessageInfo {
    public static final String KEY_REPLY = "messageReply";

    private String text;
    private ReplyPreviewBean replyPreviewBean;
    private MessageReplyQuote replyQuoteBean;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        text = message.getTextElem() != null ? message.getTextElem().getText() : "";
        setExtra(text);
        setSelectText(text);
        setViewHolderType(145);
        replyPreviewBean = readReply(message.getCloudCustomData());
        if (replyPreviewBean != null) {
            MessageInfo origin = new MessageInfo();
            origin.setId(replyPreviewBean.getMessageID());
            origin.setExtra(replyPreviewBean.getMessageAbstract());
            origin.setMsgTime(replyPreviewBean.getMessageTime());
            replyQuoteBean = new MessageReplyQuote();
            replyQuoteBean.setMessageBean(origin);
            replyQuoteBean.setDisplayName(replyPreviewBean.getMessageSender());
        }
    }

    /**
     * The reply part of a message's cloud custom data, or null when it has none.
     */
    public static ReplyPreviewBean readReply(String cloudCustomData) {
        if (TextUtils.isEmpty(cloudCustomData)) {
            return null;
        }
        try {
            JsonObject json = new Gson().fromJson(cloudCustomData, JsonObject.class);
            if (json == null || !json.has(KEY_REPLY)) {
                return null;
            }
            return new Gson().fromJson(json.get(KEY_REPLY), ReplyPreviewBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getText() {
        return text;
    }

    public ReplyPreviewBean getReplyPreviewBean() {
        return replyPreviewBean;
    }

    public MessageReplyQuote getReplyQuoteBean() {
        return replyQuoteBean;
    }
}
