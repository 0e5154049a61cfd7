package com.example.confide.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.example.confide.R
import com.example.confide.databinding.ActivityMainBinding
import com.example.confide.im.listener.IMEventListener
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.ui.fragment.AnonymousConfidingFragment
import com.example.confide.ui.fragment.ConsultantFragment
import com.example.confide.ui.fragment.HomeFragment
import com.example.confide.ui.fragment.MessageFragment
import com.example.confide.ui.fragment.MineFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.pelsafen.extension.start

/** 首页: 首页、咨询、匿名倾诉、消息、我的 五个标签页 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        private const val INDEX = "index"

        /** 打开首页并切到第 [index] 个标签 (已打开时也切换) */
        fun launchToTab(context: Context, index: Int) {
            context.start(MainActivity::class.java) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(INDEX, index)
            }
        }
    }

    private val titles = arrayOf("首页", "咨询", "匿名倾诉", "消息", "我的")
    private val icons = intArrayOf(
        R.drawable.ic_home, R.drawable.ic_consultant, R.drawable.ic_anonymous_confiding,
        R.drawable.ic_message, R.drawable.ic_mine
    )
    private val checkedIcons = intArrayOf(
        R.drawable.ic_home_check, R.drawable.ic_consultant_check, R.drawable.ic_anonymous_confiding_check,
        R.drawable.ic_message_check, R.drawable.ic_mine_check
    )
    private val fragments = arrayOfNulls<Fragment>(titles.size)

    /** 消息标签上的未读数 */
    private val unreadListener = object : IMEventListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            if (totalUnreadCount > 0) binding.commonTabLayout.showMsg(3, totalUnreadCount.toInt())
            else binding.commonTabLayout.hideMsg(3)
        }
    }

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        binding.commonTabLayout.setTabData(ArrayList(titles.indices.map { i ->
            object : CustomTabEntity {
                override fun getTabTitle() = titles[i]
                override fun getTabSelectedIcon() = checkedIcons[i]
                override fun getTabUnselectedIcon() = icons[i]
            }
        }))
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) = showTab(position)
            override fun onTabReselect(position: Int) {}
        })
        IMSDKManger.addIMEventListener(unreadListener)
        fragments.indices.forEach { fragments[it] = supportFragmentManager.findFragmentByTag("tab$it") }
        showTab(intent.getIntExtra(INDEX, 0))
        IMSDKManger.getTotalUnreadMessageCount()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra(INDEX)) showTab(intent.getIntExtra(INDEX, 0))
    }

    /** 显示第 [index] 个标签页, 其余隐藏 */
    private fun showTab(index: Int) {
        binding.commonTabLayout.currentTab = index
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i == index) {
                if (fragment == null) {
                    fragments[i] = newTab(i).also { transaction.add(R.id.fragment_container, it, "tab$i") }
                } else transaction.show(fragment)
            } else if (fragment != null) transaction.hide(fragment)
        }
        transaction.commitNow()
    }

    private fun newTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> ConsultantFragment()
        2 -> AnonymousConfidingFragment()
        3 -> MessageFragment()
        else -> MineFragment()
    }

    override fun onDestroy() {
        IMSDKManger.removeIMEventListener(unreadListener)
        super.onDestroy()
    }
}
