/*
 * Shows invitation details: a share description from cached init data and a paged list of share
 * records, with the share dialog opened from two tap targets. Refresh, load-more and the first
 * load all run the same getData extension. It fetches a page by the layout's index and ends
 * load-more according to whether more pages exist.
 */
package com.example.confide.ui.activity.mine

import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.ext.invitationRecordAdapter
import com.example.confide.databinding.ActivityInvitationBinding
import com.example.confide.ext.showShareDialog
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.utils.CommonUtils
import com.pelsafen.api.getSharelog
import com.pelsafen.extension.onClick

/**
 * 邀请好友
 */
class InvitationActivity : BaseActivity<ActivityInvitationBinding>() {

    override fun getViewBinding() = ActivityInvitationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for this screen only, whatever the app or system night setting.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }

    override fun initView() {
        binding.tvShareDesc.text = CommonUtils.getInitData()?.share_desc
        scopeNetLife {
            binding.recyclerView.invitationRecordAdapter()
            binding.refreshLayout.onRefresh { getData() }
            binding.refreshLayout.onLoadMore { getData() }
            binding.refreshLayout.getData()
        }
    }

    fun PageRefreshLayout.getData() {
        val layout = this
        layout.scopeNetLife {
            val bean = getSharelog(layout.index)
            layout.addData(bean.data?.data)
            if (bean.data?.hasMore() == true) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The QR code view and the bottom area both open the same share dialog.
     */
    override fun onClick() {
        binding.tvQrCode.onClick {
            showShareDialog()
        }
        binding.layoutBottom.onClick {
            showShareDialog()
        }
    }
}
