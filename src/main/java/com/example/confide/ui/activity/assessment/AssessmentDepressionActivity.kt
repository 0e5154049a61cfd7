/*
 * Shows the intro text for the depression self-test scale and a list of tests loaded from the
 * network. Tapping a test opens AssessmentTestActivity with its id and name, and the order button
 * opens OrderCheckActivity.
 */
package com.example.confide.ui.activity.assessment

import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityAssessmentDepressionBinding
import com.example.confide.ext.assessmentClassAdapter
import com.pelsafen.api.questionIndex
import com.pelsafen.api.questionList
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start

class AssessmentDepressionActivity :BaseTitleActivity<ActivityAssessmentDepressionBinding>() {

    override fun title(): String =  "抑郁自测量表"

    override fun getViewBinding(): ActivityAssessmentDepressionBinding = ActivityAssessmentDepressionBinding.inflate(layoutInflater)


    override fun initView()  {
        // Both requests run in order in one scope, so the header text is set before the list is
        // requested.
        scopeNetLife {
        val bean = questionIndex()
        binding.apply {
            ivTitle.text = bean.data?.title
            ivDesc.text = bean.data?.desc
            ivInfo.text = bean.data?.info
        }



        val models = questionList()
        binding.recyclerView.assessmentClassAdapter {
            // Here it is the clicked list item; the lambda parameter of start is unused.
            start<AssessmentTestActivity> { _ ->
                putExtra("ID",it.id)
                putExtra("TITLe",it.name)
            }
        }.models = models.data
        }
    }

    override fun onClick() {
        binding.tvOrder.onClick{
            start<OrderCheckActivity>()
        }
    }
}
