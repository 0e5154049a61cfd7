/*
 * Builds the label chips for the release screen's flow layout: each label inflates
 * item_label_check and shows its name in tv_label.
 */
package com.example.confide.ui.activity.mood

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.confide.R
import com.example.confide.ui.widgets.flow.LabelAdapter
import com.example.confide.ui.widgets.flow.LabelFlowlayout
import com.pelsafen.api.DynLabel

/**
 * 标签适配器
 */
class StateReleaseActivityLabelAdapter(
    private val activity: StateReleaseActivity,
    list: ArrayList<DynLabel>
) : LabelAdapter<DynLabel>(list) {

    override fun getView(parent: LabelFlowlayout, position: Int, t: DynLabel?): View {
        // Inflating with a null parent skips the parent's layout params, and a null label leaves
        // the text empty.
        val tv = LayoutInflater.from(activity.mContext).inflate(
            R.layout.item_label_check, null
        )
        val textView = tv.findViewById<TextView>(R.id.tv_label)
        textView.text = t?.name
        return tv
    }
}
