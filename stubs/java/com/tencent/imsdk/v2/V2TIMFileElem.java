// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
    final String path, fileName, uuid;

    V2TIMFileElem(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
        this.uuid = uuid(path);
    }

    public String getPath() { return path; }

    public String getFileName() { return fileName; }

    public String getUUID() { return uuid; }

    public int getFileSize() { return (int) size(path); }

    public void getUrl(V2TIMValueCallback<String> callback) { url(path, callback); }

    public void downloadFile(String to, V2TIMDownloadCallback callback) { download(path, to, callback); }
}
