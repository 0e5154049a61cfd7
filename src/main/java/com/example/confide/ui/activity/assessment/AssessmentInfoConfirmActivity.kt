/*
 * Collects the user's sex and age, submits them with the test id and answer string, and on success
 * opens the payment screen after a short delay. The Continue handler checks both choices and calls
 * submitResult. When the result code is 1 it stores jg_id, shows a loading dialog and starts a
 * countdown. The countdown runnable reposts itself on a main-thread Handler and finally passes
 * jg_id and the title on. onDestroy removes the runnable so it cannot fire after the screen is
 * gone.
 */
package com.example.confide.ui.activity.assessment

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityAssessmentInfoConfirmBinding
import com.example.confide.ext.showLoadingDialog
import com.pelsafen.api.UserManager
import com.pelsafen.api.submitResult
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.ext.showAgePickDialog
import com.pelsafen.extension.appendSpan
import com.pelsafen.extension.format
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.onClick
import com.pelsafen.extension.pk
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import per.goweii.layer.dialog.DialogLayer
import java.util.Date

class AssessmentInfoConfirmActivity : BaseTitleActivity<ActivityAssessmentInfoConfirmBinding>() {
    /**
     * Falls back to test id 1 when the intent carries no "ID" int.
     */
    private val id by lazy { getIntentInt("ID", 1) }
    private val intentTitle by lazy { getIntentString("TITLe") }
    /**
     * Answer string from the previous screen, sent as is as the options field.
     */
    val options by lazy { getIntentString("Answer") }
    var sex: String? = null
    var age: String? = null
    var jg_id: String? = null
    override fun title(): String {
        return "请选择性别和年龄"
    }

    override fun initView() {
        binding.infoTipTv.text = "请务必选择"
        binding.infoTipTv.appendSpan(
            "真实年龄",
            color = ContextCompat.getColor(this, R.color.color_green)
        )
        binding.infoTipTv.appendSpan(
            "这将决定本次测评的计算准确度",
            color = ContextCompat.getColor(this, R.color.color_363437)
        )
        binding.rgGroup.setOnCheckedChangeListener { group, checkedId ->
            sex = if (checkedId == R.id.rb_man) "1" else "2"
        }
        binding.tvAge.onClick {
            showAgePickDialog {
                age = it.toString()
                binding.tvAge.text = age
            }
        }
        binding.tvContinue.onClick {
            scopeNetLife {
                scopeNetLife {
                    // Both checks return early, so submitResult is only called once sex and age
                    // have been chosen.
                    if (sex == null) {
                        toast("请选择性别")
                        return@scopeNetLife
                    }
                    if (age == null) {
                        toast("请选择年龄")
                        return@scopeNetLife
                    }
                    val nickname = UserManager.get()?.username.pk()
                    val user_id = UserManager.get()?.user_id.toString()
                    val test_id = id.toString()
                    val options = options
                    val age = age.pk("12")
                    // Only the calendar date is sent, with no time of day.
                    val start_time = Date().format("yyyy-MM-dd")
                    val sex = sex.pk("1")
                    var result =
                        submitResult(nickname, user_id, test_id, options, age, start_time, sex)
                    // Only code 1 leads anywhere; any other code leaves the user on this screen
                    // with no message.
                    when (result.code) {
                        1 -> {
                            jg_id = result.data?.jg_id
                            acceptDialog = showLoadingDialog {}
                            acceptDialog?.show()
                            startCountdown()
                        }
                    }
                }
            }
        }
    }

    /**
     * Ticks down once per run of the runnable below.
     */
    private var countdownTime = 5 // 倒计时总时间，单位：秒
    private val countdownInterval = 1000L // 每隔1秒更新一次倒计时
    var acceptDialog: DialogLayer? = null
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Example: startCountdown posts the first run at 1 s. Runs at 1 to 5 s lower the count from 5
     * to 0. The run at 6 s sees 0, dismisses the dialog and opens the pay screen.
     */
    private var runnable = object : Runnable {
        override fun run() {
            if (countdownTime > 0) {
                countdownTime--
                handler.postDelayed(this, countdownInterval)
            } else {
                // 倒计时结束
                acceptDialog?.dismiss()
                start(AssessmentPayActivity::class.java) {
                    // jg_id goes out as a String under "ID", which AssessmentPayActivity reads
                    // with getIntentString. The "TITLe" key must match its exact spelling on the
                    // other screens.
                    putExtra("ID", jg_id)
                    putExtra("TITLe", intentTitle)
                }
            }
        }
    }

    fun startCountdown() {
        // 开始倒计时
        handler.postDelayed(runnable, countdownInterval)
    }


    /**
     * Removing the pending runnable stops it from dismissing the dialog or starting an activity
     * after this one is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消倒计时
        handler.removeCallbacks(runnable)
    }
}
