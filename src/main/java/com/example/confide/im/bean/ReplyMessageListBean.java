package com.example.confide.im.bean;

/**
 * One reply under an interaction record.
 */
public class ReplyMessageListBean {
    public String content;
}
