// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.tencent.imsdk.v2.V2TIMManager.*;

/** The logged-in user's friends and blacklist (no call here adds friends: the list holds those the store has). */
public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager instance = new V2TIMFriendshipManager();
    static final List<V2TIMFriendshipListener> listeners = new CopyOnWriteArrayList<>();
    static final Map<String, Set<String>> blackLists = new HashMap<>();

    static Set<String> blackListOf(String owner) {
        return blackLists.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    private static V2TIMFriendInfo info(String userID) {
        V2TIMFriendInfo f = friendsOf(loginUser).get(userID);
        if (f == null) {
            f = new V2TIMFriendInfo();
            f.setUserID(userID);
        }
        f.userProfile = user(userID);
        return f;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (!loggedIn(callback)) return;
        List<V2TIMFriendInfo> result = new ArrayList<>();
        for (String id : friendsOf(loginUser).keySet()) result.add(info(id));
        ok(callback, result);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        if (!loggedIn(callback)) return;
        List<V2TIMFriendInfoResult> result = new ArrayList<>();
        for (String id : userIDList) result.add(new V2TIMFriendInfoResult(info(id)));
        ok(callback, result);
    }

    /** changes a friend's remark; the friend listeners are told */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        if (!loggedIn(callback)) return;
        V2TIMFriendInfo f = friendsOf(loginUser).get(info.getUserID());
        if (f == null) {
            fail(callback, 30001, "not a friend");
            return;
        }
        f.setFriendRemark(info.getFriendRemark());
        List<V2TIMFriendInfo> changed = new ArrayList<>();
        changed.add(info(f.getUserID()));
        ok(callback);
        post(() -> {
            for (V2TIMFriendshipListener l : listeners) l.onFriendInfoChanged(changed);
        });
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        if (!loggedIn(callback)) return;
        List<V2TIMFriendInfo> result = new ArrayList<>();
        for (String id : blackListOf(loginUser)) result.add(info(id));
        ok(callback, result);
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (!loggedIn(callback)) return;
        // This stub tells no friendship listener of the change. The IM SDK reports blacklist
        // additions to its friendship listeners.
        blackListOf(loginUser).addAll(userIDList);
        ok(callback, results(userIDList));
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        if (!loggedIn(callback)) return;
        blackListOf(loginUser).removeAll(userIDList);
        ok(callback, results(userIDList));
    }

    private static List<V2TIMFriendOperationResult> results(List<String> userIDList) {
        List<V2TIMFriendOperationResult> result = new ArrayList<>();
        for (String id : userIDList) result.add(new V2TIMFriendOperationResult(id));
        return result;
    }
}
