/*
 * Checks the backend's login rules by calling the app's api functions after an empty token is set
 * before each test. SMS codes are read back from backend.sms. Each test uses its own mobile
 * number, and some tests change fields in the backend's store directly to reach a state a login
 * alone would not.
 */
package com.example.confide.server

import com.pelsafen.api.InitNet
import com.pelsafen.api.bindMobile
import com.pelsafen.api.loginByAli
import com.pelsafen.api.loginByPhoneCode
import com.pelsafen.api.loginDelete
import com.pelsafen.api.sendCode
import com.pelsafen.api.thirdLogin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login rules of the backend replacement the login screens rest on, through the app's api functions. */
@RunWith(RobolectricTestRunner::class)
class LoginRoutesTest {
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        InitNet.initNetHttp(RuntimeEnvironment.getApplication(), "")
    }

    @Test
    fun oneClickTokenIsRefused() = runBlocking {
        // Any one-tap login token is answered with 0.
        assertEquals(0, loginByAli("a-token-no-carrier-gave").code)
    }

    @Test
    fun reactivationOnlyForANumberAnswered101() = runBlocking {
        val mobile = "13900000011"
        sendCode(mobile, "mobilelogin")
        loginByPhoneCode(mobile, backend.sms.lastCode(mobile))
        // Marking the stored user as deleting makes loginDelete refuse with 0 until a code login
        // has answered 101 with the user's mobile. After that, loginDelete restores the user,
        // returns a token and clears the flag.
        backend.store.userByMobile(mobile)["deleting"] = true
        assertEquals(0, loginDelete(mobile).code)
        sendCode(mobile, "mobilelogin")
        val refused = loginByPhoneCode(mobile, backend.sms.lastCode(mobile))
        assertEquals(101, refused.code)
        assertEquals(mobile, refused.data!!.userinfo.mobile)
        val restored = loginDelete(mobile)
        assertEquals(1, restored.code)
        assertTrue(restored.data!!.userinfo.token.isNotEmpty())
        assertEquals(false, backend.store.userByMobile(mobile)["deleting"])
    }

    @Test
    fun bindingANumberWithAnAccountJoinsIt() = runBlocking {
        val mobile = "13900000012"
        sendCode(mobile, "mobilelogin")
        val id = loginByPhoneCode(mobile, backend.sms.lastCode(mobile)).data!!.userinfo.id
        // A third-party qq login without a number creates a separate account. After the number is
        // bound with a bindmobile code under that account's token, the same openid leads to the
        // phone account's id.
        val third = thirdLogin("qq", "qq-openid-12", "Q", "", "1").data!!.userinfo
        assertEquals("", third.mobile)
        assertNotEquals(id, third.id)
        InitNet.initNetHttp(RuntimeEnvironment.getApplication(), third.token)
        sendCode(mobile, "bindmobile")
        val bound = bindMobile(mobile, backend.sms.lastCode(mobile), "qq").data!!.userinfo
        assertEquals(id, bound.id)
        assertEquals(id, thirdLogin("qq", "qq-openid-12", "Q", "", "1").data!!.userinfo.id)
    }
}
