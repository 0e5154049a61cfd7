// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;
    int count, getType = V2TIM_GET_CLOUD_OLDER_MSG;
    V2TIMMessage lastMsg;
    long lastMsgSeq;
    String groupID, userID;

    public void setCount(int count) { this.count = count; }

    public void setGetType(int getType) { this.getType = getType; }

    public void setLastMsg(V2TIMMessage lastMsg) { this.lastMsg = lastMsg; }

    public void setLastMsgSeq(long lastMsgSeq) { this.lastMsgSeq = lastMsgSeq; }

    public void setGroupID(String groupID) { this.groupID = groupID; }

    public void setUserID(String userID) { this.userID = userID; }
}
