package com.example.confide.im.utils;

import android.graphics.BitmapFactory;

/**
 * Picture helpers.
 */
public class PhotoUtils {
    /**
     * {width, height} of an image file without decoding it; {0, 0} when it can't be read.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
