// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** One user's conversation with a peer or a group, and that user's copies of its messages (oldest first). */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String owner, conversationID, userID, groupID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount, recvOpt;
    boolean pinned;
    String draftText;
    long draftTimestamp, orderKey;

    V2TIMConversation(String owner, String conversationID) {
        this.owner = owner;
        this.conversationID = conversationID;
        boolean c2c = conversationID.startsWith("c2c_");
        userID = c2c ? conversationID.substring(4) : null;
        groupID = c2c ? null : conversationID.substring(6);
    }

    public int getType() { return userID != null ? V2TIM_C2C : V2TIM_GROUP; }

    public String getConversationID() { return conversationID; }

    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public String getGroupType() {
        V2TIMGroupInfo g = groupID == null ? null : V2TIMManager.groups.get(groupID);
        return g == null ? null : g.groupType;
    }

    /** friend remark, else nickname, else id; a group's name */
    public String getShowName() {
        if (groupID != null) {
            V2TIMGroupInfo g = V2TIMManager.groups.get(groupID);
            return g == null ? groupID : g.groupName;
        }
        String remark = V2TIMManager.remarkOf(userID);
        if (!TextUtils.isEmpty(remark)) return remark;
        String nick = V2TIMManager.user(userID).nickName;
        return TextUtils.isEmpty(nick) ? userID : nick;
    }

    public String getFaceUrl() {
        if (groupID != null) {
            V2TIMGroupInfo g = V2TIMManager.groups.get(groupID);
            return g == null ? "" : g.faceUrl;
        }
        return V2TIMManager.user(userID).faceUrl;
    }

    public int getRecvOpt() { return recvOpt; }

    public int getUnreadCount() { return unreadCount; }

    public boolean isPinned() { return pinned; }

    public String getDraftText() { return draftText; }

    public long getDraftTimestamp() { return draftTimestamp; }

    public long getOrderKey() { return orderKey; }

    /**
     * This stub always returns an empty list. The IM SDK returns the @-mention records for this
     * group conversation.
     */
    public List<V2TIMGroupAtInfo> getGroupAtInfoList() { return new ArrayList<>(); }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
