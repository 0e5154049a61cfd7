// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;
    final String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        String uuid = uuid(path);
        for (int type = 0; type < 3; type++) {
            // All three entries get the original file's size, and getUrl and getSize use the local
            // file, whereas the SDK's thumbnail and large images are smaller copies served by URL.
            imageList.add(new V2TIMImage(type, uuid, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0)));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public class V2TIMImage {
        final int type, width, height;
        final String uuid;

        V2TIMImage(int type, String uuid, int width, int height) {
            this.type = type;
            this.uuid = uuid;
            this.width = width;
            this.height = height;
        }

        public int getType() { return type; }

        public String getUUID() { return type + "_" + uuid; }

        public int getSize() { return (int) size(path); }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public String getUrl() { return path; }

        public void downloadImage(String to, V2TIMDownloadCallback callback) {
            download(path, to, callback);
        }
    }
}
