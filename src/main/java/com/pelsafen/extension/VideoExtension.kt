/*
 * Turns a video file path into a thumbnail bitmap, then stores that bitmap through save to give a
 * cover path.
 */
package com.pelsafen.extension

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import java.io.File

/**
 * 截取视频缩略图
 * @return Bitmap?
 */
val String.videoThumbnail: Bitmap?
    get() {
        if (!File(this).exists()) {
            return null
        }
        return ThumbnailUtils.createVideoThumbnail(this, MediaStore.Video.Thumbnails.MINI_KIND)
    }

/**
 * 获取视频封面
 */
fun String.getVideoCover(context: Context): String? {
    // A missing file or failed thumbnail gives null, and the safe call then skips save.
    return this.videoThumbnail?.save(context)
}
