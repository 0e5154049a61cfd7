package com.example.confide.im.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One chat message as the screens show it: the SDK message it wraps plus display state (view
 * type, summary text in extra, status, read flag, selected text). Subclasses read their element in
 * onProcessMessage. Status 275 marks a revoked message.
 */
public class MessageInfo {
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 275;

    private V2TIMMessage v2TIMMessage;
    private String id;
    private long msgTime;
    private int status;
    private boolean peerRead;
    private String extra;
    private int viewHolderType;
    private String selectText;

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    /**
     * Takes id, time, read flag and status from the SDK message; SDK status 6 (revoked) becomes
     * 275.
     */
    public void setV2TIMMessage(V2TIMMessage message) {
        v2TIMMessage = message;
        if (message == null) {
            return;
        }
        id = message.getMsgID();
        msgTime = message.getTimestamp();
        peerRead = message.isPeerRead();
        status = message.getStatus() == 6 ? MSG_STATUS_REVOKE : message.getStatus();
    }

    /**
     * Reads the element of the message into the subclass fields.
     */
    public void onProcessMessage(V2TIMMessage message) {
    }

    public Class<? extends MessageReplyQuote> getReplyQuoteClass() {
        return MessageReplyQuote.class;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderId() {
        if (v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getSender())) {
            return v2TIMMessage.getSender();
        }
        return V2TIMManager.getInstance().getLoginUser();
    }

    public boolean isSelf() {
        return v2TIMMessage == null || TextUtils.isEmpty(v2TIMMessage.getSender()) || v2TIMMessage.isSelf();
    }

    public boolean isGroup() {
        return v2TIMMessage != null && !TextUtils.isEmpty(v2TIMMessage.getGroupID());
    }

    /**
     * Name card, then friend remark, then nickname, then the sender id.
     */
    public String getDisplayName() {
        if (v2TIMMessage == null) {
            return "";
        }
        if (!TextUtils.isEmpty(v2TIMMessage.getNameCard())) {
            return v2TIMMessage.getNameCard();
        }
        if (!TextUtils.isEmpty(v2TIMMessage.getFriendRemark())) {
            return v2TIMMessage.getFriendRemark();
        }
        if (!TextUtils.isEmpty(v2TIMMessage.getNickName())) {
            return v2TIMMessage.getNickName();
        }
        return getSenderId();
    }

    public String getFaceUrl() {
        return v2TIMMessage != null ? v2TIMMessage.getFaceUrl() : null;
    }

    /**
     * The SDK element type: 1 text, 2 custom, 3 image, 4 sound, 5 video, 6 file, 8 face, 9 group
     * tips, 10 merged.
     */
    public int getMsgType() {
        return v2TIMMessage != null ? v2TIMMessage.getElemType() : 0;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getViewHolderType() {
        return viewHolderType;
    }

    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }
}
