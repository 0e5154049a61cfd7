package com.example.confide.ui.activity.mine

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityAboutUsBinding
import com.example.confide.utils.CommonUtils
import com.example.confide.utils.MarketUtils
import com.pelsafen.activity.WebActivity
import com.pelsafen.api.richTextInfo
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.onClick
import com.pelsafen.utils.SystemUtil

/**
 * 关于我们
 */
class AboutUsActivity :BaseTitleActivity<ActivityAboutUsBinding>(){
    override fun title(): String {
       return "关于我们"
    }

    override fun getViewBinding(): ActivityAboutUsBinding {
       return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val initData = CommonUtils.getInitData()
        binding.tvCopyRight.text = initData?.copyright?.joinToString("\n")
        // A missing server version becomes an empty string, so the check below takes the
        // installed-version branch.
        val remoteVersion = initData?.new_version ?: ""
        val currentVersion = SystemUtil.getVerName()

        if (remoteVersion.isNotEmpty() && CommonUtils.isVersionGreaterThan(remoteVersion, currentVersion!!)) {
            binding.tvCurrentVersion.text = "发现新版：$remoteVersion"
            binding.tvCurrentVersion.setTextColor(ContextCompat.getColor(mContext, com.example.confide.R.color.color_FF0000))
        } else {
            binding.tvCurrentVersion.text = "当前版本：$currentVersion"
        }

        // This is set in both branches, so the installed version stays visible even when
        // tvCurrentVersion shows the new-version notice.
        binding.tvVersionCode.text = "V $currentVersion"
    }

    override fun onClick() {
        binding.run {
            tvAboutUs.onClick {
                // richTextInfo is a suspending request, so it runs in the lifecycle-bound
                // scopeNetLife, and the page opens only after it returns.
                scopeNetLife {
                    val data = richTextInfo("1").data
                    WebActivity.forward(mContext, data?.title.pk(), data?.content.pk())
                }
            }

            tvUserAgreement.onClick {
                scopeNetLife {
                    WebActivity.forward(mContext, "用户协议", "https://app.sample.example/index/index/agreement")
                }
            }

            tvPrivacyPolicy.onClick {
               scopeNetLife {  WebActivity.forward(mContext, "隐私政策", "https://app.sample.example/index/index/privacy")}

            }
            tvUpdateCheck.onClick {
               MarketUtils.openAppInMarket(this@AboutUsActivity)
            }

            // The version row opens the market whether or not a newer version was found.
            tvCurrentVersion.onClick {
                MarketUtils.openAppInMarket(this@AboutUsActivity)
            }
            tvKefu.onClick {
                // kefu_url is read from init data at tap time, not when the screen starts.
                val kefuUrl = CommonUtils.getInitData()?.kefu_url
                if (!kefuUrl.isNullOrEmpty()) {
                    val intent = Intent()
                    intent.setData(Uri.parse(kefuUrl))
                    intent.setAction(Intent.ACTION_VIEW)
                    startActivity(intent)
                }
            }
        }
    }
}
