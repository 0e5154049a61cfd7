// Stand-in for ImagePicker's ImageItem (com.ypx.imagepicker.bean), not served here: the bean the app reads.
package com.ypx.imagepicker.bean

import android.net.Uri

class ImageItem(var path: String = "", var uri: Uri = Uri.EMPTY, var cropUrl: String = "") {
    /** the cropped file when there is one, else the original */
    val imageFilterPath: String get() = cropUrl.ifEmpty { path }
}
