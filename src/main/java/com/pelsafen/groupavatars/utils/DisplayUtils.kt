/*
 * dp to px for the group avatar and chat views.
 */
package com.pelsafen.groupavatars.utils

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
