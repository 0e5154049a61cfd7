/*
 * A fragment showing a top image banner, a paged consultant list with pull-to-refresh and
 * load-more, and a looping horizontal barrage strip. initView wires the banner and list, builds
 * two empty barrage layers, starts the first list page and then requests barrage data.
 * setupBarrage fills both layers with the same item views and stores their width in barrageWidth.
 * The animation coroutine reads that width to move the layers left and move each one behind the
 * other. The barrage job is restarted in onResume once the layers exist, and cancelled in onPause
 * and onDestroy.
 */
package com.example.confide.ui.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.FragmentConsultantBinding
import com.example.confide.ext.consultantAdapter
import com.pelsafen.api.BannerBean
import com.pelsafen.api.BarrageItem
import com.pelsafen.api.getBannerTop
import com.pelsafen.api.getBannerUser
import com.pelsafen.api.getConsultList
import com.pelsafen.base.BaseFragment
import com.pelsafen.extension.load
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ConsultantFragment :
    BaseFragment<FragmentConsultantBinding>() {
    private lateinit var barrageContainer: FrameLayout
    private lateinit var barrageLayer1: LinearLayout  // 第一层弹幕
    private lateinit var barrageLayer2: LinearLayout  // 第二层弹幕
    /**
     * Pixel width of one layer, meaning item widths plus the gaps between them; it stays 0 until
     * setupBarrage runs.
     */
    private var barrageWidth = 0
    /**
     * Pixels moved per 16 ms tick, so the strip moves about 1.5 × 62.5 ≈ 94 px per second.
     */
    private val barrageSpeed = 1.5f
    /**
     * Only one animation job is kept; startBarrageAnimation cancels the old one before storing a
     * new one.
     */
    private var barrageJob: Job? = null


    override fun initView() {
        binding.apply {

            bannerLayout.apply {
                addBannerLifecycleObserver(this@ConsultantFragment)
                setIndicator(CircleIndicator(this@ConsultantFragment.context))
                // The banner adapter is created only after getBannerTop returns, so the banner has
                // no adapter until the response arrives.
                scopeNetLife {
                    val list = getBannerTop().data
                    setAdapter(object : BannerImageAdapter<BannerBean>(list) {
                        override fun onBindView(
                            holder: BannerImageHolder?,
                            data: BannerBean?,
                            position: Int,
                            size: Int,
                        ) {
                            holder?.imageView?.load(
                                data?.cover,
                                corners = 10f
                            )
                        }

                    })
                }
            }

            initBarrageView()

            recyclerView.consultantAdapter(requireContext())

            pageRefresh.apply {
                // Empty, error and loading states all show the same common empty layout.
                emptyLayout = com.pelsafen.base.R.layout.layout_common_empty
                errorLayout = com.pelsafen.base.R.layout.layout_common_empty
                loadingLayout = com.pelsafen.base.R.layout.layout_common_empty
                setEnableRefresh(true)
                setEnableLoadMore(true)
                // 下拉刷新
                onRefresh {
                    // Refresh and load-more both call getData; which page is fetched comes from
                    // the layout's index, not from the callback.
                    getData(this)
                }
                // 上拉加载更多
                onLoadMore {
                    getData(this)
                }
                // 首次加载
                getData(this)
            }
            // Runs after initBarrageView because setupBarrage writes into the layers created
            // there.
            loadBarrageData()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentConsultantBinding = FragmentConsultantBinding.inflate(inflater)


    // 创建弹幕项View
    private fun createBarrageItemView(item: BarrageItem): View {
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.QingSuRenShuBg
                )
            )
            // These 8 dp and 5 dp paddings, with the 15 dp avatar and 4 dp margin, are summed
            // again below to get the item width.
            setPadding(getDp(8), getDp(5), getDp(8), getDp(5))
            background =
                resources.getDrawable(R.drawable.bg_barrage_item, null)
            gravity = Gravity.CENTER_VERTICAL

            // 头像
            addView(ImageView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(getDp(15), getDp(15)).apply {
                    marginEnd = getDp(4)
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                background =
                    resources.getDrawable(R.drawable.bg_circle, null)
                clipToOutline = true
                load(item.avatar)
            })

            // 文字
            addView(TextView(requireContext()).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                text = item.desc
                textSize = 10f
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_AAAAAA
                    )
                )
            })

            // 设置固定宽度（头像宽度 + margin + 文字宽度 + padding）
            getChildAt(1).measure(0, 0)
            // The measure(0, 0) call above passes UNSPECIFIED specs, so the text reports its
            // natural single-line width.
            val textWidth = getChildAt(1).measuredWidth
            // At density 2 with 100 px of text: 16 + 30 + 8 + 100 + 16 = 170 px wide, and 25 dp
            // (50 px) tall.
            val totalWidth =
                getDp(8) + getDp(15) + getDp(4) + textWidth + getDp(8)
            layoutParams = LinearLayout.LayoutParams(totalWidth, getDp(25))
        }
    }


    private fun initBarrageView() {
        barrageContainer = binding.barrageContainer

        // 第一层
        barrageLayer1 = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            // WRAP_CONTENT is only a starting value; setupBarrage overwrites the width with
            // barrageWidth.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }

        // 第二层
        barrageLayer2 = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }

        // Both layers start at the container's origin; only their x values keep them apart.
        barrageContainer.addView(barrageLayer1)
        barrageContainer.addView(barrageLayer2)
    }

    // 加载数据并设置弹幕
    private fun loadBarrageData() {
        scopeNetLife {
            val result = getBannerUser()
            // Any code other than 1 leaves the layers empty and the animation not started.
            if (result.code == 1) {
                setupBarrage(result.data)
            }
        }
    }

    private fun setupBarrage(data: List<BarrageItem>?) {
        // Clearing first means a repeat call replaces items instead of adding to them.
        barrageLayer1.removeAllViews()
        barrageLayer2.removeAllViews()

        var totalWidth = 0

        // 第一层添加数据
        data?.forEachIndexed { index, item ->
            val itemView = createBarrageItemView(item)
            // New params with the same size let a start margin be set; every item but the first
            // gets a 15 dp gap.
            val params = LinearLayout.LayoutParams(itemView.layoutParams.width, itemView.layoutParams.height)
            params.marginStart = if (index == 0) 0 else getDp(15)
            itemView.layoutParams = params
            barrageLayer1.addView(itemView)
            // At density 2, three 170 px items give 170 + (170 + 30) × 2 = 570.
            totalWidth += itemView.layoutParams.width + params.marginStart
        }

        // 第二层复制相同数据
        data?.forEach { item ->
            val itemView = createBarrageItemView(item)
            val params = LinearLayout.LayoutParams(itemView.layoutParams.width, itemView.layoutParams.height)
            // Uses the child count rather than an index, which gives the same first-item rule as
            // layer 1.
            params.marginStart = if (barrageLayer2.childCount == 0) 0 else getDp(15)
            itemView.layoutParams = params
            barrageLayer2.addView(itemView)
        }

        // Layer 2 holds identical views, so layer 1's width is used for both.
        barrageWidth = totalWidth

        // 设置两层的宽度
        barrageLayer1.layoutParams.width = barrageWidth
        barrageLayer2.layoutParams.width = barrageWidth

        // 设置初始位置（第二层在第一层后面）
        barrageLayer1.x = 0f
        // With a 570 px width and a 30 px gap, layer 2 starts at x = 600, one gap after layer 1
        // ends.
        barrageLayer2.x = barrageWidth.toFloat() + getDp(15) // 加上间距

        startBarrageAnimation()
    }

    private fun startBarrageAnimation() {
        // Cancelling first keeps repeated starts (resume, new data) from running parallel loops
        // that would add up their speed.
        barrageJob?.cancel()
        // Runs on Main because it changes view positions; the scope is not tied to the lifecycle,
        // so only the cancels in onPause and onDestroy stop it.
        barrageJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(16)

                // 移动两层
                barrageLayer1.x -= barrageSpeed
                barrageLayer2.x -= barrageSpeed

                // 第一层出屏幕后，重置到第二层后面
                if (barrageLayer1.x <= -barrageWidth) {
                    // With width 570 and gap 30: when layer 1 reaches −570, layer 2 is at 30, so
                    // layer 1 moves to 30 + 570 + 30 = 630, keeping the same gap.
                    barrageLayer1.x = barrageLayer2.x + barrageWidth + getDp(15)
                }

                // 第二层出屏幕后，重置到第一层后面
                if (barrageLayer2.x <= -barrageWidth) {
                    barrageLayer2.x = barrageLayer1.x + barrageWidth + getDp(15)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check skips the start while initBarrageView has not yet assigned the layers.
        if (::barrageLayer1.isInitialized) {
            startBarrageAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticks while the fragment is not in the foreground; onResume starts them again
        // from the current positions.
        barrageJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        barrageJob?.cancel()
    }

    /**
     * Truncates toward zero, e.g. 15 dp at density 2.75 gives 41.25, then 41 px.
     */
    private fun getDp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun getDp(dp: Float): Float = dp * resources.displayMetrics.density

    private fun getData(layout: PageRefreshLayout) {
        layout.scopeNetLife {
            // The page number is the layout's current index.
            val result = getConsultList(layout.index)
            layout.addData(result.data?.data)
            // finishRefresh is called after every response, including load-more ones.
            binding.pageRefresh.finishRefresh()
            // A null payload counts as no more data and ends load-more with the no-more state.
            if (result.data?.hasMore() == true) {
                binding.pageRefresh.finishLoadMore()
            } else {
                binding.pageRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
