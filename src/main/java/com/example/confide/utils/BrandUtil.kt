/*
 * The phone maker, for choosing the vendor push service.
 */
package com.example.confide.utils

import android.os.Build

object BrandUtil {
    private fun brandIs(vararg names: String) = names.any { Build.BRAND.equals(it, true) || Build.MANUFACTURER.equals(it, true) }

    fun isBrandXiaoMi() = brandIs("xiaomi", "redmi")

    fun isBrandOppo() = brandIs("oppo", "realme", "oneplus")

    fun isBrandVivo() = brandIs("vivo", "iqoo")
}
