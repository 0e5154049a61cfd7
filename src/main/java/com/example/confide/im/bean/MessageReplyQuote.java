package com.example.confide.im.bean;

/**
 * The quoted original inside a reply: the original message and its sender's name.
 */
public class MessageReplyQuote {
    private MessageInfo messageBean;
    private String displayName;

    public MessageInfo getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(MessageInfo messageBean) {
        this.messageBean = messageBean;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
