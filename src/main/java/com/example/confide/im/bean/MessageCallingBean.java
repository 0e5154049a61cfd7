/*
 * Decodes a call-record custom message into a call type and text, then sets the list summary and
 * the view type.
 */
package com.example.confide.im.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A call record: a custom message {"businessID":"av_call","call_type":1|2,"content":...}, 1 audio,
 * 2 video.
 */
public class MessageCallingBean extends MessageInfo {
    public static final String BUSINESS_ID = "av_call";

    private int callType = 1;
    private String content;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        try {
            // The bytes are parsed as JSON. A missing element, bad JSON or a non-numeric call_type
            // throws a RuntimeException, which is caught below.
            JsonObject json = new Gson().fromJson(new String(message.getCustomElem().getData()), JsonObject.class);
            if (json.has("call_type")) {
                // If a later step fails, the call type read here is kept while content keeps its
                // old value.
                callType = json.get("call_type").getAsInt();
            }
            content = json.has("content") ? json.get("content").getAsString() : null;
        } catch (RuntimeException e) {
            // keeps the defaults
        }
        // Any call_type other than 2 gives the audio label, including the default 1 after a parse
        // failure.
        setExtra(callType == 2 ? "[视频通话]" : "[语音通话]");
        setViewHolderType(136);
    }

    public int getCallType() {
        return callType;
    }

    public String getContent() {
        return content;
    }
}
