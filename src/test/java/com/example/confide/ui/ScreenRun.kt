package com.example.confide.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.confide.R
import java.time.Duration
import com.example.confide.server.MockBackend
import com.pelsafen.api.InitNet
import com.pelsafen.api.LoginUser
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserSign
import com.pelsafen.api.loginByPhoneCode
import com.pelsafen.api.sendCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers of the screen tests: log in, wait for the network. */
internal object ScreenRun {
    /** Logs [mobile] in by SMS code as the login screen does (token kept by InitNet, user by UserManager). */
    fun login(backend: MockBackend, mobile: String): LoginUser = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        InitNet.initNetHttp(app, "")
        sendCode(mobile, "mobilelogin")
        val user = loginByPhoneCode(mobile, backend.sms.lastCode(mobile)).data!!.userinfo
        InitNet.initNetHttp(app, user.token)
        user.im_sig = getUserSign().data.orEmpty()
        UserManager.save(user)
        user
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Shows [fragment] in an activity of the app's theme, as MainActivity hosts its tabs. */
    fun <F : Fragment> host(fragment: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
