/*
 * Loads the user's profile and the stored result for the given id, then fills the report views and
 * result list. The coroutine is started by scopeNetLife.
 */
package com.example.confide.ui.activity.assessment

import android.text.Html
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityAssessmentResultBinding
import com.example.confide.ext.testResultAdapter
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.questionStat
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.getIntentString

class AssessmentResultActivity : BaseTitleActivity<ActivityAssessmentResultBinding>() {
    private val id by lazy { getIntentString("ID") }
    private val intentTitle by lazy { getIntentString("TITLe") }
    override fun title(): String {
        return intentTitle
    }

    override fun initView() {
        scopeNetLife {
            val info = getUserInfo()
            // Runs after getUserInfo returns, since both calls are made one after the other in the
            // same coroutine.
            val questionStat = questionStat(id)
            val data = questionStat.data
            // With no data, every view keeps its layout default.
            if (data != null) {
                binding.tvOrder.text = data.orderInfo.order_sn
                binding.userNameTv.text = info.data?.nickname
                // Any sex value other than "1" shows the female label.
                binding.tvSex.text = if ("1" == data.jg.sex) "男" else "女"
                binding.tvAge.text = data.jg.age
                binding.timeing.text = data.jg.cost_timeing
                // Renders the server's HTML text. Flag 0 is the legacy mode of the two-argument
                // fromHtml, which needs API 24 or higher.
                binding.jieshaoTv.text = Html.fromHtml(data.exam.jieshao, 0)
                binding.jianyiTv.text = Html.fromHtml(data.jg.type, 0)
                binding.resultNameTv.text = data.title
                // Passes the result rows to the adapter set up by testResultAdapter.
                binding.recycleView.testResultAdapter().setModels(data.list)

            }
        }

    }
}
