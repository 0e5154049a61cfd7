// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

public class V2TIMVideoElem extends V2TIMElem {
    final String videoPath, videoType, snapshotPath, videoUUID, snapshotUUID;
    final int duration, snapshotWidth, snapshotHeight;

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
        videoUUID = uuid(videoPath);
        snapshotUUID = uuid(snapshotPath);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(snapshotPath, o);
        snapshotWidth = Math.max(o.outWidth, 0);
        snapshotHeight = Math.max(o.outHeight, 0);
    }

    public String getVideoPath() { return videoPath; }

    public String getVideoType() { return videoType; }

    public String getVideoUUID() { return videoUUID; }

    public int getVideoSize() { return (int) size(videoPath); }

    public int getDuration() { return duration; }

    public String getSnapshotPath() { return snapshotPath; }

    public String getSnapshotUUID() { return snapshotUUID; }

    public int getSnapshotSize() { return (int) size(snapshotPath); }

    public int getSnapshotWidth() { return snapshotWidth; }

    public int getSnapshotHeight() { return snapshotHeight; }

    /**
     * Hands back the local file path, not a server download URL as the real SDK does.
     */
    public void getVideoUrl(V2TIMValueCallback<String> callback) { url(videoPath, callback); }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) { url(snapshotPath, callback); }

    /**
     * Copies the sender's local file instead of downloading it.
     */
    public void downloadVideo(String to, V2TIMDownloadCallback callback) { download(videoPath, to, callback); }

    public void downloadSnapshot(String to, V2TIMDownloadCallback callback) { download(snapshotPath, to, callback); }
}
