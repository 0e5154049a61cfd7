package com.example.confide.ui

import android.os.Looper
import com.example.confide.MApplication
import com.example.confide.server.MockBackend
import com.pelsafen.utils.SPUtil
import com.pelsafen.api.LoginUser
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.getUserSign
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the screen tests share: the backend replacement, a user logged in as the login screen does, waiting on the main looper. */
abstract class ScreenTest {
    val backend: MockBackend = MockBackend.shared()
    lateinit var me: LoginUser

    /** Logs a new user in by SMS code; with [profile] the user has gender and birthday (informationComplete) and [money] coins. */
    fun login(profile: Boolean = true, money: String = "0.00"): LoginUser = runBlocking {
        val app = RuntimeEnvironment.getApplication() as MApplication
        SPUtil["IS_AGREE"] = true // privacy consent given, as the start dialog records it
        app.initConfig()
        val mobile = "139" + (10000000..99999999).random()
        val token = com.example.confide.ui.login(backend, mobile).token
        backend.store.userByToken(token).apply {
            put("money", money)
            if (profile) { put("gender", 1); put("birthday", "2000-01-01") }
        }
        val sig = getUserSign().data!!
        getUserInfo().data!!.also { it.im_sig = sig; UserManager.save(it); me = it }
    }

    /** Another user of the backend, with a profile. */
    fun user(nickname: String): Int = backend.store.newUser("138" + (10000000..99999999).random()).let {
        it["nickname"] = nickname; it["gender"] = 2; it["birthday"] = "1999-09-09"; it["id"] as Int
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }
}
