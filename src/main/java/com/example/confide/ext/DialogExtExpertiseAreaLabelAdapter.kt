/*
 * Supplies one checkable label view per ConsultDomain to the flow layout, showing the domain's
 * name.
 */
package com.example.confide.ext

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.confide.R
import com.example.confide.ui.widgets.flow.LabelAdapter
import com.example.confide.ui.widgets.flow.LabelFlowlayout
import com.pelsafen.api.ConsultDomain

class DialogExtExpertiseAreaLabelAdapter internal constructor(
    dataList: List<ConsultDomain>,
    private val activity: FragmentActivity,
) : LabelAdapter<ConsultDomain>(dataList) {

    override fun getView(parent: LabelFlowlayout, position: Int, s: ConsultDomain?): View? {
        // Each call inflates a new item_label_check view with no parent, so views are not reused;
        // a null item leaves the label text null.
        val labelView = LayoutInflater.from(activity).inflate(R.layout.item_label_check, null)
        val tv_label_item = labelView.findViewById<TextView>(R.id.tv_label)
        tv_label_item.text = s?.name
        return labelView
    }
}
