/*
 * Wraps an IM face message and exposes its index and data bytes for display.
 */
package com.example.confide.im.bean;

import com.blankj.utilcode.util.StringUtils;
import com.example.confide.R;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageFaceBean extends MessageInfo {
    private V2TIMFaceElem faceElem;

    public MessageFaceBean() {
        super();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // The element is stored before it is checked, so getData and getIndex reflect it even when
        // the early return skips the view type and extra text. An index below 1 or missing data
        // counts as invalid.
        faceElem = message.getFaceElem();
        if (faceElem.getIndex() < 1 || faceElem.getData() == null) {
            return;
        }
        // view holder type for face messages
        setViewHolderType(112);
        setExtra(StringUtils.getString(R.string.custom_emoji));
    }

    /**
     * Returns an empty array rather than null before any message has been processed.
     */
    public byte[] getData() {
        if (faceElem != null) {
            return faceElem.getData();
        }
        return new byte[0];
    }

    public int getIndex() {
        if (faceElem != null) {
            return faceElem.getIndex();
        }
        return 0;
    }

    @Override
    public Class<? extends MessageReplyQuote> getReplyQuoteClass() {
        return super.getReplyQuoteClass();
    }
}
