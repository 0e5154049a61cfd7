/*
 * Extends the conversation model with a group profile: name, notice, introduction, avatar, owner,
 * mute flags, timestamps, member counts and custom data. covertTIMGroupDetailInfo fills most of it
 * in one pass from an IM SDK group query result. It also keeps the raw V2TIMGroupInfo, which
 * isOwner and isManager then read for the local user's role. The constructor marks the object as a
 * group by setting type 2, and isGroup returns true. The inherited Parcelable code writes only
 * ChatInfo's own fields.
 */
package com.example.confide.im.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupChatInfo extends ChatInfo {

    private String groupType;

    private String notification;

    private String introduction;

    private String faceUrl;

    private boolean isAllShutUp;

    private boolean isShutUp;

    private boolean isGroupQuit;

    private String ownerUserID;

    /**
     * Boxed so that null can mean no explicit value. While it is null, isManager falls back to the
     * role in v2TIMGroupInfo; once setManager is called, that value wins.
     */
    private Boolean isManager;

    private long createTime;

    private String groupName;

    private long groupInfoTimestamp;

    private long lastMessageTimestamp;

    private long joinTime;

    /**
     * Starts as an empty map so getCustomInfo does not return null before setCustomInfo replaces
     * it. Keys map to raw byte values.
     */
    private Map<String, byte[]> customInfo = new HashMap<>();

    private int memberCount;

    private long memberOnlineCount;

    private int addOption;

    private List<IMMemberInfo> memberDetails;

    /**
     * Raw SDK group record stored by covertTIMGroupDetailInfo. The role checks read the local
     * user's role from it and return false while it is null.
     */
    private V2TIMGroupInfo v2TIMGroupInfo;

    private String groupCustomType;

    /**
     * setType(2) runs after the ChatInfo constructor, replacing that class's default of 1.
     */
    public GroupChatInfo() {
        super();
        setType(2);
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isAllShutUp() {
        return isAllShutUp;
    }

    public void setAllShutUp(boolean allShutUp) {
        isAllShutUp = allShutUp;
    }

    public boolean isGroupQuit() {
        return isGroupQuit;
    }

    public void setGroupQuit(boolean groupQuit) {
        isGroupQuit = groupQuit;
    }

    public boolean isShutUp() {
        return isShutUp;
    }

    public void setShutUp(boolean shutUp) {
        isShutUp = shutUp;
    }

    public String getOwnerUserID() {
        return ownerUserID;
    }

    public void setOwnerUserID(String ownerUserID) {
        this.ownerUserID = ownerUserID;
    }

    /**
     * Decides ownership only from the SDK role, not from ownerUserID, and returns false when no
     * group info is stored.
     */
    public boolean isOwner() {
        if (v2TIMGroupInfo == null) {
            return false;
        }
        return v2TIMGroupInfo.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
    }

    /**
     * An explicit setManager value is returned first, even if the SDK role differs. Only without
     * it is the role compared to admin, so an owner is not reported as manager here.
     */
    public boolean isManager() {
        if (isManager != null) {
            return isManager;
        }
        if (v2TIMGroupInfo == null) {
            return false;
        }
        return v2TIMGroupInfo.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo;
    }

    public long getGroupInfoTimestamp() {
        return groupInfoTimestamp;
    }

    public void setGroupInfoTimestamp(long groupInfoTimestamp) {
        this.groupInfoTimestamp = groupInfoTimestamp;
    }

    public long getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public void setLastMessageTimestamp(long lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public long getMemberOnlineCount() {
        return memberOnlineCount;
    }

    public void setMemberOnlineCount(long memberOnlineCount) {
        this.memberOnlineCount = memberOnlineCount;
    }

    public int getAddOption() {
        return addOption;
    }

    public void setAddOption(int addOption) {
        this.addOption = addOption;
    }

    public List<IMMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<IMMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }

    public void setV2TIMGroupInfo(V2TIMGroupInfo v2TIMGroupInfo) {
        this.v2TIMGroupInfo = v2TIMGroupInfo;
    }

    public String getGroupCustomType() {
        return groupCustomType;
    }

    public void setGroupCustomType(String groupCustomType) {
        this.groupCustomType = groupCustomType;
    }

    /**
     * Copies the group record into this object only when the result code is 0. Any other code
     * leaves every field as it was and still returns this, so the call can be chained. When the
     * code is 0 the result must carry a group info, since every setter below reads it.
     */
    public GroupChatInfo covertTIMGroupDetailInfo(V2TIMGroupInfoResult v2TIMGroupInfoResult) {
        if (v2TIMGroupInfoResult.getResultCode() == 0) {
            setId(v2TIMGroupInfoResult.getGroupInfo().getGroupID());
            setGroupType(v2TIMGroupInfoResult.getGroupInfo().getGroupType());
            // receive option 2: messages are received without notification
            setShowDisturb(v2TIMGroupInfoResult.getGroupInfo().getRecvOpt() == 2);
            setGroupName(v2TIMGroupInfoResult.getGroupInfo().getGroupName());
            // The group name also becomes the chat name, so getChatName gives the group name too.
            setChatName(v2TIMGroupInfoResult.getGroupInfo().getGroupName());
            setNotification(v2TIMGroupInfoResult.getGroupInfo().getNotification());
            setIntroduction(v2TIMGroupInfoResult.getGroupInfo().getIntroduction());
            setFaceUrl(v2TIMGroupInfoResult.getGroupInfo().getFaceUrl());
            setOwnerUserID(v2TIMGroupInfoResult.getGroupInfo().getOwner());
            setCreateTime(v2TIMGroupInfoResult.getGroupInfo().getCreateTime());
            setAddOption(v2TIMGroupInfoResult.getGroupInfo().getGroupAddOpt());
            setGroupInfoTimestamp(v2TIMGroupInfoResult.getGroupInfo().getLastInfoTime());
            setLastMessageTimestamp(v2TIMGroupInfoResult.getGroupInfo().getLastMessageTime());
            setMemberCount(v2TIMGroupInfoResult.getGroupInfo().getMemberCount());
            setMemberOnlineCount(v2TIMGroupInfoResult.getGroupInfo().getOnlineCount());
            setJoinTime(v2TIMGroupInfoResult.getGroupInfo().getJoinTime());
            setCustomInfo(v2TIMGroupInfoResult.getGroupInfo().getCustomInfo());
            setV2TIMGroupInfo(v2TIMGroupInfoResult.getGroupInfo());
            // A "type" entry in the custom data is decoded from bytes with the platform default
            // charset into groupCustomType. Without that entry, any earlier groupCustomType value
            // is kept.
            if (getCustomInfo().get("type") != null) {
                setGroupCustomType(new String(getCustomInfo().get("type")));
            }
        }
        return this;
    }

    @Override
    public boolean isGroup() {
        return true;
    }
}
