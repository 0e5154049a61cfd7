package com.example.confide

import com.example.confide.ui.login
import android.content.Intent
import com.example.confide.server.MockBackend
import com.example.confide.ui.activity.SplashActivity
import com.pelsafen.utils.SPUtil
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README "## Start"): the backend replacement, then MApplication and the launcher SplashActivity from the
 * manifest; the app runs its own flow as far as it goes without a person, then what the screen shows is printed and
 * saved to target/start.png. With -Dconfide.start.loggedIn=true it begins from a user logged in by SMS code, and
 * -Dconfide.start.tab=N then taps MainActivity's tab N (0 Home ... 4 Mine).
 * Not a test (surefire runs *Test classes only): run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val backend = MockBackend.shared()
        println("[start] backend replacement at ${backend.url()}")
        if (System.getProperty("confide.start.loggedIn") == "true") {
            // a returning user: consent given on an earlier run, so the app initialises as it would at launch
            SPUtil.set("IS_AGREE", true)
            MApplication.get().initConfig()
            val user = login(MockBackend.shared(), "13800138000")
            println("[start] logged in as ${user.nickname} (${user.mobile}) by SMS code")
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var shown: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // follow the app until it stops starting screens
        var quiet = 0
        while (quiet < 3) {
            AppFlow.settle(1000)
            val next = AppFlow.next()
            if (next == null) quiet++ else { shown = next; quiet = 0 }
        }
        // -Dconfide.start.tab=N: tap MainActivity's tab N as a person would
        System.getProperty("confide.start.tab")?.let { tab ->
            AppFlow.tapTab(shown, tab.toInt())
            AppFlow.settle(3000)
        }
        println("[start] ${MApplication.get().javaClass.simpleName}: the screen shows ${shown.javaClass.simpleName}")
        AppFlow.texts(shown.window.decorView).forEach { println("[screen] $it") }
        AppFlow.dialog()?.let { d -> AppFlow.texts(d.window!!.decorView).forEach { println("[dialog] $it") } }
        val png = File("target/start.png")
        AppFlow.screenshot(shown, png)
        println("[start] screenshot: ${png.absolutePath}")
    }
}
