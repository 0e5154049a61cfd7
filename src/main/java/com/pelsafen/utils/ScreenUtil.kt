/*
 * Screen sizes and dp/px conversion.
 */
package com.pelsafen.utils

import android.content.Context
import android.content.res.Resources

object ScreenUtil {
    /**
     * Adding 0.5 rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5, which
     * becomes 28.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * This uses the system metrics, so no context is needed.
     */
    fun px2dp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
