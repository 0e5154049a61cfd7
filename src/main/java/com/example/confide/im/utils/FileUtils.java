package com.example.confide.im.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where chat pictures and videos are kept in the app's files folder.
 */
public class FileUtils {
    public static String createImageDownloadDir() {
        return dir("image/download/");
    }

    public static String createVideoDownloadDir() {
        return dir("video/download/");
    }

    public static String generateImageFilePath() {
        return dir("image/") + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Writes the bitmap as JPEG; false when the file can't be written.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static String dir(String name) {
        File dir = new File(Utils.getApp().getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
