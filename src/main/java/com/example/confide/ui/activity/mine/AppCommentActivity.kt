/*
 * Review prompt: tvSure opens this app's review page through MarketUtils, while tvCancel opens
 * FeedbackActivity instead. initView is empty because the layout needs no setup.
 */
package com.example.confide.ui.activity.mine

import com.example.confide.databinding.ActivityAppCommentBinding
import com.example.confide.utils.MarketUtils
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start

/**
 * 好评有礼
 */
class AppCommentActivity :BaseTitleActivity<ActivityAppCommentBinding>() {
    override fun title(): String {
      return "好评有礼"
    }

    override fun getViewBinding(): ActivityAppCommentBinding {
        return ActivityAppCommentBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun onClick() {
        binding.run {
            tvCancel.onClick {
                start(FeedbackActivity::class.java) {}
            }

            tvSure.onClick {
                MarketUtils.openAppReviewInMarket(this@AppCommentActivity)
            }
        }
    }
}
