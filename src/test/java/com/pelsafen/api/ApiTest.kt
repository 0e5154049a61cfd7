/*
 * Drives the app's suspend api functions inside runBlocking against the shared MockBackend, under
 * Robolectric with BaseApplication. setUp starts the network with whatever AUTHORIZATION holds.
 * Most tests then log in through the private login helper. The helper sends a code, reads that
 * code back from backend.sms and logs in with it. It then re-initialises InitNet with the returned
 * token before saving the user. The 401 test shows the order matters: once InitNet holds a token
 * the backend does not know, calls fail and the user is logged out.
 */
package com.pelsafen.api

import android.app.Application
import com.example.confide.server.MockBackend
import com.pelsafen.base.BaseApplication
import com.pelsafen.extension.Tools
import com.pelsafen.utils.SPUtil
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's api functions, inside a coroutine scope, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ApiTest {
    private lateinit var backend: MockBackend
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Each test logs in with its own mobile number, so users made by one test don't meet
        // another's through this backend.
        backend = MockBackend.shared()
        app = RuntimeEnvironment.getApplication()
        // as MApplication.initConfig does at start
        InitNet.initNetHttp(app, SPUtil["AUTHORIZATION"])
    }

    /** Logs in by SMS code as the login screen does; returns the user with its token. */
    private suspend fun kotlinx.coroutines.CoroutineScope.login(mobile: String): LoginUser {
        assertEquals(1, sendCode(mobile, "mobilelogin").code)
        // The code is read back from the backend rather than typed, so the login matches whatever
        // code sendCode produced.
        val bean = loginByPhoneCode(mobile, backend.sms.lastCode(mobile))
        assertEquals(1, bean.code)
        val user = bean.data!!.userinfo
        // Re-initialising with the new token here makes following calls such as getUserInfo go out
        // as this user.
        InitNet.initNetHttp(app, user.token)
        UserManager.save(user)
        return user
    }

    @Test
    fun smsLoginGivesTokenAndUserInfo() = runBlocking {
        val user = login("13800000001")
        assertTrue(user.token.isNotEmpty())
        // By the end of login the token is expected to have reached the AUTHORIZATION preference,
        // the key setUp reads.
        assertEquals(user.token, SPUtil["AUTHORIZATION"])
        val info = getUserInfo()
        assertEquals(1, info.code)
        assertEquals("13800000001", info.data!!.mobile)
        assertEquals(user.token, info.data!!.token)
    }

    @Test
    fun wrongSmsCodeIsRefusedWithTheServersMessage() = runBlocking {
        sendCode("13800000002", "mobilelogin")
        // A code the backend did not send is refused as data: code 0, the server's message and no
        // data, not an exception.
        val bean = loginByPhoneCode("13800000002", "0000")
        assertEquals(0, bean.code)
        assertEquals("验证码不正确", bean.msg)
        assertNull(bean.data)
    }

    @Test
    fun callWithoutAKnownTokenLogsOut() = runBlocking {
        login("13800000003")
        // With an unknown token the backend answers 401. The api layer is expected to raise
        // NetResponseException with code 0 and clear both UserManager and AUTHORIZATION.
        InitNet.initNetHttp(app, "a-token-the-server-does-not-know")
        try {
            getUserInfo()
            fail("a 401 must end the call")
        } catch (e: NetResponseException) {
            assertEquals(0, e.code)
            assertEquals("登录状态失效", e.message)
        }
        assertNull(UserManager.get())
        assertEquals("", SPUtil["AUTHORIZATION"])
    }

    @Test
    fun uploadReturnsAUrlThatServesTheFileBack() = runBlocking {
        login("13800000004")
        // The bytes count 0 to 299, wrapping past 127, so a round trip that drops or reorders
        // bytes fails the array compare.
        val bytes = ByteArray(300) { it.toByte() }
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(bytes) }
        val bean = uploadApi(file.path, 2)
        assertEquals(1, bean.code)
        // The returned url is relative; it is fetched by prefixing Tools.FILE_PATH, with a plain
        // OkHttpClient that sends no token.
        val served = OkHttpClient().newCall(Request.Builder().url(Tools.FILE_PATH + bean.data!!.url).build()).execute()
        assertEquals(200, served.code)
        assertArrayEquals(bytes, served.body!!.bytes())
    }
}
