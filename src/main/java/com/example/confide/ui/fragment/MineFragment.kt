/*
 * Runs the "mine" profile screen: profile header, shortcut entries that open other screens, and a
 * paged list of the user's own posts. initView applies the dark-mode background rule, wires every
 * click handler and sets up the PageRefreshLayout, whose refresh and load-more callbacks both go
 * through getData to fetch the page at the layout's current index. Each onResume calls
 * loadMineInfo again, so the header is refreshed every time the fragment becomes visible.
 * onConfigurationChanged repeats the dark-mode rule from initView, so a theme switch while the
 * fragment is shown takes effect.
 */
package com.example.confide.ui.fragment

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.example.confide.databinding.FragmentMineBinding
import com.example.confide.ext.informationComplete
import com.example.confide.ext.stateAdapter
import com.example.confide.ui.activity.assessment.AssessmentDepressionActivity
import com.example.confide.ui.activity.mine.AboutUsActivity
import com.example.confide.ui.activity.mine.CommentRecordActivity
import com.example.confide.ui.activity.mine.ConsultantSettingActivity
import com.example.confide.ui.activity.mine.FeedbackActivity
import com.example.confide.ui.activity.mine.InvitationActivity
import com.example.confide.ui.activity.mine.MineBalanceActivity
import com.example.confide.ui.activity.mine.OrderListActivity
import com.example.confide.ui.activity.mine.SettingActivity
import com.example.confide.ui.activity.mine.UserInfoSettingActivity
import com.example.confide.ui.activity.mood.StateDetailsActivity
import com.example.confide.ui.activity.mood.StateReleaseActivity
import com.example.confide.utils.ThemeManager
import com.pelsafen.activity.WebActivity
import com.pelsafen.api.getMyDynList
import com.pelsafen.api.richTextInfo
import com.pelsafen.base.BaseFragment
import com.pelsafen.base.R
import com.pelsafen.extension.onClick
import com.pelsafen.extension.pk
import com.pelsafen.extension.start
import com.pelsafen.utils.SPUtil

class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // scopeNetLife ties this coroutine to the fragment's lifecycle, so the request is
        // cancelled if the fragment goes away.
        scopeNetLife {
            loadMineInfo(binding, this@MineFragment)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Same visibility rule as in initView; the two copies must be changed together, or a theme
        // switch and a fresh start will disagree.
        val isDarkMode = ThemeManager.isDarkMode(requireContext())
        binding.bgImg.visibility =  if (isDarkMode) {
            View.GONE
        } else{
            View.VISIBLE
        }
        binding.mineTransparent.visibility =  if (isDarkMode) {
            View.GONE
        } else{
            View.VISIBLE
        }
    }

    override fun initView() {
        binding.apply {
            val isDarkMode = ThemeManager.isDarkMode(requireContext())
            bgImg.visibility =  if (isDarkMode) {
                View.GONE
            } else{
                View.VISIBLE
            }
            mineTransparent.visibility =  if (isDarkMode) {
                View.GONE
            } else{
                View.VISIBLE
            }
            tvPublishBtn.onClick {
                // If informationComplete returns false, the tap does nothing here and the publish
                // screen is not opened.
                if (requireActivity().informationComplete()) {
                    start(StateReleaseActivity::class.java)
                }
            }
            // All four header views share one handler, so a tap on any of them opens the same
            // settings screen.
            arrayOf(ivAvatar, tvUserName, tvHomePageBtn, tvId).onClick {
                start(UserInfoSettingActivity::class.java) {}
            }
            arrayOf(itemBalance, itemGift).onClick {
                // Balance is blocked while youth mode is on
                if(SPUtil.get("YOUNG_OPEN", 0) != 0) {
                    toast("青少年模式下不允许此操作")
                    return@onClick
                }
                start(MineBalanceActivity::class.java) {}
            }
            itemInvite.onClick {
                start(InvitationActivity::class.java) {}
            }
            tvAssessmentDepression.onClick {
                start(AssessmentDepressionActivity::class.java) {}
            }
            tvConsultantSetting.onClick {
                start(ConsultantSettingActivity::class.java) {}
            }
            tvMineOrder.onClick {
                start(OrderListActivity::class.java) {}
            }
            tvMineComment.onClick {
                start(CommentRecordActivity::class.java) {}
            }
            tvFeedback.onClick {
                start(FeedbackActivity::class.java) {}
            }
            tvAboutUs.onClick {
                start(AboutUsActivity::class.java) {}
            }
            tvLevelDesc.onClick {
                scopeNetLife {
                    // The rich text is fetched with key "7" on each tap, and its title and content
                    // go through pk() before being handed to WebActivity.
                    val richTextInfo = richTextInfo("7")
                    WebActivity.forward(requireContext(), richTextInfo.data?.title.pk(), richTextInfo.data?.content.pk())
                }
            }
            tvRanking.onClick {
                toast("待开发")
            }
            tvMineSetting.onClick {
                start(SettingActivity::class.java) {}
            }
            // A tapped post passes its id as the "ID" extra to the details screen.
            recyclerView.stateAdapter { state ->
                start(StateDetailsActivity::class.java) {
                    putExtra("ID", state.id)
                }
            }
            // The empty, error and loading states all show the same common layout.
            refreshLayout.emptyLayout = R.layout.layout_common_empty
            refreshLayout.errorLayout = R.layout.layout_common_empty
            refreshLayout.loadingLayout = R.layout.layout_common_empty
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.onRefresh {
                // Refresh resets index to 1 so the first page is reloaded; load-more calls getData
                // with whatever index the layout holds.
                index = 1
                getData()
            }
            refreshLayout.onLoadMore {
                getData()
            }
            // Loads the first batch of posts when the view is set up.
            refreshLayout.getData()
        }
    }


    /**
     * Declared as a PageRefreshLayout extension so index, addData and the finish calls in catch
     * resolve to the layout.
     */
    private fun PageRefreshLayout.getData() {
        scopeNetLife {
            val getMyDynList = getMyDynList(index)
            binding.refreshLayout.finishRefresh()
            // If data is null or hasMore() is false, the comparison with true fails and load-more
            // is closed with no more data.
            if (getMyDynList.data?.hasMore() == true) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            addData(getMyDynList.data?.data)
        }.catch {
            toast("加载失败：${it.message ?: "网络异常"}")
            finishRefresh(false)
            finishLoadMore(false)
        }
    }
}
