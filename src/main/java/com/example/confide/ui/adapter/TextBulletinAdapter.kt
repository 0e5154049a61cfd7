/*
 * Notice lines for a BulletinView: each text in the item layout's first TextView (a plain TextView without one).
 */
package com.example.confide.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import me.bakumon.library.adapter.BulletinAdapter

/**
 * JvmOverloads lets Java callers omit the layout, and a layout of 0 means a bare TextView is
 * created for each line.
 */
class TextBulletinAdapter @JvmOverloads constructor(
    context: Context,
    data: List<String>,
    @LayoutRes private val layout: Int = 0,
) : BulletinAdapter<String>(context, data) {

    override fun getView(position: Int): View {
        val view = if (layout != 0) LayoutInflater.from(mContext).inflate(layout, null) else TextView(mContext)
        (view as? TextView ?: firstText(view))?.apply {
            text = mData[position]
            maxLines = 1
        }
        return view
    }

    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
