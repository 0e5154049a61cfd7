// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.imsdk.v2.V2TIMManager.*;

public class V2TIMMessageManager {
    static final V2TIMMessageManager instance = new V2TIMMessageManager();
    static final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** owner -> peer -> receive option */
    static final Map<String, Map<String, Integer>> c2cOpt = new HashMap<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage m = createTextMessage(text);
        if (atUserList != null) m.groupAtUserList = new ArrayList<>(atUserList);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data, description, extension));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName));
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, new V2TIMFaceElem(index, data));
    }

    /**
     * The compatibleText argument is ignored in this stub, whereas the SDK sends it as the text
     * shown by clients that cannot display merged messages.
     */
    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title, List<String> abstractList, String compatibleText) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_MERGER, new V2TIMMergerElem(messageList, title, abstractList));
    }

    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        return new V2TIMMessage(message.elemType, message.elem);
    }

    /**
     * Sends to a user (receiver) or a group. The sender keeps the message in the conversation with the receiver,
     * the receiver gets a copy that counts as unread (unless the receiver has the sender in the blacklist);
     * onlineUserOnly messages are not kept and reach only a receiver that is logged in.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The priority and offlinePushInfo arguments are ignored in this stub, whereas the SDK
        // uses them for group message priority and offline push.
        if (!loggedIn(callback)) return message.msgID;
        if (TextUtils.isEmpty(receiver) == TextUtils.isEmpty(groupID)) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, ERR_INVALID_PARAMETERS, "receiver or groupID must be given");
            return message.msgID;
        }
        message.sender = loginUser;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.seq = ++counter;
        message.read = true;
        if (groupID != null) return sendGroup(message, groupID, onlineUserOnly, callback);
        if (V2TIMFriendshipManager.blackListOf(receiver).contains(loginUser)) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, 20007, "the receiver has blocked the sender");
            return message.msgID;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        message.userID = receiver;
        user(receiver, true);
        V2TIMMessage copy = message.copy();
        copy.userID = loginUser;
        copy.read = false;
        if (!onlineUserOnly) {
            store(loginUser, "c2c_" + receiver, message, false);
            if (!receiver.equals(loginUser)) store(receiver, "c2c_" + loginUser, copy, true);
        }
        ok(callback, message);
        if (receiver.equals(loginUser)) deliver(copy);
        return message.msgID;
    }

    private static String sendGroup(V2TIMMessage message, String groupID, boolean onlineUserOnly, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMGroupInfo g = groups.get(groupID);
        if (g == null || !g.members.containsKey(loginUser)) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, g == null ? 10010 : 10007, g == null ? "group does not exist" : "not a group member");
            return message.msgID;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        message.groupID = groupID;
        g.lastMessageTime = message.timestamp;
        if (!onlineUserOnly) groupMessages.get(groupID).add(message);
        ok(callback, message);
        return message.msgID;
    }

    /** keeps a message in a user's conversation; a received one raises its unread count */
    private static void store(String owner, String conversationID, V2TIMMessage message, boolean received) {
        boolean isNew = !conversationsOf(owner).containsKey(conversationID);
        V2TIMConversation c = conversation(owner, conversationID);
        if (isNew && c.userID != null) c.recvOpt = c2cOpt.getOrDefault(owner, new HashMap<>()).getOrDefault(c.userID, 0);
        c.messages.add(message);
        c.orderKey = ++counter;
        if (received) c.unreadCount++;
        changed(c, isNew, received);
    }

    private static void deliver(V2TIMMessage message) {
        post(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
        });
    }

    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!loggedIn(callback)) return message.msgID;
        message.sender = sender;
        message.userID = userID;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        message.read = true;
        store(loginUser, "c2c_" + userID, message, false);
        ok(callback, message);
        return message.msgID;
    }

    public String insertGroupMessageToLocalStorage(V2TIMMessage message, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!loggedIn(callback)) return message.msgID;
        if (!groups.containsKey(groupID)) {
            fail(callback, 10010, "group does not exist");
            return message.msgID;
        }
        message.sender = sender;
        message.groupID = groupID;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        message.seq = ++counter;
        groupMessages.get(groupID).add(message);
        ok(callback, message);
        return message.msgID;
    }

    private static List<V2TIMMessage> history(String userID, String groupID) {
        if (groupID != null) {
            List<V2TIMMessage> list = groupMessages.get(groupID);
            return list == null ? new ArrayList<>() : list;
        }
        V2TIMConversation c = conversationsOf(loginUser).get("c2c_" + userID);
        return c == null ? new ArrayList<>() : c.messages;
    }

    /** older pages come newest first, newer pages oldest first, as the SDK gives them */
    private static void page(List<V2TIMMessage> all, int count, V2TIMMessage last, long lastSeq, boolean older,
                             V2TIMValueCallback<List<V2TIMMessage>> callback) {
        int at = older ? all.size() : -1;
        for (int i = 0; i < all.size(); i++) {
            V2TIMMessage m = all.get(i);
            if (last != null && m.msgID.equals(last.msgID)) at = i;
            else if (last == null && lastSeq > 0 && m.seq == lastSeq) at = older ? i + 1 : i - 1;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        if (older) {
            for (int i = at - 1; i >= 0 && result.size() < count; i--) result.add(all.get(i));
        } else {
            for (int i = at + 1; i < all.size() && result.size() < count; i++) result.add(all.get(i));
        }
        ok(callback, result);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (loggedIn(callback)) page(history(userID, null), count, lastMsg, 0, true, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (loggedIn(callback)) page(history(null, groupID), count, lastMsg, 0, true, callback);
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Cloud and local get types behave alike here, since both read the same in-memory store;
        // only the older/newer direction matters.
        if (!loggedIn(callback)) return;
        boolean older = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
        page(history(option.userID, option.groupID), option.count, option.lastMsg, option.lastMsgSeq, older, callback);
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!loggedIn(callback)) return;
        List<V2TIMMessage> result = new ArrayList<>();
        List<List<V2TIMMessage>> lists = new ArrayList<>(groupMessages.values());
        for (V2TIMConversation c : conversationsOf(loginUser).values()) lists.add(c.messages);
        for (List<V2TIMMessage> list : lists) {
            for (V2TIMMessage m : list) if (messageIDList.contains(m.msgID)) result.add(m);
        }
        ok(callback, result);
    }

    /** deletes the logged-in user's copies only */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        for (V2TIMMessage m : messages) {
            V2TIMConversation c = conversationsOf(loginUser).get("c2c_" + m.userID);
            if (m.groupID == null && c != null && c.messages.removeIf(x -> x.msgID.equals(m.msgID))) changed(c, false, false);
            if (m.groupID != null && groupMessages.containsKey(m.groupID)) groupMessages.get(m.groupID).removeIf(x -> x.msgID.equals(m.msgID));
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        }
        ok(callback);
    }

    /** the sender revokes a sent message: both copies become revoked and a logged-in receiver is told */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        // No revoke time limit is checked in this stub, unlike the SDK, which refuses to revoke
        // messages older than its configured limit.
        if (!message.isSelf() || message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            fail(callback, 20016, "only a sent message of one's own can be revoked");
            return;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        if (message.groupID == null) {
            for (String owner : new String[]{loginUser, message.userID}) {
                V2TIMConversation c = conversationsOf(owner).get("c2c_" + (owner.equals(loginUser) ? message.userID : loginUser));
                if (c == null) continue;
                for (V2TIMMessage m : c.messages) {
                    if (m.msgID.equals(message.msgID)) m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                }
                changed(c, false, false);
            }
        }
        ok(callback);
        if (loginUser.equals(message.userID)) {
            V2TIMUserFullInfo by = user(loginUser);
            post(() -> {
                for (V2TIMAdvancedMsgListener l : listeners) l.onRecvMessageRevoked(message.msgID, by, "");
            });
        }
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        V2TIMConversation c = conversationsOf(loginUser).get("c2c_" + userID);
        if (c != null) {
            c.messages.clear();
            boolean unread = c.unreadCount > 0;
            c.unreadCount = 0;
            changed(c, false, unread);
        }
        ok(callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        // This stub empties the group's single shared list, so the history goes for every member,
        // whereas the SDK clears it only for the calling user.
        if (groupMessages.containsKey(groupID)) groupMessages.get(groupID).clear();
        ok(callback);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        if (!loggedIn(callback)) return;
        Map<String, Integer> opts = c2cOpt.computeIfAbsent(loginUser, k -> new HashMap<>());
        List<V2TIMReceiveMessageOptInfo> result = new ArrayList<>();
        for (String id : userIDList) result.add(new V2TIMReceiveMessageOptInfo(id, opts.getOrDefault(id, 0)));
        ok(callback, result);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        for (String id : userIDList) {
            c2cOpt.computeIfAbsent(loginUser, k -> new HashMap<>()).put(id, opt);
            V2TIMConversation c = conversationsOf(loginUser).get("c2c_" + id);
            if (c != null) {
                c.recvOpt = opt;
                changed(c, false, false);
            }
        }
        ok(callback);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        V2TIMGroupInfo g = groups.get(groupID);
        int[] member = g == null ? null : g.members.get(loginUser);
        if (member == null) {
            fail(callback, 10007, "not a group member");
            return;
        }
        member[1] = opt;
        ok(callback);
    }
}
