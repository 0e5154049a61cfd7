/*
 * Both overloads return null for a null, blank or empty receiver, otherwise the receiver.
 */
package com.drake.serialize.utils

fun String?.orNull(): String? {
    return if (isNullOrBlank()) null else this
}

fun List<Any>?.orNull(): List<Any>? {
    return if (isNullOrEmpty()) null else this
}
