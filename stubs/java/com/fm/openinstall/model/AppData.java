// Stand-in for OpenInstall (com.fm.openinstall), not served here: only the members the app calls.
package com.fm.openinstall.model;

public class AppData {
    private final String channel, data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() { return channel; }

    public String getData() { return data; }
}
