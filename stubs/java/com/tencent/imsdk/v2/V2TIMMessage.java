// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** One message. The sender and the receiver each hold their own copy (same msgID, time and seq). */
public class V2TIMMessage implements Cloneable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    String msgID, sender, userID, groupID;
    long timestamp, seq;
    int status = V2TIM_MSG_STATUS_SENDING, elemType;
    V2TIMElem elem;
    boolean read, peerRead;
    String cloudCustomData = "", localCustomData = "";
    int localCustomInt;
    List<String> groupAtUserList = new ArrayList<>();

    V2TIMMessage(int elemType, V2TIMElem elem) {
        this.elemType = elemType;
        this.elem = elem;
        this.msgID = V2TIMManager.newMsgID();
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    V2TIMMessage copy() {
        try {
            return (V2TIMMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends V2TIMElem> T elem(int type) {
        //noinspection unchecked
        return elemType == type ? (T) elem : null;
    }

    public String getMsgID() { return msgID; }

    public long getTimestamp() { return timestamp; }

    public long getSeq() { return seq; }

    public String getSender() { return sender; }

    public String getNickName() { return sender == null ? null : V2TIMManager.user(sender).nickName; }

    public String getFaceUrl() { return sender == null ? null : V2TIMManager.user(sender).faceUrl; }

    public String getFriendRemark() { return V2TIMManager.remarkOf(sender); }

    /**
     * Always "" in this stub, whereas the SDK gives the sender's group name card.
     */
    public String getNameCard() { return ""; }

    /** the peer of a one-to-one message, seen from the logged-in user */
    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public boolean isSelf() { return sender != null && TextUtils.equals(sender, V2TIMManager.loginUser); }

    public int getStatus() { return status; }

    public boolean isRead() { return read; }

    public boolean isPeerRead() { return peerRead; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return elem(V2TIM_ELEM_TYPE_TEXT); }

    public V2TIMCustomElem getCustomElem() { return elem(V2TIM_ELEM_TYPE_CUSTOM); }

    public V2TIMImageElem getImageElem() { return elem(V2TIM_ELEM_TYPE_IMAGE); }

    public V2TIMSoundElem getSoundElem() { return elem(V2TIM_ELEM_TYPE_SOUND); }

    public V2TIMVideoElem getVideoElem() { return elem(V2TIM_ELEM_TYPE_VIDEO); }

    public V2TIMFileElem getFileElem() { return elem(V2TIM_ELEM_TYPE_FILE); }

    public V2TIMFaceElem getFaceElem() { return elem(V2TIM_ELEM_TYPE_FACE); }

    public V2TIMGroupTipsElem getGroupTipsElem() { return elem(V2TIM_ELEM_TYPE_GROUP_TIPS); }

    public V2TIMMergerElem getMergerElem() { return elem(V2TIM_ELEM_TYPE_MERGER); }

    public List<String> getGroupAtUserList() { return groupAtUserList; }

    public String getCloudCustomData() { return cloudCustomData; }

    public void setCloudCustomData(String data) { cloudCustomData = data; }

    public String getLocalCustomData() { return localCustomData; }

    public void setLocalCustomData(String data) { localCustomData = data; }

    public int getLocalCustomInt() { return localCustomInt; }

    public void setLocalCustomInt(int value) { localCustomInt = value; }
}
