/*
 * Plain holder for a chat partner's profile: account id, nickname, remark, avatar URL and friend
 * flag. Each value is read and written through a getter and setter with no checks. Unset strings
 * stay null and friend stays false.
 */
package com.example.confide.im.bean;

/**
 * A chat partner's IM profile.
 */
public class IMMemberInfo {
    private String account;
    private String nickName;
    private String remark;
    private String iconUrl;
    private boolean friend;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }
}
