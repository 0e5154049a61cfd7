package com.example.confide.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.confide.AppFlow
import com.example.confide.MApplication
import com.example.confide.ext.showConsultantRechargeDialog
import com.example.confide.ext.showGiftDialog
import com.example.confide.ext.showMoreCommonDialog
import com.example.confide.ext.showPackagePriceSettingDialog
import com.example.confide.ext.showRechargeDialog
import com.example.confide.im.C2CChatActivity
import com.example.confide.server.MockBackend
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.activity.assessment.AssessmentTestActivity
import com.pelsafen.api.addAccount
import com.pelsafen.api.addReport
import com.pelsafen.api.getConsultantPackage
import com.pelsafen.api.getPayConsult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * On a 360x640 dp screen, every view that the app gives a click listener has a size and lies in the window
 * or in something that scrolls, and no refresh layout shows its "content view is empty" text: on each screen of the
 * manifest and each of MainActivity's tabs, with the dialogs they show, and the payment, gift, package and comment dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensReachTest {

    @Test
    fun everyTappedViewOfEveryScreenCanBeReached() {
        val backend = MockBackend.shared()
        MApplication.get().initConfig() // as SplashActivity does once the privacy terms are agreed
        val me = login(backend)
        // a post with a picture: the feed's rows and the post details screen (which opens with its id)
        val post = backend.dyn.post(me.id, 1, "今天想说说心里话", "/uploads/a.png", "上海", "", "")["id"] as Int
        val partner = backend.store.newUser("137" + (10000000..99999999).random())["id"] as Int // the chat opens with someone
        runBlocking { // rows of the withdraw accounts and of a report without a reply
            addAccount("alipay", "张三", "13900000000")
            addReport("1", post.toString(), "这条内容让人不舒服", "", "1")
        }
        val app = RuntimeEnvironment.getApplication()
        val screens = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.filter { it.startsWith("com.example.confide") }
        // MainActivity once a tab (its launchToTab extra), every other screen once
        val opened = screens.flatMap { name -> if (name == MainActivity::class.java.name) (0 until 5).map { name to it } else listOf(name to -1) }
        val problems = opened.flatMap { (name, tab) ->
            @Suppress("UNCHECKED_CAST") val cls = Class.forName(name) as Class<Activity>
            val screen = if (tab < 0) cls.simpleName else "${cls.simpleName} tab $tab"
            val shown = try {
                if (cls == C2CChatActivity::class.java) ScreenRun.openChat(partner)
                else Robolectric.buildActivity(cls, Intent(app, cls).putExtra("index", tab)
                    .putExtra("ID", if (cls == AssessmentTestActivity::class.java) 1 else post)).setup().get() // the scale, or the post
            } catch (e: Throwable) {
                return@flatMap listOf("$screen: does not open: $e")
            }
            val failed = runCatching { settle() }.exceptionOrNull()
            (if (failed == null) unreachable(screen, shown) else listOf("$screen: fails after opening: $failed"))
                .also { ShadowDialog.getShownDialogs().forEach { it.dismiss() }; shown.finish() }
        }
        assertEquals("", problems.joinToString("\n"))
    }

    @Test
    fun thePaymentGiftPackageAndCommentDialogsCanBeReached() {
        val backend = MockBackend.shared()
        val me = login(backend)
        val post = backend.dyn.post(me.id, 1, "今天想说说心里话", "", "上海", "", "")["id"] as Int
        val consultant = backend.store.users.values.first { it["is_consult"] == "1" }["id"].toString()
        val host = ScreenRun.themedActivity()
        val dialogs = mapOf<String, () -> Unit>(
            "recharge" to { host.showRechargeDialog {} },
            "consultant recharge" to { host.showConsultantRechargeDialog(runBlocking { getConsultantPackage(consultant) }.data!!) {} },
            "gift" to { host.showGiftDialog {} },
            "package price" to { host.showPackagePriceSettingDialog(runBlocking { getPayConsult() }.data) {} },
            "post comments" to { host.showMoreCommonDialog(post, 0, me.id) },
        )
        val problems = dialogs.flatMap { (name, show) ->
            show()
            settle()
            unreachable("$name dialog", host).also { ShadowDialog.getShownDialogs().forEach { it.dismiss() } }
        }
        assertEquals("", problems.joinToString("\n"))
    }

    /** Runs the main looper and its clock for a while: the screen's server answers arrive and are shown. */
    private fun settle() = repeat(60) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /** What is wrong on [activity]'s window and the dialogs on it. */
    private fun unreachable(screen: String, activity: Activity): List<String> {
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return windows.flatMap { root -> AppFlow.views(root).filter { it.isShown }.mapNotNull { problem(it, root) }.map { "$screen: $it" } }
    }

    private fun problem(view: View, root: View): String? {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        if (view is TextView && view.text.contains("content view in SmartRefreshLayout is empty")) return "refresh layout without its content"
        if (!view.hasOnClickListeners()) return null
        if (view.width <= 0 || view.height <= 0) return "$name has no size (${view.width}x${view.height})"
        if (scrolls(view.parent)) return null
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        val window = Rect(0, 0, root.width, root.height)
        return if (at.isEmpty || !window.contains(at.centerX(), at.centerY())) "$name lies outside the window" else null
    }

    private fun scrolls(parent: Any?): Boolean = when (parent) {
        is ScrollView, is NestedScrollView, is HorizontalScrollView, is RecyclerView, is AbsListView, is ViewPager -> true
        is View -> scrolls(parent.parent)
        else -> false
    }
}
