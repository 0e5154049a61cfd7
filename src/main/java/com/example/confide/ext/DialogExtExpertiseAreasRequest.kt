/*
 * Fills the expertise-area dialog. It sets the title, loads the domain list, and lets up to three
 * domains be picked through the flow layout. The selection listener rebuilds selectList from the
 * chosen indices. The save button checks that the count is between 1 and 3, then calls callback
 * with selectList and dismisses the layer.
 */
package com.example.confide.ext

import androidx.fragment.app.FragmentActivity
import com.example.confide.databinding.DialogExpertiseAreasBinding
import com.pelsafen.api.ConsultDomain
import com.pelsafen.api.getConsultDomainList
import com.pelsafen.extension.onClick
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer

internal class DialogExtExpertiseAreasRequest(
    private val binding: DialogExpertiseAreasBinding,
    private val activity: FragmentActivity,
    private val callback: (List<ConsultDomain>) -> Unit,
    private val layer: DialogLayer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.apply {
            tvTitle.text = "擅长领域"
            val resultBean = scope.getConsultDomainList()
            // A null data list becomes an empty list, so no labels are shown and save can only
            // toast.
            val data = resultBean.data ?: mutableListOf()
            val selectList = mutableListOf<ConsultDomain>()
            val labelAdapter = DialogExtExpertiseAreaLabelAdapter(data, activity)
            labelFlowLayout.setMaxSelectNum(3)
            labelFlowLayout.adapter = labelAdapter

            //选中监听
            labelFlowLayout.setLabelSelectedListener { list: List<Int> ->
                selectList.clear()
                if (list.isNotEmpty()){
                    list.forEach{
                        // Each index maps into data; for example, indices [0, 2] select the first
                        // and third domains.
                        selectList.add(data[it])

                    }


                }
            }

            tvSave.onClick {
                if (selectList.size<1){
                    activity.toast("至少选择1个")
                    return@onClick
                }
                // setMaxSelectNum(3) already caps selection, so this check guards the same limit a
                // second time.
                if (selectList.size>3){
                    activity.toast("最多可选3个")
                    return@onClick
                }

                // callback receives selectList itself, the list the listener clears and refills on
                // later selection changes.
                callback(selectList)

                layer.dismiss()


            }



        }

    }
}
