/*
 * Reads build properties and the Android ID, and Context.id joins them into one device string.
 */
package com.pelsafen.extension

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * 随机 UUID
 */
fun uuid(): String = UUID.randomUUID().toString()

/**
 * 品牌
 */
fun brand(): String = Build.BRAND

/**
 * 型号
 */
fun model(): String = Build.MODEL

/**
 * SDK 版本
 */
fun sdkVersion(): Int = Build.VERSION.SDK_INT

/**
 * 用户版本
 */
fun userVersion(): String = Build.VERSION.RELEASE

/**
 * 硬件
 */
fun hardware(): String = Build.HARDWARE

/**
 * Android ID
 */
fun Context.androidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * 设备标识：品牌-型号-SDK版本-用户版本-硬件_AndroidID（AndroidID 为空时使用随机 UUID）
 */
fun Context.id(): String {
    var androidId = androidId()
    // androidId() turns a null setting into an empty string, so this check covers both cases, and
    // the UUID fallback changes on every call.
    if (androidId.isEmpty()) {
        androidId = uuid()
    }
    // For example, brand X, model Y, SDK 33, release 13, hardware Z and ID abc give
    // X-Y-33-13-Z_abc.
    return "${brand()}-${model()}-${sdkVersion()}-${userVersion()}-${hardware()}_$androidId"
}
