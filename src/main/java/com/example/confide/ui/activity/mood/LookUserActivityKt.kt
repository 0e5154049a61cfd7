/*
 * Declares a file-private request code, compiled into the JVM class LookUserActivityKt.
 */
@file:JvmName("LookUserActivityKt")

package com.example.confide.ui.activity.mood

/**
 * Private to this file, so no other file can match against it.
 */
private const val REQUEST_CODE_LOOK_RELEASE = 1001
