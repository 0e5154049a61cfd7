/*
 * Shows the other user from a finished confiding session and lets the current user rate it.
 * initView asks the IM SDK for the profile of the UserId extra and fills in the avatar, the name
 * and the formatted TotalTime. If that lookup fails, only the time is filled. Moving the rating
 * bar updates the grade label. Submitting posts the grade with addPourComment and closes the
 * screen when the response code is 1.
 */
package com.example.confide.ui.activity.confiding

import android.util.Log
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityConfidingEvaluationBinding
import com.pelsafen.api.addPourComment
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.formatSecond
import com.pelsafen.extension.getIntentLong
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 倾诉评价页面
 */
class ConfidingEvaluationActivity : BaseTitleActivity<ActivityConfidingEvaluationBinding>() {

    private val uid: String by lazy { getIntentString("UserId") }

    private val totalTime: Long by lazy { getIntentLong("TotalTime") }

    override fun getViewBinding(): ActivityConfidingEvaluationBinding =
        ActivityConfidingEvaluationBinding.inflate(layoutInflater)

    override fun initView() {
        V2TIMManager.getInstance().getUsersInfo(listOf(uid),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(v2TIMUserFullInfoList: List<V2TIMUserFullInfo>) {
                    // An empty result list leaves every label unset, including the time.
                    if (v2TIMUserFullInfoList.isNotEmpty()) {
                        val v2TIMUserFullInfo = v2TIMUserFullInfoList[0]
                        binding.apply {
                            ivUserAvatar.load(v2TIMUserFullInfo.faceUrl)
                            tvUserName.text = v2TIMUserFullInfo.nickName
                            tvTimeSecond.text = totalTime.formatSecond()
                        }
                    }
                }

                override fun onError(code: Int, desc: String) {
                    Log.e("ConfidingEvaluation", "getUsersInfo failed: $code $desc")
                    // The time comes from the intent and not the SDK, so it is still shown when
                    // the profile lookup fails.
                    binding.tvTimeSecond.text = totalTime.formatSecond()
                }
            })

        binding.star.setOnRatingBarChangeListener { _, rating, _ ->
            binding.tvGrade.text = "${rating}分"
        }
    }

    override fun onClick() {
        binding.tvSubmit.onClick {
            scopeNetLife {
                // The grade is truncated before it is sent, so 4.5 is sent as "4".
                val response = addPourComment(uid, binding.star.grade.toInt().toString())
                // Any other code leaves the screen open with no message shown.
                if (response.code == 1) {
                    finish()
                }
            }
        }
    }
}
