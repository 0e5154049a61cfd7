package com.example.confide.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.confide.server.MockBackend
import com.pelsafen.api.InitNet
import com.pelsafen.api.LoginUser
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserSign
import com.pelsafen.api.loginByPhoneCode
import com.pelsafen.api.sendCode
import com.pelsafen.utils.SPUtil
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logs a new user in by SMS code as the login screen does: the user and its token are kept by the app. */
fun login(backend: MockBackend, mobile: String = "137" + (10000000..99999999).random()): LoginUser {
    val app = RuntimeEnvironment.getApplication()
    InitNet.initNetHttp(app, "")
    return runBlocking {
        sendCode(mobile, "mobilelogin")
        val user = loginByPhoneCode(mobile, backend.sms.lastCode(mobile)).data!!.userinfo
        SPUtil["AUTHORIZATION"] = user.token
        InitNet.initNetHttp(app, user.token)
        user.im_sig = getUserSign().data.orEmpty()
        UserManager.save(user)
        user
    }
}

/** Runs the main looper (and its clock, 50 ms a step) until [done], for at most 10 s of real time. */
fun waitFor(what: String = "the screen", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** Runs what the main looper has due now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lays a list out so that its item views exist, then the item at [position]. */
fun RecyclerView.item(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The activity the screen started last, set up. */
fun <T : Activity> Activity.next(cls: Class<T>): T {
    val intent: Intent = shadowOf(this).nextStartedActivity ?: throw AssertionError("nothing was started")
    check(intent.component?.className == cls.name) { "started ${intent.component?.className}" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The view [id] in the dialog shown last. */
fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().window!!.decorView.findViewById(id)!!

/** The text of the view [id] in the dialog shown last. */
fun dialogText(id: Int): String = (dialogView(id) as TextView).text.toString()
