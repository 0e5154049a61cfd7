/*
 * Order list screen: tab selection and a month filter set orderType and yearMonth, and each change
 * calls refreshLayout.refresh(). Its onRefresh handler, like onLoadMore, routes to the
 * PageRefreshLayout.getData extension. That extension sends the layout's page index and both
 * filters to orderList, appends the returned page, and ends load-more normally or with no more
 * data depending on hasMore(). A tap on tvDate opens a dialog built in code to pick the month, and
 * a long press clears it. Tapping an item opens its assessment result only for type-3 orders with
 * a non-zero jg_id.
 */
package com.example.confide.ui.activity.mine

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityOrderListBinding
import com.example.confide.ext.orderAdapter
import com.example.confide.ui.activity.assessment.AssessmentResultActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.pelsafen.api.OrderData
import com.pelsafen.api.orderList
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.format
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.timePickView

/**
 *  订单列表
 *
 */
class OrderListActivity : BaseTitleActivity<ActivityOrderListBinding>() {
    /**
     * Order type filter sent to orderList. An empty string means all types, and "1" to "3" come
     * from tabs 1 to 3.
     */
    private var orderType: String = ""
    /**
     * Month filter in yyyy-MM form, empty when no month is chosen. The long-press handler checks
     * for empty to skip a needless reload.
     */
    private var yearMonth: String = ""

    override fun title(): String = "我的订单"

    override fun getViewBinding(): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }
    /**
     * Multiplies by screen density and truncates. For example, 12dp at density 2.75 gives 33.0, so
     * 33 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }
    /**
     * RoundRectShape takes eight radii, an x and y pair for each of the four corners, so filling
     * all eight rounds every corner equally. The null inset arguments give a solid shape with no
     * hole.
     */
    private fun createRoundRectDrawable(radius: Int, color: Int): Drawable {
        val shape = ShapeDrawable()
        val radiusArray = FloatArray(8) { radius.toFloat() }
        shape.shape = RoundRectShape(radiusArray, null, null)
        shape.paint.color = color
        return shape
    }

    override fun initView() {

        // Copies binding into a local so the listeners below capture it directly.
        val binding = binding
        // 隐藏时间入口，默认“全部时间”，长按可切回全部。
        binding.tvDate.visibility = View.GONE
        binding.tvDate.text = "全部时间"

        // Names the activity so the nested apply blocks and listeners, where this means a view or
        // dialog, can still reach it.
        val activity = this
        binding.tvDate.onClick {
            // 创建自定义PopupWindow样式的对话框
            val dialog = Dialog(activity).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)
            }

            // 创建自定义布局
            val mainLayout = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
                setPadding(0, dpToPx(20), 0, dpToPx(0))
            }

            // 添加标题
            val titleView = TextView(activity).apply {
                text = "选择日期筛选"
                textSize = 18f
                setTextColor(Color.BLACK)
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                setPadding(0, dpToPx(15), 0, dpToPx(10))
            }
            mainLayout.addView(titleView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))

            // Position 0 clears the month filter and position 1 opens the month picker. The click
            // handler switches on these indexes, so reordering this list changes behaviour.
            val items = listOf("全部时间", "选择月份")

            items.forEachIndexed { index, item ->
                val itemView = TextView(activity).apply {
                    text = item
                    textSize = 17f
                    gravity = Gravity.CENTER
                    setTextColor(Color.BLACK)
                    setPadding(0, dpToPx(15), 0, dpToPx(15))
                    setBackgroundResource(android.R.drawable.list_selector_background)

                    setOnClickListener {
                        when (index) {
                            0 -> {
                                yearMonth = ""
                                binding.tvDate.text = "全部时间"
                                binding.refreshLayout.refresh()
                            }
                            1 -> {
                                // The dialog is dismissed right after timePickView is called, so
                                // the filter change and reload happen later, inside the picker
                                // callback.
                                activity.timePickView(false) { date ->
                                    yearMonth = date.format("yyyy-MM")
                                    binding.tvDate.text = date.format("yyyy年MM月")
                                    binding.refreshLayout.refresh()
                                }
                            }
                        }
                        dialog.dismiss()
                    }
                }
                mainLayout.addView(itemView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ))

                // 添加分割线，除了最后一项
                if (index < items.size - 1) {
                    // With two items only one divider is added, between them. Its height is 1
                    // pixel, not 1dp.
                    val divider = View(activity).apply {
                        setBackgroundColor(ContextCompat.getColor(context, R.color.color_EEEEEE))
                    }
                    mainLayout.addView(divider, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                    ))
                }
            }

            // 添加空白分隔
            val spaceView = View(activity).apply {
                // An 8dp grey band that separates the options from the cancel button.
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_EEEEEE))
            }
            mainLayout.addView(spaceView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(8)
            ))

            // 添加取消按钮
            val cancelButton = TextView(activity).apply {
                text = "取消"
                textSize = 17f
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                setPadding(0, dpToPx(15), 0, dpToPx(15))
                setBackgroundResource(android.R.drawable.list_selector_background)

                setOnClickListener {
                    dialog.dismiss()
                }
            }
            mainLayout.addView(cancelButton, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))

            dialog.setContentView(mainLayout)

            // 设置Dialog样式
            val screenWidth = resources.displayMetrics.widthPixels
            // The window is sized after setContentView, at 85% of screen width: a 1080 px screen
            // gives 918 px. The transparent window background lets the rounded drawable later set
            // on mainLayout show its corners.
            dialog.window?.apply {
                val width = (screenWidth * 0.85).toInt()
                setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
            }

            // 设置圆角背景
            mainLayout.background = createRoundRectDrawable(dpToPx(12), Color.WHITE)

            dialog.show()
        }
        // Resets to all months and reloads only when a month is set. Returning true consumes the
        // long press, so no click follows it.
        binding.tvDate.setOnLongClickListener {
            if (yearMonth.isNotEmpty()) {
                yearMonth = ""
                binding.tvDate.text = "全部时间"
                binding.refreshLayout.refresh()
            }
            true
        }
        // Only assessment orders (order_type 3) with a non-zero jg_id respond to a tap, opening
        // AssessmentResultActivity with the result id as a string. Other taps do nothing.
        binding.recyclerView.orderAdapter().onClick(R.id.layout_item) {
            val model = getModel<OrderData>()
            if (model.order_type == 3) {
                //测评订单  可获取查看报告
                if (model.jg_id != 0) {
                    activity.start(AssessmentResultActivity::class.java) {
                        putExtra("ID", model.jg_id.toString())
                        putExtra("TITLe", "查看结果")
                    }
                }
            }
        }

        // Pull-to-refresh and load-more call the same getData. The layout's index decides which
        // page is requested.
        binding.refreshLayout.onRefresh {
            getData()
        }
        binding.refreshLayout.onLoadMore {
            getData()
        }

        // Loads the first page at startup, before the tabs are set up. orderType and yearMonth are
        // still empty here, so all orders are requested.
        binding.refreshLayout.getData()

        // Tab positions map to the orderType strings below. Position 0, and any position not
        // listed, sends an empty type.
        binding.tabLayout.setmTitles(arrayOf("全部订单", "咨询订单", "充值订单", "测试订单"))
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                orderType = when (position) {
                    1 -> {
                        "1"
                    }

                    2 -> {
                        "2"
                    }

                    3 -> "3"
                    else -> ""
                }
                // Any tab change reloads the list through the onRefresh handler.
                binding.refreshLayout.refresh()
            }

            // Reselecting the current tab does nothing, so no reload happens.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Fetches one page for the current filters in a network scope tied to this layout. addData
     * receives null when the response carries no data. Load-more ends with no-more-data unless
     * hasMore() returns true, and this is signalled through binding.refreshLayout rather than the
     * receiver.
     */
    fun PageRefreshLayout.getData() {
        this@getData.scopeNetLife {
            val response = orderList(this@getData.index, orderType, yearMonth)
            this@getData.addData(response.data?.data)
            if (response.data?.hasMore() == true) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
