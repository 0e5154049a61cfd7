/*
 * Builds the home screen: a two-tab pager of activity feeds (latest and nearby) and a floating
 * advisor card that slides away while a list scrolls and returns SCROLL_DELAY ms after scrolling
 * stops. HomeFragment owns the card state and its reveal timer. Each nested TabFragment loads
 * pages of its feed and calls back into HomeFragment to hide the card, schedule its return or
 * rotate the advisor shown. The nearby tab runs a location-permission flow before loading, and
 * sends coordinates when a location is known or loads without them otherwise. A companion map
 * shared by every TabFragment records which kind of nearby load already ran, so the permission
 * dialogs and callbacks do not reload twice.
 */
package com.example.confide.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.location.Address
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.drake.brv.PageRefreshLayout
import com.drake.channel.receiveTag
import com.drake.net.Get
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.FragmentHomeBinding
import com.example.confide.ext.informationComplete
import com.example.confide.ext.stateAdapter
import com.example.confide.im.C2CChatActivity
import com.example.confide.ui.activity.mood.LookFriendActivity
import com.example.confide.ui.activity.mood.LookUserActivity
import com.example.confide.ui.activity.mood.StateDetailsActivity
import com.example.confide.ui.activity.mood.StateReleaseActivity
import com.example.confide.utils.CommonUtils
import com.example.confide.utils.LocationUtils
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.Apis
import com.pelsafen.api.ConfigData
import com.pelsafen.api.IndexConsult
import com.pelsafen.api.getDynList
import com.pelsafen.base.BaseFragment
import com.pelsafen.base.BaseListFragment
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.fragmentAdapter
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.utils.SPUtil

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Advisor currently shown on the card; refreshConsultData sets it from
     * consultList[currentIndex].
     */
    private var consultInfo:IndexConsult ? = null
    /**
     * Position in consultList of the advisor on the card; refreshConsultData advances it and wraps
     * it to 0 at the end of the list.
     */
    var currentIndex = 0

    /**
     * Pager page last selected: 0 is the latest feed and 1 is the nearby feed. The order comes
     * from the titles list and the adapter's add order in initView.
     */
    private var currentTabIndex = 0

    private var nearbyFragment:TabFragment? = null

    /**
     * Handler holding the pending "show card" runnable. Each reschedule clears the old handler's
     * callbacks first, so only the most recent reveal can fire.
     */
    private var scrollTimer:Handler? = null

    /**
     * Milliseconds to wait after scrolling settles before the advisor card slides back in.
     */
    private val SCROLL_DELAY = 300L

    /**
     * Tracks whether the card is shown, so show and hide only animate on a real change of state.
     */
    private var isAdvisorCardVisible = true


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The image choices below match initView; they are applied again here so the images follow
        // a day/night switch without rebuilding the fragment.
        val isDarkMode = ThemeManager.isDarkMode(requireContext())

        binding.apply {
            a01.setImageResource(
                if (isDarkMode) R.drawable.a01b else R.drawable.a01
            )
            a02.setImageResource(R.drawable.a03)

            b01.setImageResource(
                if (isDarkMode) R.drawable.b01b else R.drawable.b01
            )
            b02.setImageResource(R.drawable.b02)

            c01.setImageResource(
                if (isDarkMode) R.drawable.c01b else R.drawable.c01
            )

            jinrua.setImageResource(
                if (isDarkMode) R.drawable.jinrub else R.drawable.jinrua
            )

            jinrua2.setImageResource(
                if (isDarkMode) R.drawable.jinrub else R.drawable.jinrua
            )
        }

        // 视图重建后重新绑定滚动监听
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 200 ms later on the main thread, after the views have had time to settle, and
            // rebinds the listener of the tab at currentTabIndex.
            rebindScrollListeners()
                                                    },200)
    }



    override fun initView() {
        val isDarkMode = ThemeManager.isDarkMode(requireContext())

        binding.apply {

            a01.setImageResource(
                if (isDarkMode) R.drawable.a01b else R.drawable.a01
            )
            a02.setImageResource(R.drawable.a03)

            b01.setImageResource(
                if (isDarkMode) R.drawable.b01b else R.drawable.b01
            )
            b02.setImageResource(R.drawable.b02)

            c01.setImageResource(
                if (isDarkMode) R.drawable.c01b else R.drawable.c01
            )

            jinrua.setImageResource(
                if (isDarkMode) R.drawable.jinrub else R.drawable.jinrua
            )

            jinrua2.setImageResource(
                if (isDarkMode) R.drawable.jinrub else R.drawable.jinrua
            )
        }


        // Missing init data counts as 0; only the value 1 shows the bulletin.
        val showNotice = CommonUtils.getInitData()?.show_notice ?: 0
        binding.bulletinView.visibility = if (showNotice == 1) View.VISIBLE else View.GONE

        // loadHomeData runs inside a network scope bound to this fragment, and receives the
        // binding and the notice flag.
        scopeNetLife { loadHomeData(this, binding, showNotice, this@HomeFragment) }

        // 重建后沿用系统已还原的 Tab
        fun restoredTab(position: Int) = childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$position") as? TabFragment
        // After recreation, FragmentPagerAdapter has already restored its pages under the
        // "android:switcher:<pagerId>:<position>" tag. Reusing them keeps these references and the
        // pager showing the same instances. Both tabs are built with autoInitLocation false: tab
        // "1" then loads in its own initView, and tab "2" waits until it is selected.
        val tabOne = (restoredTab(0) ?: TabFragment("1",false)).apply { setHomeFragment(this@HomeFragment) }
        val tabTwo = (restoredTab(1) ?: TabFragment("2",false)).apply {
            setHomeFragment(this@HomeFragment)
            // Kept so that onPageSelected and onResume can drive the nearby tab's permission and
            // location flow.
            nearbyFragment = this
        }

        val mTitles = arrayListOf("最新动态", "附近")
        (binding.viewPager).fragmentAdapter(
            childFragmentManager,
            mTitles
        ) {
            add(tabOne)
            // This must be the same instance as tabTwo, which was assigned to nearbyFragment just
            // above.
            add(nearbyFragment!!)
        }
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // onResume reads this value to decide whether the nearby tab should re-check
                // location.
                currentTabIndex = position
                Log.d("localAddress", "currentTabIndex-${currentTabIndex}")

                // 👇 切换到附近Tab时，数据交给 TabFragment 自己处理（进入才刷新）
                if (position == 1) {
                    // Selecting the nearby page starts checkGetAuthArea. That call either locates
                    // the user or walks through the permission dialogs before the first load.
                    nearbyFragment?.onTabSelected()
                }

                // 实时滚动监听：每次选中页都重新绑定
                val currentFragment = childFragmentManager.findFragmentByTag(
                    "android:switcher:${R.id.view_pager}:${position}"
                ) as? TabFragment

                currentFragment?.setScrollListener(null)

                // A true flag hides the card at once. A false flag clears any pending reveal and
                // schedules a new one after SCROLL_DELAY. If scrolling starts again within those
                // 300 ms, hideAdvisorCard clears that runnable before it runs.
                currentFragment?.setScrollListener { isScrolling ->
                    if (isScrolling) {
                        hideAdvisorCard()
                    } else {
                        scrollTimer?.removeCallbacksAndMessages(null)
                        val newTimer = Handler(Looper.getMainLooper())
                        newTimer.postDelayed({ showAdvisorCard() }, SCROLL_DELAY)
                        scrollTimer = newTimer
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Once a page swipe settles, the card is scheduled to return after SCROLL_DELAY,
                // the same way as when a list scroll stops.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scrollTimer?.removeCallbacksAndMessages(null)
                    scrollTimer = Handler(Looper.getMainLooper()).apply {
                        postDelayed({ showAdvisorCard() }, SCROLL_DELAY)
                    }
                }
            }
        })
        // Posted so it runs after layout, when the tab strip's first child (the tab container)
        // exists. Only the left padding is replaced; the other three sides keep their current
        // values.
        binding.tabLayout.post {
            val tabLayoutContainer = binding.tabLayout.getChildAt(0)
            if (tabLayoutContainer != null) {
                val paddingLeft = resources.getDimensionPixelSize(com.hjq.widget.R.dimen.dp_m_4) // 左间距
                val paddingTop = tabLayoutContainer.paddingTop // 保留顶部间距（不修改）
                val paddingRight = tabLayoutContainer.paddingRight // 保留右侧间距
                val paddingBottom = tabLayoutContainer.paddingBottom // 保留底部间距

                tabLayoutContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }
    }

    // 补充：主题切换后重新绑定scrollListener
    private fun rebindScrollListeners() {
        // 取当前Tab的TabFragment并重新绑定监听
        val currentFragment = childFragmentManager.findFragmentByTag(
            "android:switcher:${R.id.view_pager}:${currentTabIndex}"
        ) as? TabFragment
        // Looks up the visible tab through the pager's fragment tag. If no tab is attached under
        // that tag, nothing is called.
        currentFragment?.rebindScrollListener()
    }

    /**
     * Advisors cycled through by refreshConsultData; currentIndex points into this list.
     */
    var consultList: MutableList<IndexConsult> = mutableListOf()
    /**
     * Id of the advisor on the card. An empty value stops showAdvisorCard, and the card click
     * passes this id to the chat screen.
     */
    private var consultId = ""
    /**
     * With indexAdd true the index steps forward before being clamped. Example with 3 advisors and
     * currentIndex 2: it becomes 3, wraps to 0, and the first advisor is shown. With indexAdd
     * false, the current index is only clamped, so a list that shrank to 2 while the index was 5
     * also resets to 0.
     */
    fun refreshConsultData(indexAdd: Boolean = true) {
        // 增加数据非空判断，避免无数据时崩溃
        if (consultList.isNotEmpty()) {
            if (indexAdd) {
                currentIndex++
            }
            if (currentIndex >= consultList.size) {
                currentIndex = 0
            }

            // 安全获取数据
            consultInfo = consultList[currentIndex]
            consultInfo?.let {
                consultId = it.consult_id.toString()
                binding.apply {
                    tvAdvisorName.text = it.consult_name
                    tvAdvisorPrice.text = it.consult_money
                    tvAdvisorSkill.text = it.consult_desc
                    tvAdvisorAvatar.load(it.consult_avatar)
                }
            }
            // 数据更新后再显示卡片
            binding.floatAdvisorCard.visibility = View.VISIBLE
        } else {
            // 无数据时隐藏卡片
            binding.floatAdvisorCard.visibility = View.GONE
            // Marks the card hidden, so a later hideAdvisorCard does not animate a card that is
            // already gone.
            isAdvisorCardVisible = false
        }
    }

    // 提取动画逻辑为单独方法（复用）
    private fun showAdvisorCard() {

        // A card is only brought back if it is hidden and an advisor id has been loaded. Any
        // running animation is cancelled first, so a half-finished hide does not fight the
        // slide-in.
        if (!isAdvisorCardVisible && consultId != "") {
            binding.floatAdvisorCard.animate().cancel()
            binding.floatAdvisorCard.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            isAdvisorCardVisible = true
        }
    }

    // 提取动画逻辑为单独方法（复用）
    private fun hideAdvisorCard() {
        if (isAdvisorCardVisible) {
            binding.floatAdvisorCard.animate().cancel()
            // An unmeasured card (width 0) is moved 300 px. Otherwise it moves its own width plus
            // 20, so a 240 px card slides 260 px to the right.
            val hideDistance = if (binding.floatAdvisorCard.width == 0) 300f else binding.floatAdvisorCard.width + 20f
            binding.floatAdvisorCard.animate()
                .translationX(hideDistance)
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            // Hiding also drops any reveal still queued from an earlier idle state, so the card
            // stays away while scrolling continues.
            scrollTimer?.removeCallbacksAndMessages(null)
            isAdvisorCardVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // 👇 只有在【附近Tab】时才在 onResume 调用
        if (currentTabIndex == 1) {
            // Lets the nearby tab retry the location check when it has no address yet, for example
            // after the user comes back from another screen.
            nearbyFragment?.onResumeFragment()
        }
    }

    /**
     * 首页动态列表Tab，伴生对象中记录防重复加载标记
     */
    class TabFragment(type: String, autoInitLocation: Boolean = true) :
        BaseListFragment() {

        /**
         * The init block also runs for this constructor, so arguments first hold type "1" with
         * location on. The system then replaces them with the saved bundle.
         */
        constructor() : this("1", true)

        // 重建时系统用无参构造再还原 arguments，类型与定位开关由此保留
        init { arguments = bundleOf("type" to type, "autoInitLocation" to autoInitLocation) }
        /**
         * Read from arguments on every access, so values restored by the system take effect; a
         * missing key gives "1".
         */
        val type: String get() = requireArguments().getString("type", "1")
        private val autoInitLocation: Boolean get() = requireArguments().getBoolean("autoInitLocation")

        companion object {
            // Shared by all TabFragment instances. Key "1" is set once a nearby load ran with
            // location permission, and "0" once one ran without it. getData writes these keys,
            // checkGetAuthArea and loadDataWithoutLocation read them, and the nearby tab's
            // initView clears them.
            private val fragmentInitMap = mutableMapOf<String, Boolean>()
        }

        fun setHomeFragment(fragment: HomeFragment) {
            // Gives the tab a direct link to its host for advisor rotation on refresh.
            homeFragment = fragment
        }

        private var homeFragment: HomeFragment? = null
        private var scrollListener: ((Boolean) -> Unit)? = null
        private var localAddress: Address? = null
        /**
         * Page requested next: 1 on refresh, incremented by load-more, and stepped back after a
         * failed load.
         */
        private var currentPage = 1

        fun setScrollListener(listener: ((Boolean) -> Unit)?) {
            scrollListener = listener
        }

        // 权限弹窗拒绝永久记录Key
        private val LOCATION_REFUSE_KEY = "LOCATION_PERMISSION_REFUSE"
        // 记录是否已经主动申请过权限（控制提示只弹一次）
        private var hasRequestedPermission = false

        override fun initView() {
            super.initView()

            if (type == "2") {
                // A freshly built nearby tab starts with no record of earlier loads, so its
                // location flow can trigger a first load again.
                fragmentInitMap.clear()
            }

            // The permission launcher is registered here, while the fragment is still before
            // STARTED. Fragments do not accept registerForActivityResult after that point.
            initAreaAuth()

            binding.recyclerView.stateAdapter { item ->
                start<StateDetailsActivity> { putExtra("ID", item.id) }
            }

            // ✅ 核心：项目原生刷新入口（下拉刷新 + 初始化加载）
            binding.refreshLayout.onRefresh {
                // A refresh always restarts at page 1 and fetches, then rotates the advisor card.
                currentPage = 1
                Log.d("localAddress", "onRefresh-${type}")
                getData()

                if (type == "1") {
                    // The first refresh of each tab only bumps its counter from 1 to 2, so the
                    // card keeps its initial advisor. Every later pull-to-refresh calls
                    // refreshConsultData and moves to the next advisor.
                    if (isFirstUpdateType1 == 1) {
                        isFirstUpdateType1++
                    } else {
                        homeFragment?.refreshConsultData()
                    }
                } else if (type == "2") {
                    // 附近tab：首次不执行，后续用户操作才执行
                    if (isFirstUpdateType2 == 1) {
                        isFirstUpdateType2++
                    } else {
                        homeFragment?.refreshConsultData()
                    }
                }
            }

            binding.refreshLayout.onLoadMore {
                // If this page fails, getData's catch block steps currentPage back.
                currentPage++
                getData()
            }

            // With autoInitLocation true, type "2" starts the permission flow and other types load
            // at once. With false, only type "1" loads here, and the nearby tab waits for
            // onTabSelected.
            if (autoInitLocation) {
                if (type == "2") {
                    checkGetAuthArea()
                } else {
                    binding.refreshLayout.getData()
                }
            } else {
                if (type == "1") {
                    binding.refreshLayout.getData()
                }
            }

            receiveTag("RefreshStatusList") { tag ->
                if (tag == "RefreshStatusList") {
                    // Another screen can post this tag to make every attached feed reload from
                    // page 1.
                    binding.refreshLayout.refresh()
                }
            }

            if (LocationUtils.checkLocationPermission(requireContext())) {
                // When permission is already granted, the last known address is fetched early so
                // the nearby request can include coordinates. This call stores the address but
                // does not reload the list.
                initAddressData()
            }
            // 👇每个Fragment自己监听滚动，隐藏显示卡片
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any vertical movement hides the card. The host is found among the activity's
                    // fragments, so the hide is skipped if no HomeFragment is attached there.
                    if (dy != 0) {
                        (requireActivity().supportFragmentManager.fragments.find { it is HomeFragment } as? HomeFragment)?.hideAdvisorCard()
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When the list stops, a reveal is queued on the host's timer after clearing
                    // the previous one, the same as the host's own idle handling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (requireActivity().supportFragmentManager.fragments.find { it is HomeFragment } as? HomeFragment)?.apply {
                            scrollTimer?.removeCallbacksAndMessages(null)
                            scrollTimer = Handler(Looper.getMainLooper()).apply {
                                postDelayed({ showAdvisorCard() }, SCROLL_DELAY)
                            }
                        }
                    }
                }
            })
        }

        private fun initAddressData() {
            LocationUtils.getLastKnownLocation(requireContext(),
                onSuccess = { address ->
                    runMain {
                        // The address is stored on the main thread, where getData later reads it.
                        localAddress = address
                        Log.d("localAddress", "localAddress-$address")
                    }
                })
        }


        fun onTabSelected() {
            // Only the nearby tab reacts to being selected.
            if (type == "2") {
                checkGetAuthArea()
            }
        }

        /**
         * Per-instance counters: a value of 1 means this tab has not refreshed yet, so the advisor
         * rotation is skipped once.
         */
        private var isFirstUpdateType1 = 1
        private var isFirstUpdateType2 = 1

        fun onResumeFragment() {
            // The location flow is retried on resume only when no address is known and the dialogs
            // have not been shown during this instance's life.
            if (type == "2" && localAddress == null && !hasRequestedPermission) {
                checkGetAuthArea()
            }
        }

        fun rebindScrollListener() {
        }

        // 检查定位权限：已授权则定位，否则按拒绝记录决定如何提示
        private fun checkGetAuthArea() {
            if (LocationUtils.checkLocationPermission(requireContext())) {
                // Permission is granted. The tab only locates again if no nearby load with
                // permission has been recorded yet, and it returns either way.
                if (fragmentInitMap["1"] == false || fragmentInitMap["1"] == null) {
                    getLastKnownLocation()
                }
                return
            }

            // 核心1：先判断是否拒绝过 → 先加载无定位数据，再提示开启
            if (SPUtil.getBoolean(LOCATION_REFUSE_KEY, false) && hasRequestedPermission) {
                loadDataWithoutLocation()
                alertApplyAuthStart()
                return
            }

            // This path covers a first ask, or a stored refusal from an earlier run that has not
            // been asked about in this instance.
            alertApplyAuth()
        }

        private lateinit var initAreaAuthNotify: ActivityResultLauncher<Array<String>>
        private fun initAreaAuth() {
            // The callback receives one granted flag for each requested permission.
            initAreaAuthNotify = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                getAreaResult(permissions)
            }
        }

        // 核心2：系统权限申请结果回调
        private fun getAreaResult(permissions: Map<String, Boolean>) {
            // 遍历权限结果
            for (entry in permissions) {
                // The first denied entry decides the outcome, and the method returns without
                // looking at the rest.
                if (!entry.value) {
                    // 拒绝权限 → 记录拒绝状态
                    SPUtil.set(LOCATION_REFUSE_KEY, true)
                    hasRequestedPermission = true // 标记已申请过

                    // If neither location permission can show a rationale after a denial, the
                    // request is treated as "don't ask again" and the user is sent to system
                    // settings instead.
                    val isPermanently =
                        !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)

                    if (isPermanently) {
                        showGoToSettingsDialog()
                    } else {
                        showPermissionDeniedTip()
                        loadDataWithoutLocation()
                    }
                    return
                }
            }
            // 全部授权 → 获取位置
            getLastKnownLocation()
        }

        private fun alertApplyAuth() {
            showTipDialog(
                "${requireContext().getString(R.string.app_name)}需要获取您的位置权限，以便为您推荐附近的人，不会用于其他用途。",
                "申请权限",
                cancelText = "拒绝",
                sureText = "允许"
            ) {
                // Allow moves on to the system permission request. Reject stores the refusal in
                // preferences and falls back to a load without location.
                when (it.id) {
                    com.pelsafen.base.R.id.sure_btn -> {
                        // 用户点击「允许」→ 申请系统权限
                        hasRequestedPermission = true // 标记已申请过
                        getAreaApply()
                    }
                    com.pelsafen.base.R.id.cancel_btn -> {
                        // 用户点击「拒绝」→ 记录拒绝状态
                        SPUtil.set(LOCATION_REFUSE_KEY, true)
                        hasRequestedPermission = true // 标记已申请过
                        loadDataWithoutLocation()
                    }
                }
            }
        }

        private fun getAreaApply() {
            // Both fine and coarse location are requested together; getAreaResult handles the
            // combined result.
            initAreaAuthNotify.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        private fun showGoToSettingsDialog() {
            showTipDialog(
                "您已拒绝定位权限且选择了\"不再询问\"，请在设置中手动开启权限",
                "去设置",
                cancelText = "取消",
                sureText = "去设置"
            ) {
                when (it.id) {
                    com.pelsafen.base.R.id.sure_btn -> {
                        // Opens this app's details page in system settings, identified by a
                        // "package:<name>" URI.
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:${requireContext().packageName}")
                        startActivity(intent)
                    }

                    com.pelsafen.base.R.id.cancel_btn -> {
                        loadDataWithoutLocation()
                    }
                }
            }
        }

        private fun showPermissionDeniedTip() {
            showTipDialog(
                "定位权限被拒绝，将无法为您推荐附近的人",
                onClick = { loadDataWithoutLocation() }
            )
        }

        private fun alertApplyAuthStart() {
            showTipDialog(
                "开启定位可以查看附近的人，是否现在开启？",
                "开启定位",
                cancelText = "拒绝",
                sureText = "开启"
            ) {
                when (it.id) {
                    // Choosing to enable goes back to the full explanation dialog, which then asks
                    // the system.
                    com.pelsafen.base.R.id.sure_btn -> alertApplyAuth()
                    com.pelsafen.base.R.id.cancel_btn -> loadDataWithoutLocation()
                }
            }
        }

        private fun loadDataWithoutLocation() {
            // The load runs only if no load without permission has been recorded and none is in
            // progress. Once getData has stored "0" as true, later cancel or failure callbacks do
            // nothing.
            if ((fragmentInitMap["0"] == false || fragmentInitMap["0"] == null)
                && !binding.refreshLayout.isRefreshing
            ) {
                binding.refreshLayout.refresh()
            }
        }

        // ============= 定位核心方法 =============
        private fun getLastKnownLocation() {
            val context = requireContext()
            LocationUtils.getLastKnownLocation(context,
                onSuccess = { address ->
                    runMain {
                        localAddress = address
                        Log.d("localAddress", "address: $address")

                        // The nearby list is reloaded with the new address, unless a refresh is
                        // already running.
                        if (!binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.refresh()
                        }
                        address?.let {
                            scopeNetLife {
                                Get<ConfigData>(Apis.lastKnownLocation) {
                                    // Coordinates are sent longitude first, for example
                                    // "116.4,39.9". A missing first address line is sent as an
                                    // empty string, and the server reply is not used.
                                    param("coordinate", "${it.longitude},${it.latitude}")
                                    param("address", it.getAddressLine(0) ?: "")
                                }.await()
                            }
                        }
                    }
                },
                onFailure = {
                    runMain {
                        // On failure the address is cleared, so getData sends empty coordinates;
                        // the tip is then shown and the list loads without location.
                        localAddress = null
                        showTipDialog("定位失败，将无法精确推荐附近的人")
                        loadDataWithoutLocation()
                    }
                })
        }


        override fun PageRefreshLayout.getData() {
            this.scopeNetLife {
                // 检查定位权限
                Log.d("localAddress", "getData type-${type}")

                // For the nearby feed, the current permission state ("1" or "0") is recorded in
                // fragmentInitMap before the request. Longitude and latitude are sent as empty
                // strings when no address is known.
                val response = if (type == "2") {
                    val state = if (LocationUtils.checkLocationPermission(requireContext())) "1" else "0"
                    fragmentInitMap[state] = true

                    getDynList(
                        type,
                        currentPage,
                        localAddress?.longitude?.toString() ?: "",
                        localAddress?.latitude?.toString() ?: ""
                    )
                } else {
                    getDynList(type, currentPage)
                }

                binding.refreshLayout.finishRefresh()
                // 更新加载更多状态
                if (response.data?.hasMore() == true) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                this@getData.addData(response.data?.data)
            }.catch { error ->
                this@TabFragment.toast("加载失败：${error.message ?: "网络异常"}")
                // A failed page is rolled back so the next load-more asks for it again. For
                // example, if page 3 fails, currentPage returns to 2 and then increments back to
                // 3; page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--
                }
                this@getData.finishRefresh(false)
                this@getData.finishLoadMore(false)
            }
        }
    }

    override fun onClick() {
        binding.apply {
            // 发布内容
            tvReleaseContent.onClick {
                // Publishing opens only when informationComplete on the activity returns true.
                if(requireActivity().informationComplete()){
                    start<StateReleaseActivity>()
                }
            }
            // 测试：跳转你的圈子
            tvCeshi.onClick {
                start<LookFriendActivity>()
            }
            // 测试：跳转显示同城
            tvJiaoyou.onClick {
                start<LookUserActivity>()
            }
            floatAdvisorCard.onClick {
                // The chat opens with the id of the advisor last shown by refreshConsultData.
                C2CChatActivity.launch(requireContext(),consultId)
            }

        }
    }
}
