/*
 * Drives the consultant screens under Robolectric against MockBackend and checks both what the
 * screens show and what lands in the backend's stored user maps. Each test logs a user in, often
 * promotes that user with consultant(), then builds activities or hosts fragments. It polls with
 * ScreenRun.waitFor until loads or saves finish. consultant() returns the map held in the backend
 * store, so tests read saved values straight from it. They can also change that map mid-test to
 * make the server refuse. The chat test runs under MApplication and calls initConfig by hand
 * before any chat opens.
 */
package com.example.confide.ui

import com.example.confide.server.ConsultRoutes
import com.example.confide.server.MockBackend
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.confide.R
import com.example.confide.ui.activity.mine.ConsultantSettingActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.drake.brv.utils.models
import com.example.confide.ui.activity.mine.ConsultantIntroductionActivity
import com.example.confide.ui.fragment.ConsultantFragment
import com.example.confide.ui.fragment.MineFragment
import com.pelsafen.api.ConsultantBean
import com.pelsafen.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.example.confide.MApplication
import com.example.confide.im.C2CChatActivity
import com.example.confide.im.utils.IMSDKManger

/** Consultants through their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ConsultantScreensTest {
    /**
     * Set before each test from MockBackend.shared(); each test here uses its own mobile numbers
     * for the users it logs in.
     */
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
    }

    /** A user of the replacement made a consultant by test code, then logged in. */
    private fun consultant(mobile: String): Map<String, Any?> {
        // Screens opened after this act as the user logged in here.
        val user = login(backend, mobile)
        val u = backend.store.users[user.id]!!
        // Seeds the profile the tests start from: expertise 情感困扰, introduction 旧简介, hours 09:00 to
        // 18:00 and packages 1,2,3, which the later assertions compare against.
        ConsultRoutes.of(backend).makeConsultant(u, "情感困扰", "旧简介", "09:00", "18:00", "1,2,3")
        // This is the map held in the backend store, so saves made through the screens show up in
        // it.
        return u
    }

    @Test
    fun theIntroductionSavedIsShownWhenOpenedAgain() {
        val u = consultant("13633000201")
        val first = Robolectric.buildActivity(ConsultantIntroductionActivity::class.java).setup().get()
        // Waiting for the seeded text makes sure the screen's load has finished before the text is
        // replaced.
        ScreenRun.waitFor("the saved introduction") { first.binding.etContent.text.toString() == "旧简介" }
        first.binding.etContent.setText("十年婚恋咨询经验")
        first.binding.tvSave.performClick()
        // Finishing is the screen's sign that the save went through; the stored userset map is
        // checked right after.
        ScreenRun.waitFor("the introduction to be saved") { first.isFinishing }
        @Suppress("UNCHECKED_CAST")
        assertEquals("十年婚恋咨询经验", (u["userset"] as Map<String, Any?>)["intro"])

        // A second, separate instance shows that the text comes back from the backend and not from
        // the first screen's state.
        val again = Robolectric.buildActivity(ConsultantIntroductionActivity::class.java).setup().get()
        ScreenRun.waitFor("the introduction shown again") { again.binding.etContent.text.toString() == "十年婚恋咨询经验" }
    }

    @Test
    fun aRefusedSaveKeepsTheIntroductionScreenOpen() {
        // The cast lets the test write the flag below into the stored map.
        val u = consultant("13633000202") as MutableMap<String, Any?>
        val screen = Robolectric.buildActivity(ConsultantIntroductionActivity::class.java).setup().get()
        ScreenRun.waitFor("the saved introduction") { screen.binding.etContent.text.toString() == "旧简介" }
        // Set only after the load, so the screen opens normally and only the save meets the
        // refusal.
        u["is_consult"] = "0" // the server now refuses the save
        screen.binding.etContent.setText("十年婚恋咨询经验")
        screen.binding.tvSave.performClick()
        ScreenRun.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "您还不是咨询师" }
        // A refused save leaves the screen open with the typed text intact.
        assertFalse(screen.isFinishing)
        assertEquals("十年婚恋咨询经验", screen.binding.etContent.text.toString())
    }

    @Test
    fun theConsultantTabListsTheConsultantsAndPagesOn() {
        login(backend, "13633003001")
        val tab = ScreenRun.host(ConsultantFragment())
        val list = tab.binding.recyclerView
        // The first page holds 10 rows.
        ScreenRun.waitFor("the first page") { (list.adapter?.itemCount ?: 0) == 10 }
        val all = backend.store.users.values.count { it["is_consult"] == "1" }
        // Guards the paging step below: with more than 10 consultants stored, a second page must
        // exist.
        assertTrue(all > 10)
        tab.binding.pageRefresh.autoLoadMore()
        // With pages of 10, one more load gives 20 rows, or all consultants if there are fewer;
        // for example, 14 stored gives 14.
        ScreenRun.waitFor("the next page") { list.adapter!!.itemCount == minOf(all, 20) }
        @Suppress("UNCHECKED_CAST")
        val names = list.models!!.map { (it as ConsultantBean).nickname }
        // The count above proves the next page was appended, so the first row is still the first
        // consultant of page one.
        assertEquals("咨询师1", names.first())
    }

    @Test
    fun onlyAConsultantGetsTheSettingsEntry() {
        login(backend, "13633003002")
        val plain = ScreenRun.host(MineFragment())
        // GONE is checked only after the registration line appears, so the check follows the load
        // of the user info.
        ScreenRun.waitFor("the user info") { plain.binding.tvId.text.startsWith("注册于") }
        assertEquals(View.GONE, plain.binding.tvConsultantSetting.visibility)

        // A second login in the same test; the fragment hosted next reads this consultant.
        consultant("13633003003")
        val mine = ScreenRun.host(MineFragment())
        ScreenRun.waitFor("the consultant entry") { mine.binding.tvConsultantSetting.visibility == View.VISIBLE }
    }

    /** The view [id] in the newest shown dialog holding one (a loading dialog may be over it). */
    @Test
    fun settingsSavedAreShownWhenTheSettingsAreOpenedAgain() {
        // Walks the three settings dialogs in turn, checking the backend after each save, then
        // reopens the screen to see all three loaded back.
        val u = consultant("13633003004")
        val page = Robolectric.buildActivity(ConsultantSettingActivity::class.java).setup().visible().get()
        ScreenRun.waitFor("the settings") { page.binding.tvStartTime.text.toString() == "09:00" }
        page.binding.tvStartTime.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(20, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        ScreenRun.waitFor("the start time saved") { page.binding.tvStartTime.text.toString() == "20:30" }

        page.binding.tvPackageSetting.performClick()
        // The package dialog shows 4 rows, at positions 0 to 3.
        ScreenRun.waitFor("the packages") { (ScreenRun.shownDialogView(R.id.recyclerView) as? RecyclerView)?.childCount == 4 }
        val meals = ScreenRun.shownDialogView(R.id.recyclerView) as RecyclerView
        // Taps each position in order, waiting for its row to be laid out first and pausing 550 ms
        // after each tap.
        fun choose(vararg positions: Int) = positions.forEach {
            ScreenRun.waitFor("package $it") { meals.findViewHolderForAdapterPosition(it) != null }
            meals.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            Thread.sleep(550)
        }
        // Positions 0 and 3 are two picks; the save is refused with a toast and the stored 1,2,3
        // is left alone. Adding position 2 below gives three, and the stored value becomes 1,4,3,
        // which is positions 0, 3 and 2 plus one, in tap order.
        choose(0, 3)
        ScreenRun.shownDialogView(R.id.tv_save)!!.performClick()
        ScreenRun.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "最少选三个套餐" }
        assertEquals("1,2,3", set(u)["meal"])
        choose(2)
        ScreenRun.shownDialogView(R.id.tv_save)!!.performClick()
        ScreenRun.waitFor("the packages saved") { set(u)["meal"] == "1,4,3" }

        // The same pause before opening the next dialog as between package taps.
        Thread.sleep(550)
        page.binding.tvExpertiseSetting.performClick()
        // Six expertise labels; children 2 and 4 are picked and saved as 职场压力,个人成长, and the seeded
        // 情感困扰 no longer appears in the stored value.
        ScreenRun.waitFor("the areas") { (ScreenRun.shownDialogView(R.id.label_flow_layout) as? ViewGroup)?.childCount == 6 }
        val areas = ScreenRun.shownDialogView(R.id.label_flow_layout) as ViewGroup
        areas.getChildAt(2).performClick()
        areas.getChildAt(4).performClick()
        ScreenRun.shownDialogView(R.id.tv_save)!!.performClick()
        ScreenRun.waitFor("the areas saved") { set(u)["domain"] == "职场压力,个人成长" }

        // A new screen must show all three saved settings as read back from the backend.
        val again = Robolectric.buildActivity(ConsultantSettingActivity::class.java).setup().get()
        ScreenRun.waitFor("the saved settings shown") { again.binding.tvExpertiseSetting.text.toString() == "职场压力,个人成长" }
        assertEquals("20:30", again.binding.tvStartTime.text.toString())
        assertEquals("1,4,3", again.consultantInfo!!.meal)
    }

    /**
     * The consultant settings live in the nested userset map of the stored user.
     */
    @Suppress("UNCHECKED_CAST")
    private fun set(u: Map<String, Any?>) = u["userset"] as Map<String, Any?>

    /** Logs the last user out of IM (as the app's logout does), [mobile] in, and opens the chat with [userId] as C2CChatActivity.launch does. */
    private fun chatAs(mobile: String, userId: Any?): C2CChatActivity {
        IMSDKManger.logout()
        login(backend, mobile)
        // userId must be non-null; ids are read from the stored maps as Any?.
        return ScreenRun.openChat(userId!!)
    }

    @Test
    @Config(application = MApplication::class)
    fun endingTheOrderInTheConsultantsChatFreesTheConsultantForTheUser() {
        // Under MApplication, initConfig is called by hand before any chat opens.
        MApplication.get().initConfig()
        val c = backend.store.users[consultant("13633005301")["id"]]!!
        c["is_order"] = "1" // serving a paid order, as the package payment sets it
        // The user's id is needed later for the consultant's side of the chat.
        val user = login(backend, "13633005302")
        val busy = chatAs("13633005302", c["id"]).binding.c2cChatView
        // With is_order at 1, the chat header shows the consultant as busy.
        ScreenRun.waitFor("the busy state") { busy.tvUserState!!.text == "接单中" }
        // While the consultant is busy, tapping the order button only shows a tip dialog, whose
        // text sits in the base module's tv_content view.
        busy.consultantInfoLayout.findViewById<View>(R.id.tv_order_btn).performClick()
        ScreenRun.waitFor("the tip") { (ScreenRun.shownDialogView(com.pelsafen.base.R.id.tv_content) as? android.widget.TextView)?.text == "咨询师接单中" }

        // The consultant opens the chat with the user and ends the order from the details menu.
        val chat = chatAs("13633005301", user.id)
        chat.binding.c2cChatView.chatDetailsAction.performClick()
        ScreenRun.waitFor("the menu") { ScreenRun.shownDialogView(R.id.tv_end_order)?.visibility == View.VISIBLE }
        ScreenRun.shownDialogView(R.id.tv_end_order)!!.performClick()
        // The backend flag drops back to 0.
        ScreenRun.waitFor("the order ended") { c["is_order"] == "0" }

        val free = chatAs("13633005302", c["id"]).binding.c2cChatView
        // Reopening the chat as the user shows the free state.
        ScreenRun.waitFor("the free state") { free.tvUserState!!.text == "可接单" }
    }
}
