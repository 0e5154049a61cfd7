/*
 * Reads a file message's name into fileName, or an empty string when the message has no file
 * element, then sets the summary and view type.
 */
package com.example.confide.im.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A file message; shown by its file name.
 */
public class MessageFileBean extends MessageInfo {
    private String fileName;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        fileName = message.getFileElem() != null ? message.getFileElem().getFileName() : "";
        setExtra("[文件]");
        setViewHolderType(80);
    }

    public String getFileName() {
        return fileName;
    }
}
