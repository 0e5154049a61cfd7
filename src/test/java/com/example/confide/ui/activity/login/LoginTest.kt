/*
 * Covers the login paths against the shared mock backend: an SMS code on LoginActivity, the
 * one-tap page's two exits, a third-party result that must bind a phone, and reactivating an
 * account marked as deleting. setUp starts each test as a fresh process with consent stored and
 * the config initialised, so tests begin past the splash. enterCode drives the real get-code
 * button and reads the code the backend's SMS recorder kept, so the only hard-wired code is the
 * wrong one. Success means reaching MainActivity with the token agreeing across UserManager,
 * SPUtil and the backend store.
 */
package com.example.confide.ui.activity.login

import com.example.confide.ui.login
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.confide.AppFlow
import com.example.confide.R
import com.example.confide.alilogin.ALiLogin
import com.example.confide.server.MockBackend
import com.example.confide.ui.activity.MainActivity
import com.hjq.umeng.Platform
import com.hjq.umeng.UmengLogin
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.pelsafen.api.UserManager
import com.pelsafen.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Logging in by one-tap page, SMS code, WeChat/QQ with phone binding, and reactivating an account. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        AppFlow.freshProcess()
        SPUtil.set("IS_AGREE", true)
        com.example.confide.MApplication.get().initConfig()
    }

    /**
     * The haveAliLoginPage extra is set to true here, as when the page is opened from the one-tap
     * page.
     */
    private fun loginPage(): LoginActivity = Robolectric.buildActivity(
        LoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("haveAliLoginPage", true)
    ).setup().get()

    /** Types [mobile], asks for a code through the screen and types the one the SMS stand-in kept. */
    private fun enterCode(mobile: String, phone: TextView, getCode: View, code: TextView) {
        phone.text = mobile
        getCode.performClick()
        // Polls until the backend holds a code for this number. Reading it any earlier could
        // return null.
        assertTrue("no code sent", AppFlow.settle { backend.sms.lastCode(mobile) != null })
        code.text = backend.sms.lastCode(mobile)
    }

    /**
     * Reads the message of the newest dialog through the base module's tv_content id.
     */
    private fun dialogText(): String = AppFlow.dialog()!!.requireViewById<TextView>(com.pelsafen.base.R.id.tv_content).text.toString()

    @Test
    fun smsLoginReachesMainWithTheTokenSaved() {
        val page = loginPage()
        // Each SMS login taps the agreement box before asking for a code.
        page.binding.ivAgree.performClick()
        enterCode("13800000701", page.binding.etPhoneNum, page.binding.tvGetCode, page.binding.etCode)
        page.binding.tvLoginBtn.performClick()
        AppFlow.reach(MainActivity::class.java)
        val user = UserManager.get()!!
        assertEquals("13800000701", user.mobile)
        // The token must be kept under AUTHORIZATION, and the backend must map it back to the same
        // user id.
        assertEquals(user.token, SPUtil["AUTHORIZATION"])
        assertEquals(user.id, backend.store.userByToken(user.token)!!["id"])
        assertTrue(page.isFinishing)
    }

    @Test
    fun aWrongCodeKeepsTheUserOnLoginWithTheServersMessage() {
        val page = loginPage()
        page.binding.ivAgree.performClick()
        enterCode("13800000702", page.binding.etPhoneNum, page.binding.tvGetCode, page.binding.etCode)
        // "0000" replaces the code that was received, to send a wrong one.
        page.binding.etCode.setText("0000")
        page.binding.tvLoginBtn.performClick()
        assertTrue(AppFlow.settle { AppFlow.dialog() != null })
        assertEquals("验证码不正确", dialogText())
        // After the refusal, no activity is started, the page stays open, and the stored token is
        // still empty.
        assertNull(AppFlow.next())
        assertFalse(page.isFinishing)
        assertEquals("", SPUtil["AUTHORIZATION"])
    }

    @Test
    fun theOneTapPagesOtherNumberOpensLogin() {
        // Starting from the application context opens the one-tap auth page, which reach then
        // waits for.
        ALiLogin.instances.startLogin(RuntimeEnvironment.getApplication())
        val authPage = AppFlow.reach(LoginAuthActivity::class.java)
        authPage.findViewById<View>(R.id.other_phone_number)!!.performClick()
        val page = AppFlow.reach(LoginActivity::class.java)
        assertTrue(page.intent.getBooleanExtra("haveAliLoginPage", false))
    }

    @Test
    fun aOneTapAuthFailureFallsBackToLogin() {
        ALiLogin.instances.startLogin(RuntimeEnvironment.getApplication())
        val root = AppFlow.reach(LoginAuthActivity::class.java).window.decorView
        val views = ArrayList<View>()
        // Views are found by their string resources. The same list is cleared before the login
        // button is looked up.
        root.findViewsWithText(views, RuntimeEnvironment.getApplication().getString(R.string.privacyBefore), View.FIND_VIEWS_WITH_TEXT)
        views.first().performClick()
        root.findViewsWithText(views.apply { clear() }, RuntimeEnvironment.getApplication().getString(R.string.OneClickLogin), View.FIND_VIEWS_WITH_TEXT)
        views.first().performClick()
        // the carrier gives no token here (600011): the page closes and the SMS login opens without the one-tap page
        val page = AppFlow.reach(LoginActivity::class.java)
        // The default is true, so this passes only if the extra is present and set to false.
        assertFalse(page.intent.getBooleanExtra("haveAliLoginPage", true))
    }

    @Test
    fun aThirdPartyLoginWithoutAPhoneBindsOneAndReachesMain() {
        val page = loginPage()
        // what the Umeng SDK hands the app after a WeChat authorisation (its stand-in never gets one)
        page.onSucceed(Platform.WECHAT, UmengLogin.LoginData("wx-openid-703", "微信用户", "", true))
        val bind = AppFlow.reach(BindPhoneActivity::class.java)
        // A WeChat result makes the bind screen carry the type "wx".
        assertEquals("wx", bind.type)
        enterCode("13800000703", bind.binding.etPhoneNum, bind.binding.tvGetCode, bind.binding.etCode)
        bind.binding.tvLoginBtn.performClick()
        AppFlow.reach(MainActivity::class.java)
        val user = UserManager.get()!!
        assertEquals("13800000703", user.mobile)
        // The openid from the authorisation ends up on the user record for the phone that was
        // bound.
        assertEquals("wx-openid-703", backend.store.userByMobile("13800000703")["openid_wx"])
    }

    @Test
    fun a101AnswerReactivatesTheAccountAfterConfirmation() {
        val before = login(MockBackend.shared(), "13800000704")
        // Marking the user as deleting before the SMS login makes the server give the 101 answer
        // this test is named for.
        backend.store.userByMobile("13800000704")["deleting"] = true
        val page = loginPage()
        page.binding.ivAgree.performClick()
        enterCode("13800000704", page.binding.etPhoneNum, page.binding.tvGetCode, page.binding.etCode)
        page.binding.tvLoginBtn.performClick()
        assertTrue(AppFlow.settle { AppFlow.dialog() != null })
        assertTrue(dialogText().contains("注销"))
        // Confirming the dialog goes ahead with the login and clears the deleting mark.
        AppFlow.dialog()!!.requireViewById<View>(com.pelsafen.base.R.id.sure_btn).performClick()
        AppFlow.reach(MainActivity::class.java)
        assertEquals(false, backend.store.userByMobile("13800000704")["deleting"])
        val user = UserManager.get()!!
        // Reactivation must give a new token that the backend knows, not the one from before.
        assertTrue(user.token != before.token && backend.store.userByToken(user.token) != null)
    }
}
