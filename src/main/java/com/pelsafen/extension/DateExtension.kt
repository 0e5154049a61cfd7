/*
 * Date and number formatting: patterns, call lengths, byte sizes and the conversation list's time.
 */
package com.pelsafen.extension

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.text.SimpleDateFormat

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/** millis to text */
fun Long.format(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = Date(this).format(pattern)

@JvmName("formatDate")
fun format(date: Date, pattern: String): String = date.format(pattern)

/** seconds (as the server sends them) to text */
fun formatTime(seconds: Long, pattern: String): String = (seconds * 1000).format(pattern)

/** seconds to mm:ss (hh:mm:ss from an hour on) */
fun Long.formatSecond(): String {
    val h = this / 3600
    val m = this % 3600 / 60
    val s = this % 60
    return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
    else String.format(Locale.US, "%02d:%02d", m, s)
}

fun Int.formatSecond(): String = toLong().formatSecond()

@JvmName("formatSecondOf")
fun formatSecond(seconds: Int): String = seconds.toLong().formatSecond()

/** seconds to words, e.g. 1小时 5分 3秒 */
fun Int.formatSecondString(): String {
    val h = this / 3600
    val m = this % 3600 / 60
    val s = this % 60
    return (if (h > 0) "${h}小时 " else "") + (if (m > 0) "${m}分 " else "") + (if (s > 0 || this == 0) "${s}秒" else "")
}

/** bytes to B/K/M/G */
fun Long.formatByte(): String = when {
    this < 1024 -> "${this}B"
    this < 1024 * 1024 -> String.format(Locale.US, "%.2fK", this / 1024.0)
    this < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2fM", this / 1024.0 / 1024)
    else -> String.format(Locale.US, "%.2fG", this / 1024.0 / 1024 / 1024)
}

fun Int.formatByte(): String = toLong().formatByte()

@JvmName("formatByteOf")
fun formatByte(size: Long): String = size.formatByte()

/** conversation list time: today HH:mm, yesterday 昨天, this year MM-dd, else yyyy-MM-dd */
fun getIMConversationTime(millis: Long): String {
    val then = Calendar.getInstance().apply { timeInMillis = millis }
    val now = Calendar.getInstance()
    val sameYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
    val days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
    return when {
        sameYear && days == 0 -> millis.format("HH:mm")
        sameYear && days == 1 -> "昨天"
        sameYear -> millis.format("MM-dd")
        else -> millis.format("yyyy-MM-dd")
    }
}
