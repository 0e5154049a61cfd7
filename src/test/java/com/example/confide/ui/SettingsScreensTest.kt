/*
 * Drives the settings screens under Robolectric against the shared mock backend and checks what
 * each action leaves behind: a service page that answers, a kept night mode, the youth-mode flag
 * in SPUtil, a cache file, and the logged-in user. Each test builds its activity with
 * buildActivity().setup(), taps through the view binding, and reads the outcome from shadows,
 * toasts, preferences or the file system. The youth-mode test runs two YoungModeActivity rounds in
 * order, because the second round works against the flag and password the first round stored. The
 * typeCode extension at the end stands in for the keyboard on the code input widget.
 */
package com.example.confide.ui

import androidx.appcompat.app.AppCompatDelegate
import com.example.confide.server.MockBackend
import com.example.confide.ui.activity.login.LoginActivity
import com.example.confide.ui.activity.mine.AboutUsActivity
import com.example.confide.ui.activity.mine.SettingActivity
import com.example.confide.ui.activity.mine.ThemeSettingsActivity
import com.example.confide.ui.activity.mine.YoungModeActivity
import com.example.confide.ui.activity.mine.YoungModePswdActivity
import com.example.confide.utils.CommonUtils
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.indexData
import com.pelsafen.api.UserManager
import com.pelsafen.base.BaseApplication
import com.pelsafen.utils.SPUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The theme and youth mode settings, clearing the cache, logging out, contacting the service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingsScreensTest {
    @Test
    fun contactingTheServiceOpensAPageThatAnswers() {
        login(MockBackend.shared())
        // This data is set before AboutUsActivity is built, so it is already in place when the
        // screen is created and its service item is tapped.
        CommonUtils.setInitData(runBlocking { indexData() }.data) // as SplashActivity keeps it
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.binding.tvKefu.performClick()
        // The tap starts an activity whose data string is a URL. The test opens that URL as a real
        // HTTP connection, so whatever serves it must answer 200 and include the service text in
        // the body.
        val page = URL(shadowOf(about).nextStartedActivity.dataString).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.readBytes().decodeToString().contains("联系客服"))
    }

    @Test
    fun theDarkThemeChosenIsKeptForTheNextStart() {
        val screen = Robolectric.buildActivity(ThemeSettingsActivity::class.java).setup().get()
        screen.binding.tvThemeDark.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Resetting to UNSPECIFIED stands in for a fresh start. Reapplying getCurrentTheme can
        // only bring back MODE_NIGHT_YES if the dark choice was stored, not just applied.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        ThemeManager.applyTheme(ThemeManager.getCurrentTheme(screen))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun youthModeTurnsOnWithAPasswordAndOnlyThatPasswordTurnsItOff() {
        val mode = Robolectric.buildActivity(YoungModeActivity::class.java).setup().get()
        mode.binding.tvOpen.performClick()
        // Opening while youth mode is off leads to the password screen. The activity returned here
        // is the one the tap started.
        val set = mode.next(YoungModePswdActivity::class.java)
        // There is no confirm tap after typing, so the screen acts once four digits are in. The
        // toast and YOUNG_OPEN == 1 show that the mode was switched on.
        set.binding.codeInput.typeCode("1234")
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast())
        // The default is 0, so a missing key fails this check instead of passing by chance.
        assertEquals(1, SPUtil.get<Int>("YOUNG_OPEN", 0))

        // A new YoungModeActivity is built now that the flag is 1. Its password screen checks
        // against the stored code instead of setting a new one.
        val off = Robolectric.buildActivity(YoungModeActivity::class.java).setup().get()
        off.binding.tvOpen.performClick()
        val enter = off.next(YoungModePswdActivity::class.java)
        enter.binding.codeInput.typeCode("4321")
        // A different code is refused with an error toast, and the flag stays at 1.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(1, SPUtil.get<Int>("YOUNG_OPEN", 0))
        // The same screen takes a second attempt, and the stored code switches the mode off.
        enter.binding.codeInput.typeCode("1234")
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast())
        assertEquals(0, SPUtil.get<Int>("YOUNG_OPEN", 1))
    }

    @Test
    fun theCacheIsClearedOnlyWhenConfirmed() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A file in cacheDir stands for cached data. Whether it still exists after each dialog
        // button is what the test checks.
        val cached = File(screen.cacheDir, "image.cache").apply { writeText("cached") }
        screen.binding.tvClean.performClick()
        // The dialog's button ids come from the base module's R, not the app's. Cancel must leave
        // the file in place.
        dialogView(com.pelsafen.base.R.id.cancel_btn).performClick()
        assertTrue(cached.exists())
        screen.binding.tvClean.performClick()
        // Only the confirm button deletes the cache, so the same tap sequence with sure_btn must
        // remove the file.
        dialogView(com.pelsafen.base.R.id.sure_btn).performClick()
        assertFalse(cached.exists())
    }

    @Test
    fun loggingOutForgetsTheUserAndOpensTheLogin() {
        login(MockBackend.shared())
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Logging out must clear UserManager and start LoginActivity. The !! on component fails
        // the test if the started intent names no explicit class.
        screen.binding.tvLoginOut.performClick()
        assertNull(UserManager.get())
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** Types a code into the code input's hidden field, as the keyboard does. */
    private fun com.pelsafen.widget.InputVerifyCodeView.typeCode(code: String) =
        (getChildAt(1) as android.widget.EditText).setText(code)
}
