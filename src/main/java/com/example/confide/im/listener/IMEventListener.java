/*
 * Every hook has an empty body, so a subclass such as ChatManagerKit overrides only the events it
 * handles and ignores the rest. The hooks fall into connection and login state, conversation and
 * unread-count updates, friend and group changes, and message events.
 */
package com.example.confide.im.listener;

import com.pelsafen.api.WorldChannelMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

/**
 * IM events that IMSDKManger passes on to every registered listener; override the ones needed.
 */
public abstract class IMEventListener {
    public void onConnected() {}

    public void onDisconnected(int code, String desc) {}

    public void onForceOffline() {}

    public void onUserSigExpired() {}

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {}

    public void onNewConversation(List<V2TIMConversation> conversationList) {}

    public void onRefreshConversation(List<V2TIMConversation> conversationList) {}

    public void onFriendNameChanged(String userId, String newName) {}

    public void onGroupInfoChanged(String groupId, List<V2TIMGroupChangeInfo> changeInfos) {}

    public void onMemberEnter(String groupId, List<V2TIMGroupMemberInfo> memberList) {}

    public void onMemberLeave(String groupId, List<V2TIMGroupMemberInfo> memberList) {}

    public void notifyGroupJoin(String groupId) {}

    public void notifyGroupQuit(String groupId) {}

    public void notifyGroupAdminChanged(String groupId, boolean isAdmin) {}

    public void notifyGroupDismissed(String groupId) {}

    public void notifyGroupMuteChange(String groupId, boolean isMute) {}

    /**
     * Receives raw SDK messages for every chat; subscribers filter them by group or user id
     * themselves, as ChatManagerKit does.
     */
    public void onNewMessage(V2TIMMessage msg) {}

    public void onMessageRevoked(String msgID) {}

    public void onC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {}

    public void clearConversationMessage(String chatId, boolean isGroup) {}

    public void sendMessageSuccess() {}

    /**
     * ChatManagerKit calls this itself after decoding a custom element from the world channel
     * group.
     */
    public void notifyPublicWorldChannel(WorldChannelMessage message) {}
}
