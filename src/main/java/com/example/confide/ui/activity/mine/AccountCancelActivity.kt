/*
 * Deletes the user's account once they have ticked the agreement line. The selected state of
 * tvAgreement is the only record of consent. tvSure checks it before calling accountDestroy and
 * otherwise shows a dialog that can set it. On success it logs out of IM and the user session,
 * sets IS_AGREE, finishes every activity and opens LoginActivity.
 */
package com.example.confide.ui.activity.mine

import android.content.Intent
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityAccountCancelBinding
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.ui.activity.login.LoginActivity
import com.pelsafen.api.UserManager
import com.pelsafen.api.accountDestroy
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.ext.ActivityManager
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.onClick
import com.pelsafen.utils.SPUtil

/**
 * 注销账号
 */
class AccountCancelActivity :BaseTitleActivity<ActivityAccountCancelBinding>() {
    override fun title(): String {
        return "注销账号"
    }

    override fun getViewBinding(): ActivityAccountCancelBinding {
        return ActivityAccountCancelBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tvAgreement.text = "我已认真阅读且同意注销账号需要注意的内容"
    }

    override fun onClick() {
        binding.run {
            tvAgreement.onClick {
                // The view's selected flag serves as the checkbox state, so no separate field is
                // kept.
                tvAgreement.isSelected = !tvAgreement.isSelected
            }

            tvCancel.onClick {
                finish()
            }

            tvSure.onClick {
                scopeNetLife {
                    // Without consent the coroutine returns before accountDestroy. Agreeing in the
                    // dialog only ticks the box, so the user must tap tvSure again.
                    if (!tvAgreement.isSelected) {
                        this@AccountCancelActivity.showTipDialog(
                            message = "请认真阅读且同意注销账号需要注意的内容",
                            sureText = "同意",
                        ) {
                            // Only a tap on sure_btn sets consent; dismissing the dialog any other
                            // way leaves it unticked.
                            if (it.id == com.pelsafen.base.R.id.sure_btn) {
                                tvAgreement.isSelected = true
                            }
                        }
                        return@scopeNetLife
                    }
                 val res= accountDestroy()
                    // Only code 1 counts as success; any other code leaves the user on this screen
                    // with nothing done here.
                    if (res.code==1){
                        IMSDKManger.logout()
                        UserManager.logout(this@AccountCancelActivity)
                        SPUtil.set("IS_AGREE", true)
                        // Every activity is finished before login starts, so back navigation
                        // cannot return to the deleted account's screens.
                        ActivityManager.getInstance().finishAllActivities()
                        startActivity(Intent(mContext, LoginActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    }
                }

            }
        }
    }
}
