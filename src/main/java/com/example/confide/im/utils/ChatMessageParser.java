/*
 * Maps each SDK message to the MessageInfo subclass that fits its element type and, for custom
 * elements, the businessID read from the JSON body. parseMessage picks the bean, attaches the
 * message and lets the bean fill itself through onProcessMessage. parseMessageList runs it over a
 * list and drops the null results. getBusinessID is the shared JSON reader behind both the custom
 * branch and isTyping. getMsgTypeStr supplies the bracketed tag stored as extra on beans that get
 * no subclass of their own.
 */
package com.example.confide.im.utils;

import com.example.confide.im.bean.MessageCallingBean;
import com.example.confide.im.bean.MessageCustomGift;
import com.example.confide.im.bean.MessageFaceBean;
import com.example.confide.im.bean.MessageFileBean;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageMergeBean;
import com.example.confide.im.bean.MessageReplyBean;
import com.example.confide.im.bean.MessageTextBean;
import com.example.confide.im.bean.MessageTipsBean;
import com.example.confide.im.bean.MessageVideoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns SDK messages into the MessageInfo kind their element calls for. Custom messages carry
 * JSON with a businessID: "chat_gift_send" is a gift, "av_call" a call record, "user_typing_status"
 * the peer typing (not shown).
 */
public class ChatMessageParser {
    public static final String BUSINESS_ID_TYPING = "user_typing_status";
    public static final String BUSINESS_ID_GIFT = "chat_gift_send";

    /**
     * Returns null for a null message and for a typing-status custom message, so callers must
     * check the result; every other element type gets a bean, falling back to the plain
     * MessageInfo.
     */
    public static MessageInfo parseMessage(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        MessageInfo info;
        switch (message.getElemType()) {
            case 1: // text
                // A text message becomes a reply bean when its cloud custom data holds reply data,
                // as MessageInfoUtil writes under MessageReplyBean.KEY_REPLY; otherwise it is
                // plain text.
                info = MessageReplyBean.readReply(message.getCloudCustomData()) != null
                        ? new MessageReplyBean() : new MessageTextBean();
                break;
            case 2: // custom
                // A body that is empty, is not a JSON object or has no businessID yields null here
                // and falls through to the generic custom bean.
                String businessID = getBusinessID(message.getCustomElem().getData());
                if (BUSINESS_ID_TYPING.equals(businessID)) {
                    // Returning early skips setV2TIMMessage and onProcessMessage entirely, and the
                    // null is what makes parseMessageList leave the message out.
                    return null;
                }
                if (MessageCallingBean.BUSINESS_ID.equals(businessID)) {
                    info = new MessageCallingBean();
                } else if (BUSINESS_ID_GIFT.equals(businessID)) {
                    info = new MessageCustomGift();
                } else {
                    info = new MessageInfo();
                    // An unknown custom body stays a base MessageInfo that carries the tag for
                    // element type 2 as extra.
                    info.setExtra(getMsgTypeStr(2));
                }
                break;
            case 5: // video
                info = new MessageVideoBean();
                break;
            case 6: // file
                info = new MessageFileBean();
                break;
            case 8: // face
                info = new MessageFaceBean();
                break;
            case 9: // group tips
                info = new MessageTipsBean();
                break;
            case 10: // merged forward
                info = new MessageMergeBean();
                break;
            default: // image 3, sound 4 and anything else: the base bean with its view type
                info = new MessageInfo();
                // Element type 3 maps to view type 32 and type 4 to 48. Any other unlisted type,
                // for example 7, gets view type 0 and, because getMsgTypeStr has no case for it,
                // an empty extra.
                info.setViewHolderType(message.getElemType() == 3 ? 32 : message.getElemType() == 4 ? 48 : 0);
                info.setExtra(getMsgTypeStr(message.getElemType()));
        }
        // The message is attached before onProcessMessage runs, so the bean already holds it while
        // it fills its own fields.
        info.setV2TIMMessage(message);
        info.onProcessMessage(message);
        return info;
    }

    /**
     * Parses in order, leaving out messages that aren't shown.
     */
    public static List<MessageInfo> parseMessageList(List<V2TIMMessage> messages) {
        List<MessageInfo> list = new ArrayList<>();
        if (messages == null) {
            return list;
        }
        for (V2TIMMessage message : messages) {
            MessageInfo info = parseMessage(message);
            if (info != null) {
                list.add(info);
            }
        }
        // A null input gives an empty list rather than null; for example, text, typing and image
        // messages in that order yield two beans, text then image.
        return list;
    }

    /**
     * The bracketed tag for an element type, e.g. "[图片]" for 3; text has none.
     */
    public static String getMsgTypeStr(int elemType) {
        switch (elemType) {
            case 2:
                return "[自定义消息]";
            case 3:
                return "[图片]";
            case 4:
                return "[语音]";
            case 5:
                return "[视频]";
            case 6:
                return "[文件]";
            case 8:
                return "[表情]";
            case 10:
                return "[聊天记录]";
            default:
                return "";
        }
    }

    /**
     * True only when the bytes parse to JSON whose businessID equals the typing ID; null, empty or
     * malformed data gives false.
     */
    public static boolean isTyping(byte[] data) {
        return BUSINESS_ID_TYPING.equals(getBusinessID(data));
    }

    private static String getBusinessID(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            // The bytes are decoded with the platform default charset, and only the top-level
            // businessID is read.
            JsonObject json = new Gson().fromJson(new String(data), JsonObject.class);
            // A numeric businessID comes back in its string form, e.g. 5 becomes "5", so it can
            // still match one of the string IDs.
            return json != null && json.has("businessID") ? json.get("businessID").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
