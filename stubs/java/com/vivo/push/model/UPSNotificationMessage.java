// Stand-in for vivo Push (com.vivo.push), not served here: only the members the app calls.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String title, content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
