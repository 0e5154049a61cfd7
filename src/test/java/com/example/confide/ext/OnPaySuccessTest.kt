/*
 * Logs a user in by SMS code, stores it with a stale nickname and a local IM signature, shows a
 * Layer dialog on a FragmentActivity, then calls onPaySuccess once. Afterwards the success toast
 * must be shown, and the stored user must carry the backend's nickname again while keeping the
 * signature set locally. The refresh callback must have run exactly once, and the dialog must be
 * closed.
 */
package com.example.confide.ext

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.example.confide.R
import com.example.confide.server.MockBackend
import com.pelsafen.api.InitNet
import com.pelsafen.api.UserManager
import com.pelsafen.api.loginByPhoneCode
import com.pelsafen.api.sendCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.contentView

/** What a recharge dialog does once the payment went through (ext/OnPaySuccess.kt). */
// a plain Application, without MApplication's start-up
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class OnPaySuccessTest {

    @Test
    fun paidRechargeRefreshesTheStoredUserKeepingItsImSignature() = runBlocking {
        val backend = MockBackend.shared()
        // as MApplication.initConfig does at start, then as login does with the new token
        InitNet.initNetHttp(RuntimeEnvironment.getApplication(), "")
        sendCode("13800000021", "mobilelogin")
        val user = loginByPhoneCode("13800000021", backend.sms.lastCode("13800000021")).data!!.userinfo
        InitNet.initNetHttp(RuntimeEnvironment.getApplication(), user.token)
        // The signature exists only on the device and the nickname is made stale, so the
        // assertions show that the refresh replaces the profile yet keeps im_sig.
        user.im_sig = "sig-of-this-login"
        user.nickname = "stale"
        UserManager.save(user)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val layer = DialogLayer(activity).contentView(R.layout.view_toast_succes)
        layer.show()
        var refreshed = 0

        // this is the runBlocking coroutine scope, passed in as onPaySuccess's first argument.
        onPaySuccess(this, activity, { refreshed++ }, layer)

        assertEquals("恭喜，你已完成支付！", ShadowToast.getTextOfLatestToast())
        assertEquals("用户0021", UserManager.get()!!.nickname)
        assertEquals("sig-of-this-login", UserManager.get()!!.im_sig)
        assertEquals(1, refreshed)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
