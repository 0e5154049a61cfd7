/*
 * Plain holder for one user's profile. It has six fields, and each getter or setter returns or
 * stores the value unchanged. The strings stay null and friend stays false until set.
 */
package com.example.confide.im.bean;

/**
 * A user's profile as FriendProfileManager reports it, with friend flag and remark.
 */
public class IMFriendBean {
    private String id;
    private String nickName;
    private String avatarUrl;
    private String signature;
    /**
     * The remark is kept apart from nickName, and no fallback between them happens here, so any
     * display name must choose one.
     */
    private String remark;
    private boolean friend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }
}
