package com.example.confide.im.bean;

/**
 * The message being answered, as the input bar shows it and as the reply carries it (saved with a
 * draft as JSON, so the original message itself is transient).
 */
public class ReplyPreviewBean {
    private String messageID;
    private String messageAbstract;
    private String messageSender;
    private int messageType;
    private long messageTime;
    private transient MessageInfo originalMessageBean;

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getMessageAbstract() {
        return messageAbstract;
    }

    public void setMessageAbstract(String messageAbstract) {
        this.messageAbstract = messageAbstract;
    }

    public String getMessageSender() {
        return messageSender;
    }

    public void setMessageSender(String messageSender) {
        this.messageSender = messageSender;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public MessageInfo getOriginalMessageBean() {
        return originalMessageBean;
    }

    public void setOriginalMessageBean(MessageInfo originalMessageBean) {
        this.originalMessageBean = originalMessageBean;
    }
}
