/*
 * String helpers: null to a default (pk) and the phone-number check.
 */
package com.pelsafen.extension

import android.content.Context

/** null or empty to the default */
fun String?.pk(default: String = ""): String = if (isNullOrEmpty()) default else this

/** the member form called on screens: pk(value, hint) */
fun Context.pk(value: String?, hint: String = ""): String = value.pk(hint)

/** a mainland mobile number: 11 digits starting 1[3-9] */
fun String?.isPhoneNum(): Boolean = this != null && Regex("^1[3-9]\\d{9}$").matches(this)

@JvmName("isPhoneNumOf")
fun isPhoneNum(phone: String?): Boolean = phone.isPhoneNum()
