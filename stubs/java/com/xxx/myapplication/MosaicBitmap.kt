// Stand-in for the local MosaicBitmap module (com.xxx.myapplication), not served here: pixelates a bitmap
// (or a rect of it) in square blocks of the given size.
package com.xxx.myapplication

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

object MosaicBitmap {
    @JvmStatic
    fun mosaic(bitmap: Bitmap, rect: Rect?, size: Int, config: Bitmap.Config): Bitmap? {
        val out = bitmap.copy(config, true) ?: return null
        val area = rect ?: Rect(0, 0, bitmap.width, bitmap.height)
        val canvas = Canvas(out)
        val paint = Paint()
        val block = size.coerceAtLeast(1)
        for (y in area.top until area.bottom step block) for (x in area.left until area.right step block) {
            paint.color = bitmap.getPixel(x.coerceIn(0, bitmap.width - 1), y.coerceIn(0, bitmap.height - 1))
            canvas.drawRect(x.toFloat(), y.toFloat(), (x + block).toFloat(), (y + block).toFloat(), paint)
        }
        return out
    }
}
