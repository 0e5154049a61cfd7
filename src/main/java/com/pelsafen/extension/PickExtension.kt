/*
 * Picture helpers: pick from the system gallery, take a photo, preview a list of images.
 */
package com.pelsafen.extension

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import cc.shinichi.library.ImagePreview
import com.ypx.imagepicker.bean.ImageItem
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

private val requestSeq = AtomicInteger()

/** launches a contract once through the activity's result registry */
private fun <I, O> ComponentActivity.launchOnce(contract: ActivityResultContract<I, O>, input: I, result: (O) -> Unit) {
    var launcher: ActivityResultLauncher<I>? = null
    launcher = activityResultRegistry.register("pick#" + requestSeq.incrementAndGet(), contract) {
        launcher?.unregister()
        result(it)
    }
    launcher.launch(input)
}

/** copies a picked image into the cache, so callers get a file path */
private fun Context.imageItem(uri: Uri): ImageItem {
    val file = File(cacheDir, "pick_${System.currentTimeMillis()}_${requestSeq.incrementAndGet()}.jpg")
    contentResolver.openInputStream(uri)?.use { it.toFile(file) }
    return ImageItem(file.absolutePath, uri)
}

/** the system picker; block gets at most maxCount images (none: not called) */
fun ComponentActivity.imagePick(isCrop: Boolean = false, maxCount: Int = 9, block: (ArrayList<ImageItem>) -> Unit) {
    val contract = if (maxCount > 1) ActivityResultContracts.GetMultipleContents()
    else object : ActivityResultContract<String, List<Uri>>() {
        private val single = ActivityResultContracts.GetContent()
        override fun createIntent(context: Context, input: String) = single.createIntent(context, input)
        override fun parseResult(resultCode: Int, intent: android.content.Intent?) =
            listOfNotNull(single.parseResult(resultCode, intent))
    }
    launchOnce(contract, "image/*") { uris ->
        if (uris.isNotEmpty()) block(ArrayList(uris.take(maxCount).map { imageItem(it) }))
    }
}

fun Fragment.imagePick(isCrop: Boolean = false, maxCount: Int = 9, block: (ArrayList<ImageItem>) -> Unit) =
    requireActivity().imagePick(isCrop, maxCount, block)

/** the system camera; block gets the photo saved in the cache */
fun ComponentActivity.takePhoto(block: (ArrayList<ImageItem>) -> Unit) {
    launchOnce(ActivityResultContracts.TakePicturePreview(), null) { bitmap: Bitmap? ->
        bitmap ?: return@launchOnce
        val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        block(arrayListOf(ImageItem(file.absolutePath, Uri.fromFile(file))))
    }
}

fun Fragment.takePhoto(block: (ArrayList<ImageItem>) -> Unit) = requireActivity().takePhoto(block)

/** shows the images full screen from index */
fun Context.preview(index: Int, images: List<String?>) {
    ImagePreview.with(this).setIndex(index).setImageList(images.map { it.orEmpty() }).start()
}

fun Fragment.preview(index: Int, images: List<String?>) = requireContext().preview(index, images)
