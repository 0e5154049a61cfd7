/*
 * Shows the user's balance, a paged money log and a seven-day sign-in strip. initView sets the
 * month filter, builds the tabs, the list and the day views, then loads sign data. Choosing a tab
 * changes type, and picking a date changes year_month. Both then call refresh, and getData reads
 * those two fields to build the next money-log request. A successful sign-in reloads the sign
 * state, the balance, the first page of the list and the stored user. The day views must exist
 * before updateSignUI fills them, so initSignUI runs before requestSignData.
 */
package com.example.confide.ui.activity.mine

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityMineBalanceBinding
import com.example.confide.ext.balanceAdapter
import com.example.confide.ext.showRechargeDialog
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.utils.CommonUtils
import com.example.confide.utils.ThemeManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.pelsafen.api.SignData
import com.pelsafen.api.SignDay
import com.pelsafen.api.UserManager
import com.pelsafen.api.getMoneyLog
import com.pelsafen.api.getSignList
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.signUp
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.format
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.timePickView

import java.util.Date

class MineBalanceActivity : BaseActivity<ActivityMineBalanceBinding>() {

    /**
     * Money-log filter sent with every page request: "" for all entries, "1" for income, "2" for
     * expense.
     */
    var type = ""
    /**
     * Month filter in yyyy-MM form. It must be set before the first getData call, which reads it.
     */
    var year_month = ""

    /**
     * Day entries from the sign list. updateSignUI pairs entry i with signDayViews[i], so entries
     * past the seventh are ignored and missing entries leave their views unchanged.
     */
    private var signDays: List<SignDay> = emptyList()
    private val signDayViews = mutableListOf<View>()      // 保存7个日期视图
    private var signData: SignData? = null
    /**
     * Set from todaySign == 1. The sign button's click only sends a request while this is false.
     */
    private var todaySigned: Boolean = false

    override fun getViewBinding() = ActivityMineBalanceBinding.inflate(layoutInflater)

    /**
     * Repeats the dark-mode check from initView when the activity handles a configuration change
     * itself, so the background image follows the current theme.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isDarkMode = ThemeManager.isDarkMode(this)
        binding.bgImg.visibility = if (isDarkMode) View.GONE else View.VISIBLE
    }

    override fun initView() {
        binding.bgImg.visibility = if (ThemeManager.isDarkMode(this)) View.GONE else View.VISIBLE
        binding.tvDescription.text = CommonUtils.getInitData()?.shou_yi ?: ""
        val date = Date()
        // The same date is formatted twice: once for the request filter and once for the visible
        // label.
        year_month = date.format("yyyy-MM")
        binding.tvDate.text = date.format("yyyy年MM月")
        initTab()
        initRecyclerView()
        initSignUI()
        requestSignData()
    }

    private fun initTab() {
        binding.tabLayout.setmTitles(arrayOf("全部明细", "收入明细", "支出明细"))
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Maps the tab position to the type filter. Any position past 2 also maps to "2".
                type = when (position) {
                    0 -> "" // 全部
                    1 -> "1" // 收入
                    2 -> "2" // 支出
                    else -> "2"
                }
                // Triggers the onRefresh listener, which runs getData again with the new type.
                binding.refreshLayout.refresh()
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    private fun initRecyclerView() {
        binding.recyclerView.balanceAdapter()
        // The first page is loaded directly, before the refresh and load-more listeners exist.
        // Both listeners share getData, which picks the page from the layout's index.
        binding.refreshLayout.getData()
        binding.refreshLayout.onRefresh {
            getData()
        }
        binding.refreshLayout.onLoadMore {
            getData()
        }
    }

    private fun initSignUI() {
        binding.signList.removeAllViews()
        signDayViews.clear()

        // Builds seven equal-weight day views, with each index kept in the tag. The order of
        // signDayViews matches the order of signDays.
        for (i in 0 until 7) {
            val view = layoutInflater.inflate(R.layout.item_sign_day, binding.signList, false)
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            view.layoutParams = params
            view.tag = i
            binding.signList.addView(view)
            signDayViews.add(view)

            // Spacers go only between days, so seven days get six gaps.
            if (i < 6) {  // 6个间隔
                val space = Space(binding.signList.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(com.hjq.widget.R.dimen.dp_10),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                binding.signList.addView(space)
            }
        }

        binding.signButton.onClick(1000L) {
            if (!todaySigned) {
                requestSignIn()
            }
        }
    }

    /**
     * A code of 1 counts as success. The sign state is stored and the strip redrawn only when data
     * is non-null. Any other code shows a non-cancelable dialog.
     */
    private fun requestSignData() {
        scopeNetLife {
            val result = getSignList()
            if (result.code == 1) {
                signData = result.data
                signData?.let {
                    todaySigned = it.todaySign == 1
                    signDays = it.dayList
                    updateSignUI()
                }
            } else this@MineBalanceActivity.showTipDialog(
                result.msg,
                cancelable = false,
                cancelText = "我知道了"
            )
        }
    }

    /**
     * The button stays disabled while the request runs. The finally block re-enables it unless
     * today is already marked signed. The separate requestSignData call then sets the lasting
     * state through updateSignUI.
     */
    private fun requestSignIn() {
        scopeNetLife {
            binding.signButton.isEnabled = false
            val result = signUp()
            if (result.code == 1) {
                this@MineBalanceActivity.showTipDialog(
                    result.msg,
                    cancelable = false,
                    cancelText = "确定"
                )
                requestSignData()
                refreshData()
                // Resets the list to the first page before fetching, so the new reward entry can
                // appear.
                binding.refreshLayout.index = 1
                binding.refreshLayout.getData()
                val userInfoResult = getUserInfo()
                val loginUser = UserManager.get()
                userInfoResult.data?.let { newUser ->
                    newUser.im_sig = (loginUser?.im_sig).pk()
                    UserManager.save(newUser)
                }
            } else {
                binding.signButton.isEnabled = true
                this@MineBalanceActivity.showTipDialog(
                    result.msg,
                    cancelable = false,
                    cancelText = "我知道了"
                )
            }
        }.finally { binding.signButton.isEnabled = !todaySigned }
    }

    /**
     * Styles the button from todaySigned: a grey fill, grey text and disabled once signed,
     * otherwise the theme colors and enabled. It then fills each day view.
     */
    private fun updateSignUI() {
        if (todaySigned) {
            binding.signButton.text = "已签到"
            binding.signButton.background =
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = resources.getDimension(com.hjq.widget.R.dimen.dp_3)
                    setColor(Color.parseColor("#d1d5db"))
                }
            binding.signButton.setTextColor(Color.parseColor("#808080"))
            binding.signButton.isEnabled = false
        } else {
            binding.signButton.text = "签到"
            binding.signButton.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = resources.getDimension(com.hjq.widget.R.dimen.dp_3)
                setColor(ContextCompat.getColor(this@MineBalanceActivity, R.color.SignBg))
            }
            binding.signButton.setTextColor(ContextCompat.getColor(this, R.color.SignText))
            binding.signButton.isEnabled = true
        }

        signDayViews.forEachIndexed { index, view ->
            val maskView: View = view.findViewById(R.id.mask_view)!!
            val dayLabel: TextView = view.findViewById(R.id.day_label)!!
            val rewardLabel: TextView = view.findViewById(R.id.reward_label)!!

            // Guards against the server returning fewer than seven days.
            if (index < signDays.size) {
                val dayInfo = signDays[index]
                dayLabel.text = dayInfo.week_name
                rewardLabel.text = dayInfo.gold_num

                // A signed day gets a translucent white mask, and its reward text is replaced by
                // the signed label. An unsigned day hides the mask and shows gold_num.
                if (dayInfo.is_sign == 1) {
                    maskView.visibility = View.VISIBLE
                    dayLabel.setTextColor(Color.WHITE)
                    rewardLabel.text = "已签到"
                    maskView.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = resources.getDimension(com.hjq.widget.R.dimen.dp_4)
                        setColor(Color.parseColor("#80FFFFFF"))
                    }
                } else {
                    maskView.visibility = View.GONE
                    dayLabel.setTextColor(Color.WHITE)
                    rewardLabel.text = dayInfo.gold_num
                }
            }
        }
    }

    /**
     * Reloads the balance every time the screen returns to the front, for example after coming
     * back from WithdrawActivity.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Updates only the balance text. A null data payload leaves the old value showing.
     */
    private fun refreshData() {
        scopeNetLife(block = MineBalanceActivityBalanceRequest(binding, this))
    }

    /**
     * Requests page index with the current filters. For example, on the income tab with index 1 it
     * calls getMoneyLog(1, "1", year_month). It appends the rows, ends the refresh, and then
     * either allows another load-more or marks the list as having no more data, depending on
     * hasMore.
     */
    fun PageRefreshLayout.getData() {
        scopeNetLife {
            val result = getMoneyLog(index, type, year_month)
            addData(result.data?.data)
            binding.refreshLayout.finishRefresh()
            if (result.data?.hasMore() == true) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onClick() {
        binding.tvDate.onClick {
            // The picked date sets both the request month and the label, then reloads the list
            // from the refresh path.
            timePickView(false) {
                year_month = it.format("yyyy-MM")
                binding.tvDate.text = it.format("yyyy年MM月")
                binding.refreshLayout.refresh()
            }
        }
        binding.tvRecharge.onClick {
            // After the recharge dialog's callback, the balance is read from the stored user
            // rather than fetched again.
            showRechargeDialog {
                binding.tvMyBalance.text =
                    UserManager.get()?.money.toString().pk()
            }
        }
        binding.tvWithdraw.onClick {
            start(WithdrawActivity::class.java) { }
        }
    }

}
