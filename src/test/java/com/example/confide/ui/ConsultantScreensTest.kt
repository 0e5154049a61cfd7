package com.example.confide.ui

import com.example.confide.server.ConsultRoutes
import com.example.confide.server.MockBackend
import android.view.View
import com.drake.brv.utils.models
import com.example.confide.ui.activity.mine.ConsultantIntroductionActivity
import com.example.confide.ui.fragment.ConsultantFragment
import com.example.confide.ui.fragment.MineFragment
import com.pelsafen.api.ConsultantBean
import com.pelsafen.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Consultants (jobs 18 and 27) through their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ConsultantScreensTest {
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
    }

    /** A user of the replacement made a consultant by test code, then logged in. */
    private fun consultant(mobile: String): Map<String, Any?> {
        val user = ScreenRun.login(backend, mobile)
        val u = backend.store.users[user.id]!!
        ConsultRoutes.of(backend).makeConsultant(u, "情感困扰", "旧简介", "09:00", "18:00", "1,2,3")
        return u
    }

    @Test
    fun theIntroductionSavedIsShownWhenOpenedAgain() {
        val u = consultant("13633000201")
        val first = Robolectric.buildActivity(ConsultantIntroductionActivity::class.java).setup().get()
        ScreenRun.waitFor("the saved introduction") { first.binding.etContent.text.toString() == "旧简介" }
        first.binding.etContent.setText("十年婚恋咨询经验")
        first.binding.tvSave.performClick()
        ScreenRun.waitFor("the introduction to be saved") { first.isFinishing }
        @Suppress("UNCHECKED_CAST")
        assertEquals("十年婚恋咨询经验", (u["userset"] as Map<String, Any?>)["intro"])

        val again = Robolectric.buildActivity(ConsultantIntroductionActivity::class.java).setup().get()
        ScreenRun.waitFor("the introduction shown again") { again.binding.etContent.text.toString() == "十年婚恋咨询经验" }
    }

    @Test
    fun theConsultantTabListsTheConsultantsAndPagesOn() {
        ScreenRun.login(backend, "13633003001")
        val tab = ScreenRun.host(ConsultantFragment())
        val list = tab.binding.recyclerView
        ScreenRun.waitFor("the first page") { (list.adapter?.itemCount ?: 0) == 10 }
        val all = backend.store.users.values.count { it["is_consult"] == "1" }
        assertTrue(all > 10)
        tab.binding.pageRefresh.autoLoadMore()
        ScreenRun.waitFor("the next page") { list.adapter!!.itemCount == minOf(all, 20) }
        @Suppress("UNCHECKED_CAST")
        val names = list.models!!.map { (it as ConsultantBean).nickname }
        assertEquals("咨询师1", names.first())
    }

    @Test
    fun onlyAConsultantGetsTheSettingsEntry() {
        ScreenRun.login(backend, "13633003002")
        val plain = ScreenRun.host(MineFragment())
        ScreenRun.waitFor("the user info") { plain.binding.tvId.text.startsWith("注册于") }
        assertEquals(View.GONE, plain.binding.tvConsultantSetting.visibility)

        consultant("13633003003")
        val mine = ScreenRun.host(MineFragment())
        ScreenRun.waitFor("the consultant entry") { mine.binding.tvConsultantSetting.visibility == View.VISIBLE }
    }
}
