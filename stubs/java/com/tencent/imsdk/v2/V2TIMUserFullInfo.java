// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String userID;
    String nickName = "";
    String faceUrl = "";
    String selfSignature = "";

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }
}
