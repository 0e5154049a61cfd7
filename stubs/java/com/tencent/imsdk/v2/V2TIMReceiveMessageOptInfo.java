// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
    final String userID;
    final int opt;

    V2TIMReceiveMessageOptInfo(String userID, int opt) {
        this.userID = userID;
        this.opt = opt;
    }

    public String getUserID() {
        return userID;
    }

    public int getC2CReceiveMessageOpt() {
        return opt;
    }
}
