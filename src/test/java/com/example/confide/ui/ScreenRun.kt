package com.example.confide.ui

import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.UserManager
import com.pelsafen.api.LoginUser
import com.example.confide.server.WalletRoutes
import com.example.confide.server.MockBackend
import com.example.confide.im.C2CChatActivity
import android.os.Looper
import android.view.View
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.confide.R
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Helpers of the screen tests: wait for the network, host a fragment, open a chat, credit coins. */
internal object ScreenRun {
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

    /** Opens the chat with [userId] as C2CChatActivity.launch does (IM login first). */
    fun openChat(userId: Any): C2CChatActivity {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        C2CChatActivity.launch(from, userId.toString())
        waitFor("the chat to be started") { shadowOf(from).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(C2CChatActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor("the partner's profile") { chat.chatInfo.otherUserInfo != null }
        return chat
    }

    /** Credits [coins] to [user] in the backend and keeps the refreshed user, as the app does after a top-up. */
    fun credit(backend: MockBackend, user: LoginUser, coins: String) {
        WalletRoutes.change(backend, backend.store.users[user.id]!!, BigDecimal(coins), "test", "", 0, null)
        UserManager.save(runBlocking { getUserInfo() }.data!!.also { it.im_sig = user.im_sig })
    }

    /** The view [id] in the newest showing dialog that holds it. */
    fun shownDialogView(id: Int): View? =
        ShadowDialog.getShownDialogs().asReversed().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(id) }

    /** An activity of the app's theme, set up and shown. */
    fun themedActivity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /** Shows [fragment] in an activity of the app's theme, as MainActivity hosts its tabs. */
    fun <F : Fragment> host(fragment: F): F {
        themedActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
