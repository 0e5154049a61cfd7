/*
 * Extension functions that turn files and drawables into bitmaps, write bitmaps to files, the
 * media store or the cache directory, scale them and encode them as Base64. The File-based
 * Bitmap.save is the shared write path: View.save renders the view through BitmapUtil and then
 * calls it, and the Context-based save builds a cache file name and delegates to it. Most
 * functions report failure with false or null instead of throwing.
 */
package com.pelsafen.extension

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View

import com.drake.logcat.LogCat
import com.pelsafen.utils.BitmapUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**转换文件为 Bitmap */
fun File.toBitmap(): Bitmap? = BitmapFactory.decodeFile(absolutePath)

/**
 * 把 Drawable 转换成 Bitmap
 *
 * @receiver Drawable
 * @return Bitmap
 */
fun Drawable.toBitmap(): Bitmap {
    // Opaque drawables get RGB_565, which has no alpha and uses two bytes per pixel. Any other
    // opacity gets ARGB_8888 so that transparency is kept.
    val bitmap: Bitmap =
            if (opacity != PixelFormat.OPAQUE) Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    Bitmap.Config.ARGB_8888
            ) else Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    Bitmap.Config.RGB_565
            )
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw, or the drawable paints into whatever bounds it last had.
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    draw(canvas)
    return bitmap
}

/**保存 Bitmap 到 File */
fun Bitmap.save(
        file: File,
        bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        bitmapQuality: Int = 90
): Boolean {
    // Nullable so that finally closes the stream only if opening the file succeeded.
    var stream: OutputStream? = null
    try {
        stream = FileOutputStream(file)
        compress(bitmapFormat, bitmapQuality, stream)
        stream.flush()
        stream.close()
        return true
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        stream?.close()
    }
    // Reached only after an IOException was caught.
    return false
}

/**保存 View 到 File */
fun View.save(
        file: File,
        bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        bitmapQuality: Int = 100
): Boolean {
    // Uses the view's last measured size, so the view needs a measure pass first. Any exception
    // gives false.
    return try {
        BitmapUtil.createBitmapFromView(this, measuredWidth, measuredHeight)
                .save(file, bitmapFormat, bitmapQuality)
    } catch (e: Exception) {
        return false
    }
}

/**保存 Bitmap 图片到图库
 * @param context 上下文
 * @param file 图片文件*/
fun Bitmap?.saveImageToGallery(context: Context, file: File): Boolean {
    this ?: return false
    try {
        val values = ContentValues()
        val resolver = context.contentResolver
        // The file path goes into DATA and is passed to the scan broadcast, but the pixels are
        // written through the content URI stream.
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        // A null URI or a null output stream both give false.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return if (uri != null) {
            val os: OutputStream? = resolver.openOutputStream(uri)
            os?.use {
                this.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
                context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
                )
                true
            } ?: false
        } else {
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

/**
 * 缩放图片
 * @param ratio 缩放比
 * @return 缩放之后的图片
 */
fun Bitmap.scaleBitmap(ratio: Float): Bitmap {
    val matrix = Matrix().apply { preScale(ratio, ratio) }
    val scale = Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
    // createBitmap may return the receiver itself, for example at ratio 1.0, and recycling it then
    // would destroy the result. Otherwise the receiver is recycled and must not be used again.
    if (scale == this) {
        return scale
    }
    recycle()
    return scale
}

/**
 * 缓存图片
 * @return 缓存之后的图片 FilePath
 */
fun Bitmap.save(context: Context): String? {
    // The name comes from the current milliseconds, so two calls in the same millisecond share one
    // path.
    val filePath = context.cacheDir.absolutePath + "/" + System.currentTimeMillis() + ".png"
    return if (save(File(filePath))) filePath else null
}

/**
 * 把图片转换为Base64 String
 */
fun Bitmap.toBase64(): String? {
    val baos = ByteArrayOutputStream()
    try {
        // JPEG drops any alpha channel. Base64.DEFAULT also inserts line breaks into the output.
        compress(Bitmap.CompressFormat.JPEG, 100, baos)
        baos.flush()
        baos.close()
        val bytes = baos.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    } catch (e: IOException) {
        LogCat.e(e)
        baos.flush()
        baos.close()
    }
    return null
}
