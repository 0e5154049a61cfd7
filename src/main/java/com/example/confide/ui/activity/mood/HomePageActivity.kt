/*
 * Shows a user's profile header and that user's paged list of posts. When the requested ID matches
 * the signed-in user, the header comes from UserManager's stored data. For anyone else it is
 * fetched with getUserInfoById, and the result is kept in userInfo so the chat click handler can
 * check consultant status. The post list runs on a PageRefreshLayout, and the first load,
 * pull-to-refresh and load-more all go through getData with the same userId. Chat and level-label
 * clicks pass this activity to separate request blocks.
 */
package com.example.confide.ui.activity.mood

import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.example.confide.R
import com.example.confide.databinding.ActivityHomePageBinding
import com.example.confide.ext.informationComplete
import com.example.confide.ext.stateAdapter
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.UserInfo
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserDynList
import com.pelsafen.api.getUserInfoById
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.gone
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start

class HomePageActivity : BaseActivity<ActivityHomePageBinding>() {

    // 使用延迟初始化解析 userId（支持整型 ID 和字符串 ID）
    internal val userId: Int by lazy {
        // A value of -1 means no integer extra was found, so the string extra "user_id" is parsed
        // instead. For example "42" gives 42, while a missing or non-numeric string such as "abc"
        // gives 0.
        val id = getIntentInt("ID")
        when {
            id != -1 -> id
            else -> getIntentString("user_id")?.toIntOrNull() ?: 0
        }
    }

    // 存储其他用户信息，用于点击按钮时判断
    private var userInfo: UserInfo? = null

    override fun getViewBinding() = ActivityHomePageBinding.inflate(layoutInflater)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the same rule as initView, hiding the background image in dark mode, so a theme
        // change while the page is open updates it.
        binding.bgImg.isVisible = !ThemeManager.isDarkMode(this)
    }

    override fun initView() {
        binding.bgImg.isVisible = !ThemeManager.isDarkMode(this)

        scopeNetLife {
            // 如果是当前用户，直接使用UserManager中的数据，不发送网络请求
            val user = UserManager.get()
            // A null UserManager entry (no signed-in user) also takes the network branch, as does
            // any ID that differs from the stored user_id.
            if (user != null && userId == user.user_id) {
                // 这是当前用户，直接使用本地存储的数据
                binding.apply {
                    ivAvatar.load(UserManager.get()?.avatar)
                    tvUserName.text = UserManager.get()?.nickname
                    // The VIP colour is only ever set here, never reset to a default.
                    if (UserManager.get()?.isVip == 1) tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.VipText))//VIP 字体颜色
                    tvId.text = UserManager.get()?.all_login_days.toString()
                    
                    // 处理等级标签显示
                    val levelText = UserManager.get()?.level
                    if (!levelText.isNullOrEmpty()) {
                        tvNewLabel.text = levelText
                        tvNewLabel.isVisible = true
                        // 当type不为4时设置特定样式
                        if (UserManager.get()?.type != 4) {
                            tvNewLabel.setTextColor(ContextCompat.getColor(mContext, R.color.levelText))
                            tvNewLabel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.levelBg))
                        }
                    } else {
                        tvNewLabel.isVisible = false
                    }
                    
                    // 隐藏当前用户的咨询信息、距离和聊天按钮
                    tvConsultantInfo.gone()
                    tvDistance.gone()
                    // Hiding the chat button means the chat handler in onClick cannot be reached
                    // on the user's own page.
                    tvChatButton.gone()
                }
            } else {
                // 这是其他用户，发送网络请求获取用户信息
                val data = getUserInfoById(userId)
                // userInfo stays null for the current user's own page, or when the response has no
                // data, so the null-safe checks in onClick then fail.
                userInfo = data.data?.info
                binding.apply {
                    ivAvatar.load(userInfo?.avatar)
                    tvUserName.text = userInfo?.nickname
                    if (userInfo?.isVip == 1) tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.VipText))//VIP 字体颜色
                    tvId.text = userInfo?.all_login_days.toString()
                    
                    // 处理等级标签显示
                    val levelText = userInfo?.level
                    if (!levelText.isNullOrEmpty()) {
                        tvNewLabel.text = levelText
                        tvNewLabel.isVisible = true
                        // 当type不为4时设置特定样式
                        if (userInfo?.type != 4) {
                            tvNewLabel.setTextColor(ContextCompat.getColor(mContext, R.color.levelText))
                            tvNewLabel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.levelBg))
                        }
                    } else {
                        tvNewLabel.isVisible = false
                    }
                    
                    // 距离显示
                    val meter = data.data?.meter ?: 0L
                    // Values under 1000 are shown in metres, and larger ones in whole kilometres
                    // by integer division. For example 999 gives "999m" and 1500 gives "1km".
                    val distance = if (meter < 1000) {
                        "${meter}m"
                    } else {
                        "${meter / 1000}km"
                    }
                    tvDistance.text = "距你${distance}"
                    
                    // 处理咨询信息显示逻辑
                    if (userInfo?.is_consult == "1") {
                        // For consultants, "0" shows as available in green and "1" as taking
                        // orders in red. Any other value, including the "2" that onClick treats as
                        // resting, shows as busy.
                        if (userInfo?.is_order == "0") {
                            // 可接单
                            tvConsultantInfo.text = "可接单"
                            tvConsultantInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_16CC22))
                        } else {
                            // 已接单状态
                            tvConsultantInfo.text = if (userInfo?.is_order == "1") "接单中" else "忙碌中"
                            tvConsultantInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1C1C))
                        }
                    } else {
                        // 非咨询师显示标签名称
                        tvConsultantInfo.text = userInfo?.label_name
                        tvConsultantInfo.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    }
                }
            }
        }
        // 初始化状态列表
        binding.recyclerView.stateAdapter { dyn ->
            start(StateDetailsActivity::class.java) {
                // The post ID goes under the key "ID", the same integer key this activity reads
                // for its own user.
                putExtra("ID", dyn.id)
            }
        }
        // 初始化刷新布局
        binding.refreshLayout.apply {
            // The empty, error and loading states all use the same common empty layout.
            emptyLayout = com.pelsafen.base.R.layout.layout_common_empty
            errorLayout = com.pelsafen.base.R.layout.layout_common_empty
            loadingLayout = com.pelsafen.base.R.layout.layout_common_empty
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // 下拉刷新数据
            onRefresh {
                // The page index is reset to 1 before refreshing, so getData requests the first
                // page again.
                index = 1
                getData(this)
            }
            // 上拉加载更多数据
            onLoadMore {
                // Load-more requests whatever page index the layout currently holds.
                getData(this)
            }
            // 进入页面自动刷新数据显示
            getData(this)
        }
    }

    override fun onClick() {
        binding.apply {
            // 聊天按钮点击事件
            tvChatButton.onClick {
                // 咨询师休息中时提示无法接单
                if (userInfo?.is_consult == "1" && userInfo?.is_order == "2") {
                    // A resting consultant gets a tip dialog, and the handler returns before the
                    // information check or the chat request.
                    showTipDialog("咨询师正在休息中...暂时无法接单！", sureText = "我知道了")
                    return@onClick
                }
                
                // 检查信息是否完整
                if (informationComplete()) {
                    // The private-chat request starts only if informationComplete returns true.
                    scopeNetLife(block = HomePageActivityPrivateChatRequest(this@HomePageActivity))
                }
            }
            tvNewLabel.onClick {
                // Tapping the level label always starts the level-info request, whether or not the
                // page belongs to the current user.
                scopeNetLife(block = HomePageActivityLevelInfoRequest(this@HomePageActivity))
            }
        }
    }

    /**
     * desc   : 加载动态列表数据
     */
    private fun getData(refreshLayout: PageRefreshLayout) {
        refreshLayout.scopeNetLife {
            // The integer userId is sent as a string, together with the layout's current page
            // index.
            val data = getUserDynList(userId.toString(), refreshLayout.index)
            // finishRefresh is called after every successful load, including load-more. The
            // hasMore result then decides whether further load-more stays enabled.
            binding.refreshLayout.finishRefresh()
            if (data.data?.hasMore() == true) binding.refreshLayout.finishLoadMore()
            else binding.refreshLayout.finishLoadMoreWithNoMoreData()
            // The page's items are appended through addData, and the list may be null when the
            // response carries no data.
            refreshLayout.addData(data.data?.data)
        }.catch {
            // 加载失败
            toast("加载失败：${it.message ?: "网络异常"}")
            // Both refresh and load-more are finished as failed, because the catch cannot tell
            // which action started the request.
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
        }
    }
}
