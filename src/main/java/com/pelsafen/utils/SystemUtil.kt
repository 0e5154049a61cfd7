/*
 * The app's own version name.
 */
package com.pelsafen.utils

import com.blankj.utilcode.util.Utils

object SystemUtil {
    fun getVerName(): String {
        val app = Utils.getApp()
        // Any exception, or a null versionName, gives "".
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
