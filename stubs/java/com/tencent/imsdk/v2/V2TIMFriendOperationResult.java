// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    final String userID;

    V2TIMFriendOperationResult(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return 0;
    }
}
