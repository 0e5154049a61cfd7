/*
 * Creates outgoing SDK messages and runs each through ChatMessageParser.parseMessage, so a message
 * being sent gets the same bean type as one received. Reply messages carry the quoted message as
 * JSON in cloud custom data. replyData builds that JSON from a ReplyPreviewBean, which
 * buildReplyPreviewBean fills from the message being answered. The data must be set before parsing
 * for the reply bean to be chosen.
 */
package com.example.confide.im.utils;

import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageReplyBean;
import com.example.confide.im.bean.MessageTextBean;
import com.example.confide.im.bean.ReplyPreviewBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Builds outgoing messages through the SDK and wraps them as MessageInfo.
 */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /**
     * The SDK call takes the text first and the mentioned user IDs second, the reverse of this
     * method's parameter order.
     */
    public static MessageInfo buildTextAtMessage(List<String> atUserList, String text) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList));
    }

    public static MessageInfo buildImageMessage(String imagePath) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    /**
     * Duration in milliseconds; the SDK takes whole seconds.
     */
    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        // Integer division truncates: 2500 ms is sent as 2 s, and anything under 1000 ms as 0.
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000));
    }

    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        // The format is fixed to mp4, and the duration is converted as for audio, e.g. 61999 ms
        // gives 61 s.
        V2TIMMessage message = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath);
        return ChatMessageParser.parseMessage(message);
    }

    /**
     * A custom message whose body is the JSON data (which names the businessID).
     */
    public static MessageInfo buildCustomMessage(String businessID, String data) {
        // The bytes use the platform default charset, the same one getBusinessID decodes with. A
        // typing-status body makes parseMessage return null, and that null is passed back.
        MessageInfo info = ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
        // businessID is stored only where the parsed bean has no extra; the parser itself sets the
        // custom tag as extra for unknown business IDs.
        if (info != null && info.getExtra() == null) {
            info.setExtra(businessID);
        }
        return info;
    }

    public static MessageInfo buildReplyMessage(String text, ReplyPreviewBean reply) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        // Setting the reply data before parseMessage is what makes the parser pick
        // MessageReplyBean; set afterwards, the result would be a plain text bean.
        message.setCloudCustomData(replyData(reply));
        return ChatMessageParser.parseMessage(message);
    }

    public static MessageInfo buildAtReplyMessage(String text, List<String> atUserList, ReplyPreviewBean reply) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList);
        message.setCloudCustomData(replyData(reply));
        return ChatMessageParser.parseMessage(message);
    }

    /**
     * What a reply quotes of a message: id, summary (the text itself for text), sender, type, time.
     */
    public static ReplyPreviewBean buildReplyPreviewBean(MessageInfo messageInfo) {
        ReplyPreviewBean bean = new ReplyPreviewBean();
        bean.setMessageID(messageInfo.getId());
        // Extra is the fallback summary, such as the bracketed tag of a picture message; text and
        // reply beans use their own text instead.
        String summary = messageInfo.getExtra();
        if (messageInfo instanceof MessageTextBean) {
            summary = ((MessageTextBean) messageInfo).getText();
        } else if (messageInfo instanceof MessageReplyBean) {
            summary = ((MessageReplyBean) messageInfo).getText();
        }
        bean.setMessageAbstract(summary);
        bean.setMessageSender(messageInfo.getDisplayName());
        bean.setMessageType(messageInfo.getMsgType());
        bean.setMessageTime(messageInfo.getMsgTime());
        bean.setOriginalMessageBean(messageInfo);
        return bean;
    }

    /**
     * Wraps the serialized preview under MessageReplyBean.KEY_REPLY, the same key constant
     * MessageReplyBean defines for reply data.
     */
    private static String replyData(ReplyPreviewBean reply) {
        JsonObject json = new JsonObject();
        json.add(MessageReplyBean.KEY_REPLY, new Gson().toJsonTree(reply));
        return json.toString();
    }
}
