/*
 * Forwards straight to the result screen, passing on the same "ID" and "TITLe" extras. It then
 * finishes, so Back from the result screen skips this one.
 */
package com.example.confide.ui.activity.assessment

import com.example.confide.databinding.ActivityAssessmentPayBinding
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.start

class AssessmentPayActivity : BaseTitleActivity<ActivityAssessmentPayBinding>() {
    private val id by lazy { getIntentString("ID") }
    private val intentTitle by lazy { getIntentString("TITLe") }
    override fun title(): String {
        return "订单支付"
    }

    override fun initView() {
        start(AssessmentResultActivity::class.java) {
            putExtra("ID", id)
            putExtra("TITLe", intentTitle)
        }
        finish()
    }
}
