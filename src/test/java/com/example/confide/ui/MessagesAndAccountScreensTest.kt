/*
 * Drives the message-settings, push-service and account-deletion screens against the mock backend.
 * It checks each result through the app's own API calls or MessageRoutes rather than on the
 * screen. Each test logs in a fresh user first, and the API calls run under runBlocking so their
 * results can be asserted directly.
 */
package com.example.confide.ui

import com.example.confide.server.MessageRoutes
import com.example.confide.server.MockBackend
import com.example.confide.service.DemoHmsMessageService
import com.example.confide.ui.activity.login.LoginActivity
import com.example.confide.ui.activity.message.MessageSettingActivity
import com.example.confide.ui.activity.mine.AccountCancelActivity
import com.pelsafen.api.UserManager
import com.pelsafen.api.getSystemMessageNum
import com.pelsafen.api.loginByPhoneCode
import com.pelsafen.api.sendCode
import com.pelsafen.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Marking all read, a push token reaching the replacement, deleting the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MessagesAndAccountScreensTest {
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
    }

    @Test
    fun markAllReadZeroesTheCount() {
        val user = login(backend)
        // Two system messages give an unread count of 2 before the screen is opened.
        MessageRoutes.send(backend, user.id, 5, "签到奖励", "签到获得1金币", 1, 0, 0, "", "")
        MessageRoutes.send(backend, user.id, 3, "平台公约", "请友善发言", 1, 0, 0, "", "")
        assertEquals(2, runBlocking { getSystemMessageNum() }.data)
        val settings = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().get()
        settings.binding.tvMessageCleanButton.performClick()
        // The clean button only asks; the count reaches 0 after the confirm dialog's sure button.
        dialogView(com.pelsafen.base.R.id.sure_btn).performClick()
        waitFor("the count") { runBlocking { getSystemMessageNum() }.data == 0 }
    }

    @Test
    fun aHuaweiPushTokenReachesTheReplacement() {
        val user = login(backend)
        // The service is created directly and handed a token; the backend must then store it for
        // this user under huawei.
        Robolectric.buildService(DemoHmsMessageService::class.java).create().get().onNewToken("hms-token-1")
        waitFor("the token") { MessageRoutes.deviceToken(backend, user.id, "huawei") == "hms-token-1" }
    }

    @Test
    fun deletingTheAccountLogsOutAndTheNextLoginAsksToRestore() {
        val user = login(backend)
        val screen = Robolectric.buildActivity(AccountCancelActivity::class.java).setup().get()
        // The agreement is ticked before confirming.
        screen.binding.tvAgreement.performClick()
        screen.binding.tvSure.performClick()
        waitFor("the deletion") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The current user is cleared along with the jump to LoginActivity.
        assertNull(UserManager.get())
        runBlocking {
            sendCode(user.mobile, "mobilelogin")
            // For the deleted account, logging in again with a fresh code returns code 101.
            assertEquals(101, loginByPhoneCode(user.mobile, backend.sms.lastCode(user.mobile)).code)
        }
    }
}
