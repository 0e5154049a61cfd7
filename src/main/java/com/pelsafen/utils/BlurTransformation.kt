/*
 * Glide transformation that blurs: scales down by sampling, then box-blurs with the given radius.
 */
package com.pelsafen.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * sampling divides both the size and the radius. For example, radius 25 and sampling 4 on a
 * 400x200 image blur a 100x50 bitmap with radius 6.
 */
class BlurTransformation(private val radius: Int = 25, private val sampling: Int = 1) : BitmapTransformation() {

    /**
     * The result's size comes from the source and sampling, not from outWidth and outHeight.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = (toTransform.width / sampling).coerceAtLeast(1)
        val h = (toTransform.height / sampling).coerceAtLeast(1)
        // The small bitmap is taken from Glide's pool and returned as the result.
        val small = pool[w, h, Bitmap.Config.ARGB_8888]
        // Scaling the canvas by 1/sampling draws the whole source shrunk into the small bitmap.
        // FILTER_BITMAP_FLAG smooths the downscale.
        Canvas(small).apply { scale(1f / sampling, 1f / sampling) }.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        blur(pixels, w, h, (radius / sampling).coerceAtLeast(1))
        small.setPixels(pixels, 0, w, 0, 0, w, h)
        return small
    }

    /** two passes (rows, then columns) of a box blur */
    private fun blur(px: IntArray, w: Int, h: Int, r: Int) {
        val tmp = IntArray(px.size)
        for (pass in 0..1) {
            // Pass 0 walks h rows of w pixels, and pass 1 walks w columns of h pixels.
            val (n, m) = if (pass == 0) h to w else w to h
            for (i in 0 until n) for (j in 0 until m) {
                var a = 0; var red = 0; var g = 0; var b = 0; var count = 0
                // The window is clipped at the edges, so edge pixels average fewer neighbours.
                // count is the matching divisor.
                for (k in (j - r).coerceAtLeast(0)..(j + r).coerceAtMost(m - 1)) {
                    val c = if (pass == 0) px[i * w + k] else px[k * w + i]
                    // Each channel is summed on its own. ushr keeps alpha non-negative when its
                    // top bit is set.
                    a += c ushr 24; red += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff; count++
                }
                val c = (a / count shl 24) or (red / count shl 16) or (g / count shl 8) or (b / count)
                if (pass == 0) tmp[i * w + j] = c else tmp[j * w + i] = c
            }
            // The results are copied back so that the column pass reads pixels the row pass has
            // already blurred.
            tmp.copyInto(px)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // radius and sampling are part of the cache key, so blurred results are cached per
        // setting.
        messageDigest.update("com.pelsafen.utils.BlurTransformation$radius$sampling".toByteArray(CHARSET))
    }

    /**
     * equals matches on the same two values as the cache key, and hashCode below does the same.
     */
    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = radius * 1000 + sampling
}
