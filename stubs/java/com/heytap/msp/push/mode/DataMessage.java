// Stand-in for OPPO/HeyTap Push (com.heytap.msp.push), not served here: only the members the app calls.
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
