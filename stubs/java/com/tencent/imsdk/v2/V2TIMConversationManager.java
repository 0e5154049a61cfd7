// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.imsdk.v2.V2TIMManager.*;

/** The logged-in user's conversations. */
public class V2TIMConversationManager {
    static final V2TIMConversationManager instance = new V2TIMConversationManager();
    static final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /** conversations with a message or a draft, pinned ones first, then the latest first; nextSeq is the offset */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (!loggedIn(callback)) return;
        List<V2TIMConversation> all = new ArrayList<>();
        for (V2TIMConversation c : conversationsOf(loginUser).values()) {
            if (c.getLastMessage() != null || !TextUtils.isEmpty(c.draftText)) all.add(c);
        }
        all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        int from = (int) Math.min(nextSeq, all.size()), to = Math.min(from + count, all.size());
        ok(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (!loggedIn(callback)) return;
        if (!valid(conversationID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        ok(callback, conversation(loginUser, conversationID));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (loggedIn(callback)) ok(callback, totalUnread(loginUser));
    }

    /** marks a conversation (or, with no id, every one) read; the sender's copies become read by the peer */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        // cleanTimestamp and cleanSequence are ignored, so every message in a matched conversation
        // is marked read. The IM SDK clears a one-to-one chat only up to cleanTimestamp and a
        // group only up to cleanSequence, where 0 means all.
        for (V2TIMConversation c : new ArrayList<>(conversationsOf(loginUser).values())) {
            if (!TextUtils.isEmpty(conversationID) && !c.conversationID.equals(conversationID)) continue;
            boolean unread = c.unreadCount > 0;
            c.unreadCount = 0;
            for (V2TIMMessage m : c.messages) m.read = true;
            if (c.userID != null) {
                V2TIMConversation peer = conversationsOf(c.userID).get("c2c_" + loginUser);
                if (peer != null) for (V2TIMMessage m : peer.messages) m.peerRead = true;
            }
            if (unread) changed(c, false, true);
        }
        ok(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        if (!valid(conversationID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        boolean isNew = !conversationsOf(loginUser).containsKey(conversationID);
        V2TIMConversation c = conversation(loginUser, conversationID);
        c.draftText = TextUtils.isEmpty(draftText) ? null : draftText;
        c.draftTimestamp = c.draftText == null ? 0 : System.currentTimeMillis() / 1000;
        if (c.draftText != null) c.orderKey = ++counter;
        changed(c, isNew, false);
        ok(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        V2TIMConversation c = conversationsOf(loginUser).get(conversationID);
        if (c == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "no such conversation");
            return;
        }
        c.pinned = isPinned;
        changed(c, false, false);
        ok(callback);
    }

    /** removes the conversation and its messages for the logged-in user */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        V2TIMConversation c = conversationsOf(loginUser).remove(conversationID);
        if (c != null && c.unreadCount > 0) {
            long total = totalUnread(loginUser);
            post(() -> {
                for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(total);
            });
        }
        ok(callback);
    }

    private static boolean valid(String conversationID) {
        return conversationID != null && (conversationID.startsWith("c2c_") && conversationID.length() > 4
                || conversationID.startsWith("group_") && conversationID.length() > 6);
    }
}
