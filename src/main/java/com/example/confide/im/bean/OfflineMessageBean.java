package com.example.confide.im.bean;

/**
 * Payload of an offline push: who sent what (chatType 1 one-to-one, 2 group).
 */
public class OfflineMessageBean {
    public String content;
    public String sender;
    public String nickname;
    public String faceUrl;
    public int chatType = 1;
}
