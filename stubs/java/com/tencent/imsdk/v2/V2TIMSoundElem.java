// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    final String path, uuid;
    final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
        this.uuid = uuid(path);
    }

    public String getPath() { return path; }

    public String getUUID() { return uuid; }

    public int getDataSize() { return (int) size(path); }

    public int getDuration() { return duration; }

    public void getUrl(V2TIMValueCallback<String> callback) { url(path, callback); }

    public void downloadSound(String to, V2TIMDownloadCallback callback) { download(path, to, callback); }
}
