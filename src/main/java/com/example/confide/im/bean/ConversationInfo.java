/*
 * Plain mutable holder for one row of the conversation list. Every field has a getter and a setter
 * that return or store the value with no checks, so nulls, negative counts and any long pass
 * through unchanged. Fields start as null, 0 or false until set. The summary fields are copied in
 * by setters, and nothing here reads them back from the SDK conversation object or keeps them in
 * step with it.
 */
package com.example.confide.im.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * One row of the conversation list (type 1 one-to-one, 2 group).
 */
public class ConversationInfo {
    private String id;
    private String conversationId;
    private int type;
    private String title;
    private String iconUrl;
    /**
     * The unread count has no lower or upper bound here, and setUnRead stores any int passed.
     */
    private int unRead;
    private boolean top;
    private boolean showDisturb;
    /**
     * This flag is stored apart from type, and setting one never changes the other, so a row is
     * consistent only when both are set.
     */
    private boolean group;
    private String groupType;
    private DraftInfo draft;
    /**
     * The extra text of this MessageInfo holds the summary that a subclass sets in
     * onProcessMessage. The field stays null until set.
     */
    private MessageInfo lastMessage;
    /**
     * This time is kept apart from lastMessage.getMsgTime(), and the two are not linked in this
     * class.
     */
    private long lastMessageTime;
    private String atInfoText;
    private long orderKey;
    /**
     * The SDK object is held by reference next to the copied fields. Changes to it do not update
     * those copies.
     */
    private V2TIMConversation conversation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isShowDisturb() {
        return showDisturb;
    }

    public void setShowDisturb(boolean showDisturb) {
        this.showDisturb = showDisturb;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public String getAtInfoText() {
        return atInfoText;
    }

    public void setAtInfoText(String atInfoText) {
        this.atInfoText = atInfoText;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }
}
