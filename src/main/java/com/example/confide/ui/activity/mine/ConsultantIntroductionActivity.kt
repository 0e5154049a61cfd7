/*
 * Lets a consultant edit the intro text in their consultant settings. initView binds the
 * observable text to the layout and loads the current settings into consultantInfo and the field.
 * The save button sends every setting back, taking the intro from the field and the rest from the
 * loaded consultantInfo.
 */
package com.example.confide.ui.activity.mine

import androidx.databinding.ObservableField
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityConsultantIntroductionBinding
import com.pelsafen.api.ConsultantBean
import com.pelsafen.api.getConsultSet
import com.pelsafen.api.setConsultSet
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.onClick
import com.pelsafen.extension.toast

/**
 * 顾问-简介
 */
class ConsultantIntroductionActivity :BaseTitleActivity<ActivityConsultantIntroductionBinding>() {

    //简介
    val introductionContent=ObservableField<String>("")

    /**
     * 顾问信息
     */
    private var consultantInfo:ConsultantBean?=null

    override fun title(): String {
        return "简介"
    }

    override fun getViewBinding(): ActivityConsultantIntroductionBinding {
        return ActivityConsultantIntroductionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.content=introductionContent

        scopeNetLife {
            consultantInfo = getConsultSet().data
            // If the server's intro is null, the field becomes null rather than keeping its
            // empty-string start value.
            introductionContent.set(consultantInfo?.intro)
        }

    }

    override fun onClick(){
        binding.tvSave.onClick {
            //保存
            scopeNetLife {
                // If save is tapped before the load in initView finishes, consultantInfo is still
                // null, so domain, times and meal go in as null before pk().
                val saveState=setConsultSet(
                    consultantInfo?.domain.pk(),
                    introductionContent.get().pk(),
                    consultantInfo?.start_time.pk(),
                    consultantInfo?.end_time.pk(),
                    consultantInfo?.meal.pk()
                )
                toast(saveState.msg)
                // Only code 1 closes the screen; on any other code the message is shown and the
                // user stays to try again.
                if (saveState.code == 1) finish()
            }

        }
    }
}
