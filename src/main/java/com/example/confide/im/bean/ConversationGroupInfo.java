/*
 * Plain holder pairing a type string with an IM group id.
 */
package com.example.confide.im.bean;

public class ConversationGroupInfo {

    public String type;
    public String imGroupId;
}
