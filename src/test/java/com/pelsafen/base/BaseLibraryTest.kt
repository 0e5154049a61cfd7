/*
 * Runs the base library's screens and helpers under Robolectric with BaseApplication. It covers
 * the tip dialog, BaseActivity's binding set-up, ActivityManager, WebActivity and the paged list.
 * EmptyActivity is a minimal BaseActivity that records that initView ran. NumbersActivity is a
 * BaseListActivity whose getData adds a 10-item slice of 25 strings, picked by the refresh
 * layout's index. Screens are built with Robolectric.buildActivity(...).setup(). The paging test
 * advances the main looper's clock so the refresh layout's delayed loads run before it checks.
 */
package com.pelsafen.base

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.example.confide.ui.activity.BaseActivity
import com.pelsafen.activity.WebActivity
import com.pelsafen.base.databinding.LayoutCommonEmptyBinding
import com.pelsafen.base.databinding.LayoutItemSelectorBinding
import com.pelsafen.ext.ActivityManager
import com.pelsafen.ext.showTipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class EmptyActivity : BaseActivity<LayoutCommonEmptyBinding>() {
    /**
     * Set in initView, so a test can tell that BaseActivity called it during setup.
     */
    var initialized = false
    override fun getViewBinding() = LayoutCommonEmptyBinding.inflate(layoutInflater)
    override fun initView() { initialized = true }
}

/** A paged list of "item 1".."item 25", 10 a page, as BaseListActivity subclasses load theirs. */
class NumbersActivity : BaseListActivity() {
    var loads = 0
    override fun title() = "Numbers"
    /**
     * Binds each String model into layout_item_selector's selectorName. Refresh and load-more both
     * call getData, and the first page is loaded at once when the view is set up.
     */
    override fun iniView() {
        recyclerView.linear().setup {
            addType<String>(R.layout.layout_item_selector)
            onBind { getBinding<LayoutItemSelectorBinding>().selectorName.text = getModel<String>() }
        }
        refreshLayout.onRefresh { getData() }
        refreshLayout.onLoadMore { getData() }
        refreshLayout.getData()
    }

    /**
     * index is the page to load, starting at 1: page 1 gives items 1–10, page 2 items 11–20, page
     * 3 items 21–25 and page 4 an empty list; addData then moves index on.
     */
    override fun PageRefreshLayout.getData() {
        loads++
        addData((1..25).map { "item $it" }.drop((index - 1) * 10).take(10))
    }
}

// the base library's own Application, without the app's start-up
@Config(application = BaseApplication::class)
@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Opens an EmptyActivity, shows the tip dialog on it and returns the dialog window's root
     * view. Each click adds the clicked view's id to clicked; a null cancelText is passed through
     * for the hidden-button case.
     */
    private fun tipDialog(cancelText: String? = "取消", clicked: MutableList<Int>): View {
        val activity = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        activity.showTipDialog("确定清理缓存？", "清理", cancelText = cancelText, sureText = "好的") { clicked.add(it.id) }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun tipDialogSureButtonHandsItsViewAndCloses() {
        val clicked = mutableListOf<Int>()
        val root = tipDialog(clicked = clicked)
        assertEquals("确定清理缓存？", root.requireViewById<TextView>(R.id.tv_content).text)
        assertEquals("清理", root.requireViewById<TextView>(R.id.title).text)
        assertEquals("好的", root.requireViewById<TextView>(R.id.sure_btn).text)
        root.requireViewById<View>(R.id.sure_btn).performClick()
        // The handler receives the sure button itself, so its id is what gets recorded.
        assertEquals(listOf(R.id.sure_btn), clicked)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tipDialogCancelButtonIsReportedAsCancelAndHiddenWithoutText() {
        val clicked = mutableListOf<Int>()
        tipDialog(clicked = clicked).requireViewById<View>(R.id.cancel_btn).performClick()
        assertEquals(listOf(R.id.cancel_btn), clicked)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A second dialog on a new activity, this time without cancel text; its cancel button is
        // then expected to be GONE.
        val single = tipDialog(cancelText = null, clicked = clicked)
        assertEquals(View.GONE, single.requireViewById<View>(R.id.cancel_btn).visibility)
    }

    @Test
    fun baseActivityInflatesItsBindingBeforeInitView() {
        val activity = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        assertTrue(activity.initialized)
        // The view with id root in the content is the binding's root, so BaseActivity set the
        // binding as its content; pk on null gives the default passed.
        assertSame(activity.binding.root, activity.findViewById<View>(R.id.root))
        assertEquals("0.00", activity.pk(null, "0.00"))
    }

    @Test
    fun finishAllActivitiesClosesEveryOpenScreen() {
        // ActivityManager is initialised with the application before any screen is built; the
        // later screen is then expected as topActivity.
        ActivityManager.getInstance().init(app)
        val first = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(NumbersActivity::class.java).setup().get()
        assertSame(second, ActivityManager.getInstance().topActivity)
        ActivityManager.getInstance().finishAllActivities()
        assertTrue(first.isFinishing)
        assertTrue(second.isFinishing)
        assertNull(ActivityManager.getInstance().topActivity)
    }

    @Test
    fun webActivityShowsTheTitleAndHtmlGivenToForward() {
        val from = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        WebActivity.forward(from, "关于我们", "<p>hello</p>")
        // forward starts WebActivity through an Intent; the test takes that Intent from the shadow
        // and builds the screen from it.
        val intent = shadowOf(from).nextStartedActivity
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("关于我们", web.mainBinding.topBar.title.text)
        // Robolectric's ShadowWebView records the data passed to loadDataWithBaseURL.
        assertEquals("<p>hello</p>", shadowOf(web.binding.webView).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun pagedListLoadsTheNextPageAndRefreshStartsOver() {
        val activity = Robolectric.buildActivity(NumbersActivity::class.java).setup().get()
        val adapter = activity.recyclerView.adapter!!
        assertEquals("Numbers", activity.binding.title.text)
        assertEquals(10, adapter.itemCount)
        // After the first page index is already 2, since addData moves it past the page just
        // shown.
        assertEquals(2, activity.refreshLayout.index)

        // The load-more runs after SmartRefreshLayout's delayed animation, so the main looper's
        // clock is advanced 3 seconds before the checks.
        activity.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(20, adapter.itemCount)
        assertEquals(3, activity.refreshLayout.index)
        // The RecyclerView is measured and laid out by hand so that view holders exist for its
        // rows, position 10 (item 11, the first of page 2) among them.
        activity.recyclerView.measure(0, 0)
        activity.recyclerView.layout(0, 0, 1080, 3000)
        assertEquals("item 11", (activity.recyclerView.findViewHolderForAdapterPosition(10)!!.itemView as TextView).text)

        // refresh sets index back to 1, so getData replaces the list with page 1 and index returns
        // to 2.
        activity.refreshLayout.refresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(10, adapter.itemCount)
        assertEquals(2, activity.refreshLayout.index)
    }
}
