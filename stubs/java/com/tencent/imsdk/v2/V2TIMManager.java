// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM "server" of this process: users, one-to-one conversations per user, groups and their messages are kept
 * in memory. One user is logged in at a time; callbacks and listeners run on the main thread, as the SDK's do.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_INVALID_PARAMETERS = 6017, ERR_SDK_NOT_INITIALIZED = 6013, ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager instance = new V2TIMManager();
    static final Map<String, V2TIMUserFullInfo> users = new ConcurrentHashMap<>();
    /** owner -> conversation id -> conversation */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    static final Map<String, Map<String, V2TIMFriendInfo>> friends = new HashMap<>();
    static final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
    static final Map<String, List<V2TIMMessage>> groupMessages = new HashMap<>();
    static final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    static String loginUser;
    static boolean initialized;
    static int loginStatus = V2TIM_STATUS_LOGOUT;
    /**
     * One process-wide counter supplies generated group IDs, message IDs, seqs and conversation
     * order keys, so the seqs within one group increase but are not consecutive, unlike the SDK's
     * per-group seq.
     */
    static long counter;

    public static V2TIMManager getInstance() { return instance; }

    public static V2TIMMessageManager getMessageManager() { return V2TIMMessageManager.instance; }

    public static V2TIMConversationManager getConversationManager() { return V2TIMConversationManager.instance; }

    public static V2TIMFriendshipManager getFriendshipManager() { return V2TIMFriendshipManager.instance; }

    public static V2TIMGroupManager getGroupManager() { return V2TIMGroupManager.instance; }

    public static V2TIMOfflinePushManager getOfflinePushManager() { return V2TIMOfflinePushManager.instance; }

    /**
     * Unlike the SDK, this stub contacts no server: the context, sdkAppID and config are ignored,
     * true is always returned and onConnectSuccess is posted at once.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
        });
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    /** logs the user in (another logged-in user is logged out first) */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        // The userSig is only checked for being non-empty, not verified as the SDK's server does,
        // and the status jumps straight to LOGINED without ever being LOGINING.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        if (loginUser != null && !loginUser.equals(userID)) leave();
        user(userID, true);
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        leave();
        ok(callback);
    }

    /** logging out also leaves the AVChatRoom groups */
    private static void leave() {
        for (V2TIMGroupInfo g : groups.values()) {
            if ("AVChatRoom".equals(g.groupType)) g.members.remove(loginUser);
        }
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
    }

    public String getLoginUser() { return loginUser; }

    public int getLoginStatus() { return loginStatus; }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        if (!loggedIn(callback)) return;
        if (TextUtils.isEmpty(groupID)) groupID = "@TGS#" + (++counter);
        if (groups.containsKey(groupID)) {
            fail(callback, 10025, "group id has been used");
            return;
        }
        V2TIMGroupInfo g = new V2TIMGroupInfo();
        g.groupID = groupID;
        g.groupType = groupType;
        g.groupName = groupName;
        g.owner = loginUser;
        g.createTime = g.lastInfoTime = System.currentTimeMillis() / 1000;
        g.members.put(loginUser, new int[]{V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER, 0});
        groups.put(groupID, g);
        groupMessages.put(groupID, new ArrayList<>());
        String id = groupID;
        ok(callback, id);
    }

    /** joins at once (the groups here need no approval); the members are told through onMemberEnter */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        V2TIMGroupInfo g = groups.get(groupID);
        if (g == null) {
            fail(callback, 10010, "group does not exist");
            return;
        }
        if (g.members.containsKey(loginUser)) {
            ok(callback);
            return;
        }
        g.members.put(loginUser, new int[]{V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER, 0});
        List<V2TIMGroupMemberInfo> joined = new ArrayList<>();
        joined.add(new V2TIMGroupMemberInfo(loginUser));
        ok(callback);
        post(() -> {
            for (V2TIMGroupListener l : groupListeners) l.onMemberEnter(groupID, joined);
        });
    }

    /** profiles of the users this IM knows (those that logged in or were written to) */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!loggedIn(callback)) return;
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String id : userIDList) {
            if (users.containsKey(id)) result.add(users.get(id));
        }
        ok(callback, result);
    }

    /** The IM server's account import (its REST API, called by the app's backend): the user's nickname and avatar. */
    public static void importAccount(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo info = user(userID, true);
        info.nickName = nickName == null ? "" : nickName;
        info.faceUrl = faceUrl == null ? "" : faceUrl;
    }

    // ---- the store, shared by the managers ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    static <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    static void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) post(() -> ((V2TIMCallback) callback).onError(code, desc));
        if (callback instanceof V2TIMValueCallback) post(() -> ((V2TIMValueCallback<?>) callback).onError(code, desc));
    }

    static boolean loggedIn(Object callback) {
        if (loginUser != null) return true;
        fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    static String newMsgID() {
        return System.currentTimeMillis() + "-" + (++counter);
    }

    static V2TIMUserFullInfo user(String userID) {
        return user(userID, false);
    }

    static V2TIMUserFullInfo user(String userID, boolean register) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID);
            if (register) users.put(userID, info);
        }
        return info;
    }

    static Map<String, V2TIMFriendInfo> friendsOf(String owner) {
        return friends.computeIfAbsent(owner == null ? "" : owner, k -> new LinkedHashMap<>());
    }

    static String remarkOf(String userID) {
        V2TIMFriendInfo f = loginUser == null ? null : friendsOf(loginUser).get(userID);
        return f == null ? "" : f.getFriendRemark();
    }

    static Map<String, V2TIMConversation> conversationsOf(String owner) {
        return conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    static V2TIMConversation conversation(String owner, String conversationID) {
        Map<String, V2TIMConversation> map = conversationsOf(owner);
        V2TIMConversation c = map.get(conversationID);
        if (c == null) map.put(conversationID, c = new V2TIMConversation(owner, conversationID));
        return c;
    }

    static long totalUnread(String owner) {
        long n = 0;
        for (V2TIMConversation c : conversationsOf(owner).values()) n += c.unreadCount;
        return n;
    }

    /** tells the logged-in user's conversation listeners that a conversation of theirs is new or changed */
    static void changed(V2TIMConversation c, boolean isNew, boolean unreadChanged) {
        if (!TextUtils.equals(c.owner, loginUser)) return;
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(c);
        long total = totalUnread(c.owner);
        post(() -> {
            for (V2TIMConversationListener l : V2TIMConversationManager.listeners) {
                if (isNew) l.onNewConversation(list);
                else l.onConversationChanged(list);
                if (unreadChanged) l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }
}
