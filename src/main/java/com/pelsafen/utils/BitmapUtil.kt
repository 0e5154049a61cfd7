/*
 * Draws a view into a bitmap of the given size.
 */
package com.pelsafen.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitmapUtil {
    fun createBitmapFromView(view: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
