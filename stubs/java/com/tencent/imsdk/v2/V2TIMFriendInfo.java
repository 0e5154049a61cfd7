// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private String userID;
    private String friendRemark = "";
    V2TIMUserFullInfo userProfile;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
