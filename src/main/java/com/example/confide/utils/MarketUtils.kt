/*
 * Jump parameters ("a=1&b=2") and opening the app's page in the phone's app market.
 */
package com.example.confide.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.net.URLDecoder

object MarketUtils {
    /**
     * Pairs without "=" are dropped, and only the first "=" splits, so values may contain more.
     * Keys are trimmed, values are URL-decoded, and a later duplicate key wins. For example,
     * "a=1&b=x%3Dy&c" gives a→1 and b→x=y.
     */
    fun parseQueryParams(query: String): Map<String, String> =
        query.split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            k.trim() to URLDecoder.decode(v, "UTF-8")
        }

    fun openAppInMarket(context: Context) = open(context, "market://details?id=${context.packageName}")

    fun openAppReviewInMarket(context: Context) =
        open(context, "market://details?id=${context.packageName}&showAllReviews=true")

    private fun open(context: Context, uri: String) {
        try {
            // NEW_TASK lets a non-Activity context start the market.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show()
        }
    }
}
