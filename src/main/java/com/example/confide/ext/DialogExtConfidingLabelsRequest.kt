/*
 * Loads the label list and binds it into the dialog's flow layout for a single choice. The
 * selection listener rebuilds selectedList from the chosen indices each time it fires. The sure
 * button passes the first selected label to callback and dismisses the layer, or toasts when
 * nothing is selected. A null data list becomes an empty list, so no labels appear and the button
 * only toasts.
 */
package com.example.confide.ext

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.confide.R
import com.example.confide.databinding.DialogConfidingLabelBinding
import com.example.confide.ui.widgets.flow.LabelAdapter
import com.example.confide.ui.widgets.flow.LabelFlowlayout
import com.pelsafen.api.DynLabel
import com.pelsafen.api.getDynLabelList
import com.pelsafen.extension.onClick
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer

/**
 * 倾诉标签加载与选择绑定。
 */
internal class DialogExtConfidingLabelsRequest(
    private val binding: DialogConfidingLabelBinding,
    private val activity: FragmentActivity,
    private val callback: (DynLabel) -> Unit,
    private val layer: DialogLayer,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val baseBean = scope.getDynLabelList()
        val labelList = baseBean.data ?: arrayListOf()
        val selectedList = arrayListOf<DynLabel>()
        // Selection is capped at one, which is why the confirm handler reads only selectedList[0].
        binding.labelFlowLayout.setMaxSelectNum(1)
        binding.labelFlowLayout.setAdapter(object : LabelAdapter<DynLabel>(labelList) {
            override fun getView(parent: LabelFlowlayout, position: Int, s: DynLabel?): View? {
                // Inflated with a null root, so the label view takes no layout params from the
                // flow layout at this point; each call builds a fresh view.
                val labelView = LayoutInflater.from(activity).inflate(R.layout.item_label_check, null)
                val tv_label_item = labelView.findViewById<TextView>(R.id.tv_label)
                tv_label_item.text = s?.name
                return labelView
            }
        })
        binding.labelFlowLayout.setLabelSelectedListener { integers ->
            selectedList.clear()
            if (integers.isNotEmpty()) {
                // Each index maps back into labelList; for example, indices [2] add the third
                // label. The list is cleared first, so deselecting everything leaves it empty.
                integers.forEachIndexed { index, it ->
                    selectedList.add(labelList[it])
                }
            }
        }
        binding.tvSure.onClick {
            if (!selectedList.isNullOrEmpty()) {
                callback(selectedList[0])
                layer.dismiss()
            } else {
                activity.toast("请选择标签")
            }
        }
    }
}
