/*
 * Shows a user discovery screen: a horizontal strip of new users that scrolls by itself above a
 * two-page pager of paged user lists. The strip loads once. On its first auto-scroll the list is
 * doubled, so a handler loop can jump back to the start without a visible break, and the lifecycle
 * pauses and restarts that loop. Each page is a TabFragment whose type and location switch live in
 * its arguments. The activity passes page selection and resume to the second page, which runs a
 * chain of permission dialogs before it asks for a location and loads pages with coordinates. A
 * greeting button is rate limited by a stored per-user timestamp, and each list row can unlock a
 * private chat through the activity, charging the balance or opening recharge first.
 */
package com.example.confide.ui.activity.mood

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.channel.receiveTag
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ItemNewUserBinding
import com.example.confide.databinding.ItemUserBinding
import com.example.confide.databinding.LookFriendActivityBinding
import com.example.confide.ext.informationComplete
import com.example.confide.ext.showRechargeDialog
import com.example.confide.im.C2CChatActivity
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.utils.CommonUtils
import com.example.confide.ui.fragment.updateUserLocation
import com.example.confide.utils.LocationUtils
import com.pelsafen.activity.WebActivity
import com.pelsafen.api.LoginUser
import com.pelsafen.api.UserManager
import com.pelsafen.api.getFriendList
import com.pelsafen.api.getNewsList
import com.pelsafen.api.getSiXinStatus
import com.pelsafen.api.recordSiXin
import com.pelsafen.api.reduceMoneySiXin
import com.pelsafen.api.richTextInfo
import com.pelsafen.api.sendNewUserMsg
import com.pelsafen.base.BaseListFragment
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.fragmentAdapter
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.pk
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.utils.SPUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hosts both list pages and owns the auto-scroll loop, the greeting rate limit and private-chat
 * unlocking. TabFragment reaches the chat path by casting requireActivity to this class.
 */
class LookFriendActivity : BaseActivity<LookFriendActivityBinding>() {

    private var scrollJob: Job? = null
    /**
     * Main-looper handler that carries the scroll runnable, which reposts itself.
     * removeCallbacksAndMessages(null) on this handler is what stops the loop.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Stays 0 until the first startAutoScroll. Once set, it blocks a second duplication and marks
     * the position past which the loop jumps back to 0.
     */
    private var newUsersCount = 0 // 原始新用户数量（未复制前）
    private var currentTabIndex = 0 //当前选中的 Tab 索引
    /**
     * Set in initViewPager, so it is the same instance the pager shows, including one restored
     * after recreation.
     */
    private var nearbyFragment: TabFragment? = null //"附近的人"的 Fragment 引用

    override fun getViewBinding(): LookFriendActivityBinding =
        LookFriendActivityBinding.inflate(layoutInflater)


    /**
     * Strip first, then pager. The two are independent, and each starts its own network loading.
     */
    override fun initView() {
        // 初始化新加入朋友列表
        initNewUsers()
        // 初始化 ViewPager + TabLayout
        initViewPager()
    }

    // ==================== 新加入朋友 ====================
    @SuppressLint("ClickableViewAccessibility")
    private fun initNewUsers() {
        binding.rvNewUsers.apply {
            layoutManager = LinearLayoutManager(
                this@LookFriendActivity, LinearLayoutManager.HORIZONTAL, false
            )
            // Nested scrolling is off and the touch listener below consumes every event, so the
            // auto-scroll loop is the only thing that moves this strip.
            isNestedScrollingEnabled = false
            //禁止用户手动滑动
            setOnTouchListener { _, _ -> true }
            isClickable = false
            isFocusable = false
            // Gives each item 12dp on its right. startAutoScroll uses the same 12.dp in its step,
            // so every step moves exactly one item plus its gap.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 条目之间留出 12dp 间距
                    outRect.right = (12 * this@apply.resources.displayMetrics.density).toInt()
                }
            })
            setup {
                addType<LoginUser>(R.layout.item_new_user)
                onBind {
                    // Read as nullable, so load receives item?.avatar.
                    val item = getModel<LoginUser?>()
                    val binding = getBinding<ItemNewUserBinding>()
                    binding.ivAvatar.run {
                        load(item?.avatar)
                    }
                }
            }
        }
        loadNewUsersData()
    }

    /**
     * Runs once from initNewUsers. A code other than 1 leaves the strip empty, and null data
     * becomes an empty list. The loop starts only with two or more users, since a single item has
     * nothing to scroll to.
     */
    private fun loadNewUsersData() {
        scopeNetLife {
            val res = getNewsList()
            if (res.code == 1) {
                val data = res.data ?: arrayListOf()
                binding.rvNewUsers.models = data
                if (data.size > 1) {
                    startAutoScroll()
                }
            }
        }
    }

    // ==================== 双 Tab（Fragment）====================
    private fun initViewPager() {
        // 两个 Tab 的 Fragment 实例
        // 重建后沿用系统已还原的 Fragment
        fun restoredTab(position: Int) = supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$position") as? TabFragment
        // The tag format is the one FragmentPagerAdapter gives its pages, so after recreation the
        // instances the manager restored are reused. Both pages are created with autoInitLocation
        // false, so page "1" loads by itself and page "2" waits until it is selected.
        val loggedInUsersFragment = restoredTab(0) ?: TabFragment("1", false)
        val nearbyPeopleFragment =  (restoredTab(1) ?: TabFragment("2", false)).apply {
            nearbyFragment = this
        }

        // Titles and fragments are added in the same order, so index 0 is the type "1" list and
        // index 1 is the type "2" list that onPageSelected checks.
        binding.viewPager.fragmentAdapter(
            supportFragmentManager,
            arrayListOf("在线用户", "附近的人")
        ) {
            add(loggedInUsersFragment)
            add(nearbyPeopleFragment)
        }

        // TabLayout 与 ViewPager 关联
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Every selection of index 1 reruns the location check. Once a located load has run,
            // checkGetAuthArea finds fragmentInitMap["1"] set and does nothing more while
            // permission is still granted.
            override fun onPageSelected(position: Int) {
                currentTabIndex = position
                Log.d("localAddress",  "currentTabIndex-"+currentTabIndex)
                if (position == 1) {
                    nearbyFragment?.onTabSelected()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 调整第一个 Tab 的左边距
        binding.tabLayout.post {
            // Posted so that the tab children exist. Only the first tab's left padding changes;
            // the other three sides are copied from the view.
            val firstTab = binding.tabLayout.getChildAt(0)
            firstTab?.setPadding(
                resources.getDimensionPixelSize(com.hjq.widget.R.dimen.dp_m_4),
                firstTab.paddingTop,
                firstTab.paddingRight,
                firstTab.paddingBottom
            )
        }
    }

    override fun onClick() {
        // The last successful greeting time, in seconds, is stored per user under sendMsgLastTime
        // plus the id. A click inside the interval shows the remaining minutes instead of the
        // confirm dialog.
        binding.tvGreeting.setOnClickListener {
            val sendMsgInterval: Int =
                CommonUtils.getInitData()?.send_msg_interval ?: 30 // 分钟间隔
            // With no logged-in user the id is empty, so the key is just the bare prefix.
            var userId = UserManager.get()?.id?.toString() ?: ""
            // 上次发送时间
            val lastTimeStr = CommonUtils.getString("sendMsgLastTime$userId")
            // Taken at click time and passed into sendGreeting, so the stored time is the moment
            // of the click, not the moment the request finished.
            val currentTime = System.currentTimeMillis()/1000
            if (!lastTimeStr.isNullOrEmpty()) {
               try {
                   // Example: stored 1000, interval 30, so the next allowed time is 2800. A click
                   // at 2000 gives (2800 - 2000) / 60 = 13 minutes, truncated by integer division.
                   val nextAllowedTime =
                       lastTimeStr.toLong() + sendMsgInterval * 60 // 计算下次允许时间（秒）
                   if (currentTime < nextAllowedTime) {
                       val remainingMinutes = ((nextAllowedTime - currentTime) / 60).toInt()
                       showTipDialog(
                           message = "距上次打招呼不足${sendMsgInterval}分钟，请${remainingMinutes}分钟后再来！",
                       )
                       return@setOnClickListener
                   }
               }catch (e:NumberFormatException){
                   // An unparsable stored value is cleared, and the click falls through to the
                   // confirm dialog as if no greeting had been sent.
                   CommonUtils.setString("sendMsgLastTime$userId","")
               }
            }
            showTipDialog(
                message = "是否向多个新注册用户打招呼？",
            ) {
                // Only the confirm button sends. Any other button closes the dialog without a
                // request or a stored time.
                if (it.id == com.pelsafen.base.R.id.sure_btn) {
                    scopeNetLife {
                        sendGreeting(userId,currentTime,this@LookFriendActivity)
                    }
                }
            }
        }
    }

    /**
     * Cancels the previous job and clears pending runnables before scheduling a new loop, so
     * onResume can call this repeatedly without stacking loops.
     */
    private fun startAutoScroll() {
        scrollJob?.cancel()

        // Posted so item 0 has been laid out. If position 0 has no view yet, or the models are not
        // a mutable list, it returns without scheduling anything.
        binding.rvNewUsers.post {
            val layoutManager =
                binding.rvNewUsers.layoutManager as LinearLayoutManager
            val itemWidth = layoutManager.findViewByPosition(0)?.width ?: return@post
            val spacing = 12.dp
            // Example: a 60px item at density 3 gives 60 + 36 = 96px per step.
            val scrollDistance = itemWidth + spacing

            val modelList = binding.rvNewUsers.models as? MutableList<Any?> ?: return@post
            if (modelList.size <= 1) return@post

            if (newUsersCount == 0) {
                newUsersCount = modelList.size
                // Appending a copy lets the strip keep moving past the last real user onto
                // identical items. With 5 users there are 10 models, and indices 5 to 9 repeat 0
                // to 4.
                val duplicatedList = modelList.toMutableList().apply { addAll(modelList) }
                binding.rvNewUsers.models = duplicatedList
            }

            scrollHandler.removeCallbacksAndMessages(null)
            // The Scroller only carries the step distance and duration into smoothScrollBy. Since
            // the scroll starts at 0, finalX equals scrollDistance.
            val scroller = Scroller(binding.rvNewUsers.context, DecelerateInterpolator())
            val scrollDuration = 500
            val scrollInterval = 1500

            lateinit var scrollRunnable: Runnable
            scrollRunnable = object : Runnable {
                override fun run() {
                    // When the first visible item is in the copy, jumping to 0 shows the same user
                    // in the same spot, so the loop looks continuous. With 5 users, reaching index
                    // 5 resets to index 0 before the next step.
                    val manager = binding.rvNewUsers.layoutManager as LinearLayoutManager
                    // 滚过一轮原始数据后回到开头，实现循环滚动
                    if (manager.findFirstVisibleItemPosition() >= newUsersCount) {
                        binding.rvNewUsers.scrollToPosition(0)
                    }
                    scroller.startScroll(0, 0, scrollDistance, 0, scrollDuration)
                    binding.rvNewUsers.smoothScrollBy(
                        scroller.finalX, 0, DecelerateInterpolator(), scroller.duration
                    )
                    // Reposts every 1500ms, counted from the start of each 500ms step, leaving
                    // about one second of rest between moves.
                    scrollHandler.postDelayed(scrollRunnable, scrollInterval.toLong())
                }
            }
            // The first step comes after one second.
            scrollHandler.postDelayed(scrollRunnable, 1000)
            this.scrollJob = CoroutineScope(Dispatchers.Main).launch { }
        }
    }

    /**
     * Converts dp to px with the display density, truncating. It is used for the step gap so it
     * matches the item decoration.
     */
    private val Int.dp: Int
        get() = (this * resources.displayMetrics.density).toInt()

    override fun onResume() {
        super.onResume()
        // Checks the adapter count, so the loop restarts only once data has loaded with at least
        // two items. newUsersCount keeps the list from being doubled again.
        if ((binding.rvNewUsers.adapter?.itemCount ?: 0) > 1) startAutoScroll()
        // Only the nearby page, and only while it is the selected page, rechecks location on
        // resume.
        if(currentTabIndex==1) nearbyFragment?.onResumeFragment()
    }

    override fun onPause() {
        super.onPause()
        scrollJob?.cancel()
        // Removing the callbacks stops the loop in the background; onResume starts it again.
        scrollHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        scrollJob?.cancel()
        scrollHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Called from TabFragment's chat button. The coroutine runs in scopeNetLife on this activity.
     */
    private fun startPrivateChat(targetUserId: String) {
        scopeNetLife {
            openPrivateChat(targetUserId, this@LookFriendActivity)
        }
    }

    /** 向新注册用户打招呼；成功后记下时间，按 send_msg_interval 限制下次。*/
    private suspend fun CoroutineScope.sendGreeting(userId: String, currentTime: Long, activity: LookFriendActivity) {
        val res = sendNewUserMsg()
        // The time is stored only when the server returns code 1; the server message is toasted
        // either way.
        if (res.code == 1) CommonUtils.setString("sendMsgLastTime$userId", currentTime.toString())
        activity.toast(res.msg)
    }

    /** 私信：已解锁直接进入聊天；否则确认后用余额解锁，没有余额先充值。*/
    private suspend fun CoroutineScope.openPrivateChat(targetUserId: String, activity: LookFriendActivity) {
        val data = getSiXinStatus(targetUserId).data
        // Null data cannot have status 1, so it leads to the unlock dialog.
        if (data?.status == 1) {
            // Already unlocked: records the chat and opens it without charging.
            recordSiXin(targetUserId)
            C2CChatActivity.launch(activity.mContext, targetUserId)
            return
        }
        // Charging runs in a dialog scope and opens the chat only when the deduction returns code
        // 1; otherwise nothing opens.
        val unlock = {
            activity.scopeDialog {
                if (reduceMoneySiXin(targetUserId).code == 1) C2CChatActivity.launch(activity.mContext, targetUserId)
            }
        }
        activity.showTipDialog(message = data?.tips.pk(), sureText = "确认") {
            if (it.id == com.pelsafen.base.R.id.sure_btn) {
                // A missing user or money counts as 0, which sends the user to recharge first.
                // unlock then runs from that dialog's callback.
                if ((UserManager.get()?.money?.toFloat() ?: 0f) > 0f) unlock() else activity.showRechargeDialog { unlock() }
            }
        }
    }

    /**
     * One paged user list. Type "1" requests pages directly, while type "2" sends longitude and
     * latitude and first drives the location permission flow.
     */
    class TabFragment(
        type: String,
        autoInitLocation: Boolean = true
    ) : BaseListFragment() {

        /**
         * Needed when the fragment manager recreates the fragment. The arguments it sets are
         * replaced by the restored ones.
         */
        constructor() : this("1", true)

        // 重建时系统用无参构造再还原 arguments，类型与定位开关由此保留
        init { arguments = bundleOf("type" to type, "autoInitLocation" to autoInitLocation) }
        /**
         * Read from the arguments on every access, defaulting to "1" when absent.
         */
        val type: String get() = requireArguments().getString("type", "1")
        private val autoInitLocation: Boolean get() = requireArguments().getBoolean("autoInitLocation")

        /**
         * Last located address. While it is null, list requests send empty coordinate strings.
         */
        private var localAddress : Address? = null
        /**
         * Page sent with each request. It is reset to 1 on refresh and incremented on load more.
         */
        private var currentPage = 1
        /**
         * Held only in memory, so a new instance starts false even when the refusal flag is saved.
         * checkGetAuthArea needs both to skip the explanation dialog.
         */
        private var hasRequestedPermission = false // 标记是否已触发过权限申请
        /**
         * Preference key for the saved refusal flag. Both refusal paths set it to true, and
         * nothing in this class sets it back.
         */
        private val locationRefuseKey = "LOCATION_PERMISSION_REFUSE"
        /**
         * Key "1" is set by a type "2" load made with permission, and key "0" by one made without
         * it. Location fetching and unlocated loading check these flags so a load already done is
         * not repeated.
         */
        private val fragmentInitMap = mutableMapOf<String, Boolean>()
        /**
         * Assigned in initView through initAreaAuth, before the fragment starts, as
         * registerForActivityResult requires.
         */
        private lateinit var initAreaAuthNotify: ActivityResultLauncher<Array<String>>

        /** 点击等级标签：打开等级说明（富文本 7）。*/
        private suspend fun CoroutineScope.sendLabelRequest() {
            // Fetches rich text "7" and opens its title and content in WebActivity.
            val bean = richTextInfo("7")
            WebActivity.forward(requireContext(), bean.data?.title.pk(), bean.data?.content.pk())
        }

        /** 上报定位。*/
        private suspend fun CoroutineScope.reportLocation(location: Address) = updateUserLocation(this, location)

        override fun initView() {
            super.initView()
            // Must run before any dialog can reach getAreaApply, since that call uses the
            // launcher.
            initAreaAuth()
            binding.recyclerView.linear().setup {
                addType<LoginUser>(R.layout.item_user)
                onBind {
                    val item = getModel<LoginUser>()
                    val binding = getBinding<ItemUserBinding>()
                    binding.ivAvatar.run {
                        load(item.avatar)
                        // The avatar opens the user's home page with their id under "ID".
                        this.onClick {
                            start(HomePageActivity::class.java){
                                putExtra("ID", item.id)
                            }
                        }
                    }
                    binding.tvUsername.text = item.nickname
                    // isVip 1 colors the name, and every other value resets the color; both
                    // branches are needed because rows are reused.
                    if(item.isVip==1){
                        binding.tvUsername.setTextColor(ContextCompat.getColor(requireContext(),R.color.VipText))
                    }else{
                        binding.tvUsername.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_333333))
                    }
                    binding.tvDesc.text = item.label_name
                    binding.tvSlogan.text = item.time_ago
                    binding.tvLocation.text = item.address
                    // A null or empty level hides the tag. Type 4 gets a black tag with white
                    // text, and every other type gets the level colors.
                    if (item.level.isNullOrEmpty()) {
                        binding.tvNewLabel.visibility = View.GONE
                    } else {
                        binding.tvNewLabel.text = item.level
                        binding.tvNewLabel.visibility = View.VISIBLE
                        if(item.type!=4){
                            val background = GradientDrawable()
                            // 设置形状（比如圆角矩形）
                            background.shape = GradientDrawable.RECTANGLE
                            // 设置四个角的圆角半径
                            background.cornerRadius = resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                            // 设置背景颜色
                            background.setColor(ContextCompat.getColor(context, R.color.levelBg))
                            // 将背景应用到 View
                            binding.tvNewLabel.background = background
                            binding.tvNewLabel.setTextColor(ContextCompat.getColor(context, R.color.levelText))
                        }else{
                            val background = GradientDrawable()
                            // 设置形状（比如圆角矩形）
                            background.shape = GradientDrawable.RECTANGLE
                            // 设置四个角的圆角半径
                            background.cornerRadius = resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                            // 设置背景颜色
                            background.setColor(ContextCompat.getColor(context, R.color.black))
                            // 将背景应用到 View
                            binding.tvNewLabel.background = background
                            binding.tvNewLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
                        }
                    }
                    binding.tvNewLabel.onClick {
                        scopeNetLife{
                            sendLabelRequest()
                        }
                    }
                    binding.ivUser.onClick {
                        // The chat opens only when the information check passes and the host is
                        // LookFriendActivity; otherwise the safe cast gives null and nothing
                        // happens.
                        if(requireActivity().informationComplete()){
                            (requireActivity() as? LookFriendActivity)?.startPrivateChat(item.id.toString())
                        }
                    }
                }
            }
            // 下拉刷新
            binding.refreshLayout.onRefresh {
                // Restarts paging from 1, so getData replaces the list instead of appending.
                currentPage = 1
                Log.d("localAddress", "onRefresh-"+type)
                getData()
            }
            // 上拉加载
            binding.refreshLayout.onLoadMore {
                currentPage++
                getData()
            }

            // 首次检查权限
            if (autoInitLocation) {
                // With autoInitLocation, page "2" starts the permission check and other types load
                // at once. Without it, only type "1" loads, so the activity's page "2" waits for
                // onTabSelected.
                if (type == "2") {
                    checkGetAuthArea() // 附近的人 Tab 初始化时检查权限
                } else {
                    // 其他 Tab 正常加载列表
                    binding.refreshLayout.getData()
                }
            } else {
                if (type == "1") {
                    binding.refreshLayout.getData()
                }
            }
            // Any RefreshFriendList event reloads this list from page 1.
            receiveTag("RefreshFriendList") {
                if(it=="RefreshFriendList"){
                    binding.refreshLayout.refresh()
                }
            }

            // If permission is already granted, fetches the address quietly without refreshing, so
            // a later load can send coordinates.
            if (LocationUtils.checkLocationPermission(requireContext())){
                this@TabFragment.initAddressData()
            }
        }

        private fun initAddressData() {
            LocationUtils.getLastKnownLocation(
                requireContext(),
                { location ->
                    runMain {
                        // Stored on the main thread through runMain, the same thread getData reads
                        // it on.
                        localAddress = location
                        Log.d("localAddress", "localAddress-"+location)
                    }
                },
            )
        }

        fun onResumeFragment() {
            // 从后台回到前台：若为 "附近的人" Tab 且未获取定位信息，重新检查定位
            if (type == "2" && localAddress == null && !hasRequestedPermission) {
                checkGetAuthArea()
            }
        }

        fun onTabSelected() {
            if(type == "2"){
                checkGetAuthArea()
            }
        }

        private fun checkGetAuthArea() {
            // With permission, fetches a location unless a located load has already run. Without
            // it, skipping to the unlocated load needs both the saved refusal and a request made
            // in this instance.
            if (LocationUtils.checkLocationPermission(requireContext())) {
                if(fragmentInitMap["1"] !=true) getLastKnownLocation()
            } else {
                if (SPUtil.getBoolean(locationRefuseKey, false) && hasRequestedPermission) {
                    // 已拒绝过，直接加载无定位数据并提示开启定位
                    loadDataWithoutLocation()
                    alertApplyAuthStart()
                } else {
                    // 首次拒绝或未拒绝过，显示权限申请弹窗
                    alertApplyAuth()
                }
            }
        }


        private fun initAreaAuth() {
            //定位权限申请
            initAreaAuthNotify = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                // Receives one granted flag per requested permission.
                getAreaResult(it)
            }
        }

            /**
             * Any single denial counts as refusal. An empty result map leaves allGranted true and
             * goes on to fetch a location.
             */
            private fun getAreaResult(map: Map<String, Boolean>) {
            // 检查是否有权限未被授予
            var allGranted = true
            for ((_, granted) in map) {
                if (!granted) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                getLastKnownLocation()
            } else {
                // 拒绝后首次提示定位失败，并记录"已触发过权限申请"
                SPUtil.set(locationRefuseKey, true) // 记录已拒绝过
                // After a permanent denial, Android returns false from
                // shouldShowRequestPermissionRationale for both permissions, which leads to the
                // settings dialog instead of the tip.
                hasRequestedPermission = true // 标记已触发权限申请
                // 判断是否选择了"不再询问"
                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) || shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    // 首次拒绝，显示失败提示
                    showPermissionDeniedTip()
                    // The tip's callback also loads, but loadDataWithoutLocation skips the second
                    // call while the first refresh is running or after an unlocated load.
                    loadDataWithoutLocation()
                } else {
                    // 选择了"不再询问"，弹窗提示去设置
                    showGoToSettingsDialog()
                }
            }
        }

        private fun alertApplyAuth() {
            showTipDialog(
                message = "${requireContext().getString(R.string.app_name)}需要获取您的位置权限，以便为您推荐附近的人，不会用于其他用途。",
                title = "申请权限",
                cancelText = "拒绝", sureText = "允许"
            ) {
                // Allow launches the system request, and refuse saves the refusal and loads
                // without coordinates. Other button ids do nothing.
                if (it.id == com.pelsafen.base.R.id.sure_btn) { // 点击"允许"按钮
                    hasRequestedPermission = true // 标记已触发权限申请
                    getAreaApply()
                } else if (it.id == com.pelsafen.base.R.id.cancel_btn) { // 点击"拒绝"按钮
                    // 点击拒绝，不触发系统权限申请，也不显示失败提示
                    SPUtil.set(locationRefuseKey, true) // 记录用户主动拒绝
                    hasRequestedPermission = true // 标记已触发权限申请
                    loadDataWithoutLocation()
                }
            }
        }

        private fun getAreaApply() {
            // Requests fine and coarse location together; the answer arrives in getAreaResult.
            initAreaAuthNotify.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        // 引导用户到设置页手动开启权限
        private fun showGoToSettingsDialog() {
            showTipDialog(
                message = "您已拒绝定位权限且选择了\"不再询问\"，请在设置中手动开启权限",
                title = "去设置",
                cancelText = "取消",
                sureText = "去设置"
            ) {
                if (it.id == com.pelsafen.base.R.id.sure_btn) {
                    // 跳转到应用详情设置页
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // Opens this app's details page in system settings. No list load happens
                        // on this path.
                        data = Uri.parse("package:${requireContext().packageName}")
                    }
                    startActivity(intent)
                } else if (it.id == com.pelsafen.base.R.id.cancel_btn) {
                    loadDataWithoutLocation()
                }
            }
        }

        private fun showPermissionDeniedTip() {
            // Loads from the dialog callback without checking which button was used.
            showTipDialog(message = "定位权限被拒绝，将无法为您推荐附近的人") {
                loadDataWithoutLocation()
            }
        }

        private fun alertApplyAuthStart() {
            showTipDialog(
                message = "开启定位可以查看附近的人，是否现在开启？",
                title = "开启定位",
                cancelText = "拒绝", sureText = "开启"
            ) {
                // Shown after a refusal in this instance. Opening goes back to the explanation
                // dialog, and refusing loads without coordinates.
                if (it.id == com.pelsafen.base.R.id.sure_btn) {
                    alertApplyAuth()
                } else if (it.id == com.pelsafen.base.R.id.cancel_btn) {
                    loadDataWithoutLocation()
                }
            }
        }

        private fun loadDataWithoutLocation() {
            // Loads without coordinates at most once. It is skipped while a refresh runs or after
            // an unlocated type "2" load has been recorded.
            if (fragmentInitMap["0"] != true && !binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.refresh()
            }
        }

        /**
         * On success, refreshes unless a refresh is already running and reports a non-null
         * location. On failure, clears the address, warns and loads without coordinates.
         */
        private fun getLastKnownLocation() {
            LocationUtils.getLastKnownLocation(
                requireContext(),
                { location ->
                    runMain {
                        localAddress = location
                        // 定位成功，刷新列表（带定位信息）
                        Log.d("localAddress","address: "+location)
                        // A refresh already in progress is not restarted.
                        if (!binding.refreshLayout.isRefreshing) {
                            binding.refreshLayout.refresh()
                        }
                        if (location != null) scopeNetLife { reportLocation(location) }
                    }
                },
                {
                    runMain {
                        localAddress = null
                        showTipDialog(message = "定位失败，将无法精确推荐附近的人")
                        loadDataWithoutLocation()
                    }
                }
            )
        }

        override fun PageRefreshLayout.getData() {
            this.scopeNetLife {
                Log.d("localAddress","getData type-"+type)
                // Type "2" records in fragmentInitMap whether permission was held at this moment.
                // It then sends localAddress coordinates as strings, or empty strings when there
                // is no address.
                val data = if (type == "2") {
                    fragmentInitMap[if (LocationUtils.checkLocationPermission(requireContext())) "1" else "0"] = true
                    getFriendList(
                        type,
                        currentPage,
                        localAddress?.longitude?.toString() ?: "",
                        localAddress?.latitude?.toString() ?: ""
                    ).data
                } else {
                    getFriendList(type, currentPage).data
                }
                // hasMore decides whether load more stays enabled or is marked as having no more
                // data.
                finishRefresh()
                if (data?.hasMore() == true) {
                    finishLoadMore()
                } else {
                    finishLoadMoreWithNoMoreData()
                }
                // Page 1 replaces the list, and later pages append without animation.
                if (currentPage == 1) {
                    binding.recyclerView.setModels(data?.data)
                } else {
                    binding.recyclerView.addModels(data?.data, false)
                }
            }.catch {
                // The exception message is toasted, or 网络异常 when it is null, and both refresh and
                // load more finish as failed.
                this@TabFragment.toast("加载失败：${it.message ?: "网络异常"}")
                finishRefresh(false)
                finishLoadMore(false)
            }
        }

    }

}
