/*
 * A round ImageView (avatars): the image is clipped to the inscribed circle.
 */
package com.pelsafen.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {
    /**
     * A single Path is reused on every draw instead of being allocated each time.
     */
    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        // The radius is half the smaller side, so a 100x60 view clips to a centred circle of
        // radius 30.
        clip.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        // save and restore keep the clip from affecting anything drawn after this view's content.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
