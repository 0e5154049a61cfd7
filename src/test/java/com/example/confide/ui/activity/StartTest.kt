/*
 * Follows the app start under Robolectric: SplashActivity's consent dialog, then either the
 * one-tap login page or MainActivity with its five tabs. setUp gets the shared backend and calls
 * AppFlow.freshProcess so each test begins as a new process. AppFlow.settle, dialog and reach then
 * wait for dialogs and started activities. The logged-in paths store IS_AGREE and call initConfig
 * before building any activity, as for a user who agreed earlier.
 */
package com.example.confide.ui.activity

import com.example.confide.ui.login
import android.view.View
import android.view.ViewGroup
import com.example.confide.AppFlow
import com.example.confide.MApplication
import com.example.confide.R
import com.example.confide.server.MockBackend
import com.example.confide.ui.fragment.AnonymousConfidingFragment
import com.example.confide.ui.fragment.ConsultantFragment
import com.example.confide.ui.fragment.HomeFragment
import com.example.confide.ui.fragment.MessageFragment
import com.example.confide.ui.fragment.MineFragment
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.pelsafen.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts from SplashActivity: consent, then the login path or MainActivity and its tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() {
        MockBackend.shared()
        AppFlow.freshProcess()
    }

    private fun consentDialog(): View {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // If the dialog never appears within settle's wait, the message names the failure.
        assertTrue("no consent dialog", AppFlow.settle { AppFlow.dialog() != null })
        return AppFlow.dialog()!!.window!!.decorView
    }

    private fun loggedInMain(): MainActivity {
        // Consent is stored and the config initialised first, as after an earlier agreement, so
        // the splash can go on past the dialog.
        SPUtil.set("IS_AGREE", true)
        MApplication.get().initConfig()
        // Each test uses its own mobile so users do not clash in the shared backend.
        login(MockBackend.shared(), "13800000601")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return AppFlow.reach(MainActivity::class.java)
    }

    private fun MainActivity.shownTab(): Int {
        // The short settle lets the tab switch finish before visibility is read.
        AppFlow.settle(300)
        // single fails unless exactly one of tab0 to tab4 is visible, so this also checks that the
        // other four are hidden.
        return (0..4).single { supportFragmentManager.findFragmentByTag("tab$it")?.isVisible == true }
    }

    @Test
    fun freshInstallShowsConsentAndDecliningFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(AppFlow.settle { AppFlow.dialog() != null })
        // Declining must finish the splash and leave IS_AGREE false.
        AppFlow.dialog()!!.requireViewById<View>(R.id.cancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(SPUtil.getBoolean("IS_AGREE", false))
    }

    @Test
    fun agreeingWithNoTokenOpensTheOneTapLogin() {
        consentDialog().requireViewById<View>(R.id.agree).performClick()
        assertTrue(SPUtil.getBoolean("IS_AGREE", false))
        // With consent given but no saved token, the start must lead to LoginAuthActivity.
        AppFlow.reach(LoginAuthActivity::class.java)
    }

    @Test
    fun loggedInSplashReachesMainAndEachTabOpensItsFragment() {
        val main = loggedInMain()
        // The tab layout's first child holds the tab views in index order, which the loop relies
        // on.
        val tabs = (main.binding.commonTabLayout.getChildAt(0) as ViewGroup)
        val fragments = listOf(HomeFragment::class.java, ConsultantFragment::class.java,
            AnonymousConfidingFragment::class.java, MessageFragment::class.java, MineFragment::class.java)
        fragments.forEachIndexed { i, cls ->
            tabs.getChildAt(i).performClick()
            assertEquals(i, main.shownTab())
            assertTrue(cls.isInstance(main.supportFragmentManager.findFragmentByTag("tab$i")))
        }
    }

    @Test
    fun launchToTabShowsMessages() {
        SPUtil.set("IS_AGREE", true)
        MApplication.get().initConfig()
        login(MockBackend.shared(), "13800000602")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        assertEquals(0, main.shownTab())
        // launchToTab only starts an intent, and Robolectric does not deliver it by itself. The
        // next line passes it to the running activity through the controller.
        MainActivity.launchToTab(main, 3)
        // MainActivity is on top: the system hands the intent to it (CLEAR_TOP | SINGLE_TOP)
        controller.newIntent(shadowOf(main).nextStartedActivity)
        assertEquals(3, main.shownTab())
        assertEquals(3, main.binding.commonTabLayout.currentTab)
    }
}
