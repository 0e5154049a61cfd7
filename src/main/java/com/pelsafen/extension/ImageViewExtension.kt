/*
 * Image loading through Glide; server paths become full URLs under Tools.FILE_PATH.
 */
package com.pelsafen.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/** a server path as a full URL; full URLs and local files stay as they are */
fun getImageUrlPath(path: String?): String = when {
    path.isNullOrEmpty() -> ""
    path.startsWith("http") || path.startsWith("/storage") || path.startsWith("file:") || path.startsWith("content:") -> path
    else -> Tools.FILE_PATH.trimEnd('/') + "/" + path.trimStart('/')
}

@JvmName("imageUrlPath")
fun String?.getImageUrlPath(): String = getImageUrlPath(this)

/** loads a server image (path or URL), with rounded corners in px when given */
fun ImageView.load(url: String?, corners: Float = 0f) {
    val request = Glide.with(this).load(getImageUrlPath(url))
    if (corners > 0) request.transform(CenterCrop(), RoundedCorners(corners.toInt())).into(this)
    else request.into(this)
}

fun ImageView.loadFile(path: String?) {
    Glide.with(this).load(path?.let { File(it) }).into(this)
}

fun ImageView.loadLocal(@DrawableRes id: Int) {
    Glide.with(this).load(id).into(this)
}
