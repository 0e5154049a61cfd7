/*
 * Picks a file path for a chosen image. Above SDK 31 it looks up the item's content Uri in
 * MediaStore's DATA column. Otherwise it returns the crop path or the original path.
 */
package com.pelsafen.utils

import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.pelsafen.base.BaseApplication
import com.pelsafen.extension.pk
import com.ypx.imagepicker.bean.ImageItem

class TakePhotoPathUtils {
    companion object {

        fun getPath(path: ImageItem, isCrop: Boolean): String =
            if (Build.VERSION.SDK_INT > 31) {
                path.uri.getPathFromUri().pk()
            } else {
                if (isCrop) {
                    path.cropUrl
                } else {
                    path.path
                }
            }

        /**
         * Queries only the DATA column, so the resolver returns just the stored file path.
         */
        private fun Uri.getPathFromUri(): String? {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor =
                BaseApplication.get().contentResolver.query(
                    this,
                    projection,
                    null,
                    null,
                    null
                )
            // When the resolver gives no cursor, the Uri's own path is returned instead.
            if (cursor != null) {
                val filePath = try {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // Only the first row is read, and the cursor is closed before the path is
                    // returned.
                    if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
                } finally {
                    cursor.close()
                }
                return filePath
            }
            return this.path
        }
    }
}
