/*
 * Runs block once per row from the first, then closes the cursor, even with zero rows.
 */
package com.drake.serialize.utils

import android.database.Cursor

/**
 * 遍历[Cursor]
 * 结束后自动关闭该调用
 */
fun Cursor.foreach(block: Cursor.() -> Unit) {
    if (count == 0) {
        close()
        return
    }
    moveToFirst()
    do {
        block()
    } while (moveToNext())
    close()
}
