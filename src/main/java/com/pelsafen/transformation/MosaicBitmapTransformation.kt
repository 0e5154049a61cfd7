/*
 * Glide transformation that redraws the incoming bitmap onto a pooled ARGB_8888 bitmap of the same
 * size, then hands it to MosaicBitmap.mosaic with the optional rect, the block size and the output
 * config. The disk cache key is built from the class name plus size, rect and config.
 */
package com.pelsafen.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.xxx.myapplication.MosaicBitmap

import java.nio.ByteBuffer
import java.security.MessageDigest

class MosaicBitmapTransformation(
    var rect: Rect? = null,
    var size: Int = 20,
    val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
) : BitmapTransformation() {
    private val id = MosaicBitmapTransformation::class.java.toString()
    /**
     * CHARSET comes from Glide's Key interface, so the id bytes are encoded the same way every
     * time.
     */
    private val idBYTES = id.toByteArray(CHARSET)
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBYTES)
        //加上宫格数，是为了不同数据做特异记录
        messageDigest.update(ByteBuffer.allocate(4).putInt(size).array())
        messageDigest.update("${rect?.flattenToString()}${bitmapConfig.name}".toByteArray(CHARSET))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The target uses the source's own width and height; outWidth and outHeight are not used.
        val argbBitmap =
            pool[toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888].apply {
                setHasAlpha(true)
            }
        val argbCanvas = Canvas(argbBitmap)
        argbCanvas.drawBitmap(toTransform, 0f, 0f, Paint().apply {
            isAntiAlias = true
            isDither = true
        })
        // Detaches the canvas once drawing is done, leaving argbBitmap free to pass on.
        argbCanvas.setBitmap(null)
        // The !! throws NullPointerException if mosaic returns null.
        return MosaicBitmap.mosaic(argbBitmap, rect, size, bitmapConfig)!!
    }
}
