/*
 * Extension helpers for local files: copying a stream into a file, deleting in the background,
 * adding images to the gallery and media scanner, turning a Uri into a path, and reading a path's
 * size or modification time. The path-string helpers all return a fixed fallback for a missing
 * path, a directory or any caught exception.
 */
package com.pelsafen.extension

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Locale

/**
 * Writes the whole stream into the file, replacing its contents; use closes only the output
 * stream, so the receiver stays open for the caller.
 */
fun InputStream.toFile(file: File) {
    file.outputStream().use {
        copyTo(it)
    }
}

fun File.deleteAsync() {
    if (!exists()) return
    // The existence check runs on the calling thread, and only the deletion is handed to
    // globalIOTask.
    globalIOTask {
        if (isDirectory) {
            deleteRecursively()
        } else {
            delete()
        }
    }
}

fun File?.saveToGallery(context: Context) {
    this?.run {
        try {
            MediaStore.Images.Media.insertImage(context.contentResolver, absolutePath, name, null)
            // If insertImage throws, the exception is printed and this scan is skipped.
            scanFile(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun File?.scanFile(context: Context) {
    if (this != null && exists()) {
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(this)))
    }
}

fun Context.scanFile(file: File?) {
    if (file != null && file.exists()) {
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }
}

fun String.size(): String {
    val file = File(this)
    if (!file.exists()) return "0K"
    return if (file.isDirectory) {
        "0K"
    } else {
        try {
            // The size is the available() count of a fresh stream, passed to formatByte.
            FileInputStream(file).use { it.available() }.formatByte()
        } catch (e: Exception) {
            e.printStackTrace()
            "0K"
        }
    }
}

fun String.sizeByte(): Long {
    val file = File(this)
    if (!file.exists()) return 0
    return if (file.isDirectory) {
        0
    } else {
        try {
            FileInputStream(file).use { it.available() }.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}

fun Uri.realPath(activity: Activity): String? {
    if (scheme.isNullOrEmpty()) return null
    val scheme = scheme!!.lowercase(Locale.ROOT)
    var dataPath: String? = null
    // For content Uris, the DATA column of the first row is read; a failed query or an empty
    // cursor leaves null.
    if (ContentResolver.SCHEME_CONTENT == scheme) {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        try {
            activity.contentResolver!!.query(this, proj, null, null, null)!!.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    dataPath = cursor.getString(columnIndex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } else if (ContentResolver.SCHEME_FILE == scheme) {
        // File Uris give their path directly, and any other scheme returns null.
        dataPath = path
    }
    return dataPath
}

fun String.lastModified(): String {
    val file = File(this)
    if (!file.exists()) return "未知"
    return if (file.isDirectory) {
        "未知"
    } else {
        try {
            file.lastModified().format()
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        }
    }
}
