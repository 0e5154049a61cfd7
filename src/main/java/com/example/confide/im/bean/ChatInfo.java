/*
 * Holds the state of one conversation: id, display name, pin and mute flags, unread count, draft,
 * permission state, and the two users' profiles. Setters fill it and getters feed readers.
 * GroupChatInfo extends it, sets type 2 and makes isGroup return true. It passes between Android
 * components as a Parcelable, so writeToParcel and the Parcel constructor must handle the same
 * fields in the same order.
 */
package com.example.confide.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelsafen.api.OtherUserInfoBean;
import com.pelsafen.api.UserInfo;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.util.List;

public class ChatInfo implements Parcelable {

    private String id;

    private String chatName;

    private boolean isTopChat;

    private boolean showDisturb;

    private int unReadMessageNum;

    private UserInfo otherUserInfo;

    private UserInfo selfUserInfo;

    /**
     * Starts at 1. GroupChatInfo's constructor sets it to 2, and the value is carried through the
     * parcel.
     */
    private int type = 1;

    private DraftInfo draft;

    private int remainTime = 0;

    private int permissionState = -1;

    /**
     * 群组成员被@的信息
     */
    private List<V2TIMGroupAtInfo> atInfoList;

    public ChatInfo() {
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /**
     * Always false here; GroupChatInfo overrides it to return true.
     */
    public boolean isGroup() {
        return false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }

    public boolean isShowDisturb() {
        return showDisturb;
    }

    public void setShowDisturb(boolean showDisturb) {
        this.showDisturb = showDisturb;
    }

    public int getUnReadMessageNum() {
        return unReadMessageNum;
    }

    public void setUnReadMessageNum(int unReadMessageNum) {
        this.unReadMessageNum = unReadMessageNum;
    }

    public UserInfo getOtherUserInfo() {
        return otherUserInfo;
    }

    public UserInfo getSelfUserInfo() {
        return selfUserInfo;
    }

    /**
     * Splits one bean into both profiles: getInfo becomes the other side and getMy_info the local
     * user. The bean must be non-null, since both calls are made on it unconditionally.
     */
    public void setOtherUserInfo(OtherUserInfoBean otherUserInfo) {
        this.otherUserInfo = otherUserInfo.getInfo();
        this.selfUserInfo = otherUserInfo.getMy_info();
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * 判断是否是访客聊天
     * @return true:是, 反之
     */
    public boolean isConsult() {
        // With no other profile yet the answer is false, and only the exact string "1" returns
        // true.
        return otherUserInfo != null && "1".equals(otherUserInfo.is_consult());
    }

    public List<V2TIMGroupAtInfo> getAtInfoList() {
        return atInfoList;
    }

    public void setAtInfoList(List<V2TIMGroupAtInfo> atInfoList) {
        this.atInfoList = atInfoList;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public void setPermissionState(int permissionState) {
        this.permissionState = permissionState;
    }

    public int getPermissionState() {
        return permissionState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in exactly this order, so a field added here
        // must be added there at the same position. remainTime, both profiles and atInfoList are
        // not written, so they come back as 0 or null.
        dest.writeString(this.id);
        dest.writeString(this.chatName);
        dest.writeByte(this.isTopChat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDisturb ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unReadMessageNum);
        dest.writeInt(this.type);
        dest.writeParcelable(this.draft, flags);
        dest.writeInt(this.permissionState);
    }

    protected ChatInfo(Parcel in) {
        this.id = in.readString();
        this.chatName = in.readString();
        this.isTopChat = in.readByte() != 0;
        this.showDisturb = in.readByte() != 0;
        this.unReadMessageNum = in.readInt();
        this.type = in.readInt();
        // DraftInfo's class loader lets the nested Parcelable be resolved on read, and a null
        // draft comes back as null.
        this.draft = in.readParcelable(DraftInfo.class.getClassLoader());
        this.permissionState = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild ChatInfo objects and arrays from
     * a parcel.
     */
    public static final Parcelable.Creator<ChatInfo> CREATOR = new Parcelable.Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel source) {
            return new ChatInfo(source);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };
}
