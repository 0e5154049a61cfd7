// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

/** Files of media elements stay where the sender had them; the in-process store hands out their paths as urls. */
public class V2TIMElem {
    public static class V2ProgressInfo {
        private final long currentSize, totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    static String uuid(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return UUID.randomUUID() + (dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "");
    }

    static long size(String path) {
        return path == null ? 0 : new File(path).length();
    }

    static void url(String path, V2TIMValueCallback<String> callback) {
        V2TIMManager.post(() -> {
            if (path != null && new File(path).exists()) callback.onSuccess(path);
            else callback.onError(6004, "file not found");
        });
    }

    /** copies the element's file to the given path */
    static void download(String from, String to, V2TIMDownloadCallback callback) {
        V2TIMManager.post(() -> {
            try {
                File target = new File(to);
                if (target.getParentFile() != null) target.getParentFile().mkdirs();
                Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                long n = target.length();
                if (callback == null) return;
                callback.onProgress(new V2ProgressInfo(n, n));
                callback.onSuccess();
            } catch (IOException | RuntimeException e) {
                if (callback != null) callback.onError(6004, "download failed: " + e.getMessage());
            }
        });
    }
}
