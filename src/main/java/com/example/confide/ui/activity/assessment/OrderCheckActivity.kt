/*
 * Looks up an order from the number typed into the edit field, shows the linked assessment's user
 * details and fee, and lets the submit button open the result screen. Each text change clears
 * jg_id and message. Once the text is longer than 15 characters, searchOrder runs. On success it
 * sets jg_id and fetches questionStat to fill the labels. On failure it keeps the server message
 * for the submit dialog. An order_sn extra is put into the field only after the listener is
 * registered.
 */
package com.example.confide.ui.activity.assessment

import android.text.TextUtils
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityOrderCheckBinding
import com.pelsafen.api.questionStat
import com.pelsafen.api.searchOrder
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.onClick
import com.pelsafen.extension.onTextChanged
import com.pelsafen.extension.start
import com.pelsafen.extension.text

/**
 * <p>Summary:订单查询页面</p>
 *
 */
class OrderCheckActivity : BaseTitleActivity<ActivityOrderCheckBinding>() {

    private val orderSn: String by lazy { getIntentString("order_sn") }

    /**
     * Null until a search succeeds, and the submit button navigates only when it is non-empty.
     */
    var jg_id: String? = null
    /**
     * The last failure message from searchOrder, which the submit dialog shows instead of the
     * default text.
     */
    var message: String? = null
    override fun title(): String {
        return "订单查询"
    }

    override fun getViewBinding(): ActivityOrderCheckBinding =
        ActivityOrderCheckBinding.inflate(layoutInflater)

    override fun initView() {
        binding.editContent.onTextChanged { content, start, before, count ->
            jg_id = null
            message = null
            // Query the order once the entered number is long enough
            if (!TextUtils.isEmpty(content) && content!!.length > 15) {
                scopeNetLife {
                    val query = binding.editContent.text()
                    val response = searchOrder(query)
                    // If the field changed while the request was running, the response belongs to
                    // an old number and is dropped so it cannot overwrite newer state.
                    if (query != binding.editContent.text()) return@scopeNetLife
                    if (response.code != 1) {
                        jg_id = null
                        message = response.msg
                        showTipDialog(message = response.msg, sureText = "我知道了") {

                        }
                        return@scopeNetLife
                    }
                    this@OrderCheckActivity.jg_id = response.data?.jg_id.toString()
                    // If this second request fails, the labels stay unchanged but jg_id remains
                    // set, so submit still opens the result screen.
                    val questionStatResponse = questionStat(this@OrderCheckActivity.jg_id)
                    if (questionStatResponse.code == 1) {
                        val item = questionStatResponse.data
                        item?.let {
                            binding.usernameTv.text = it.jg.username
                            binding.ageTv.text = it.jg.age
                            // Any value other than "1", including null, shows the second label.
                            binding.sexTv.text = if ("1" == it.jg.sex) "男" else "女"
                            binding.priceTv.text = it.orderInfo.order_fee
                        }
                    }
                }
            }
        }
        binding.tvSubmit.onClick {
            if (!TextUtils.isEmpty(jg_id)) {
                start(AssessmentResultActivity::class.java) {
                    putExtra("ID", jg_id)
                    putExtra("TITLe", "查看结果")
                }
            } else {
                showTipDialog(message = message ?: "订单号不存在", sureText = "我知道了") {

                }
            }
        }

        if (orderSn.isNotEmpty()) {
            binding.editContent.setText(orderSn)
        }
    }

    override fun onClick() {

    }
}
