// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    final String userID;
    final long muteTime;

    V2TIMGroupMemberChangeInfo(String userID, long muteTime) {
        this.userID = userID;
        this.muteTime = muteTime;
    }

    public String getUserID() {
        return userID;
    }

    public long getMuteTime() {
        return muteTime;
    }
}
