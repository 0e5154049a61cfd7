/*
 * Checks what is kept in SharedPreferences: a LoginUser through an ObjToSP subclass, typed
 * settings through SPUtil, and start-up data through CommonUtils. Utils.init runs before each test
 * so the preference helpers have the application context. Each test reads the defaults first, as
 * Robolectric gives each test a fresh application and preferences.
 */
package com.pelsafen.utils

import android.app.Application
import com.google.gson.Gson
import com.example.confide.utils.CommonUtils
import com.pelsafen.api.IndexData
import com.pelsafen.api.LoginUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import org.robolectric.annotation.Config

/** What login, youth mode and logout keep in preferences. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class SPUtilTest {
    /** stores the logged-in user as UserManager does (its own file, key "SP_USER") */
    private class Users : ObjToSP<LoginUser>("SP_USER") {
        /**
         * Each call goes through a new Users instance, so load must find what another instance
         * saved.
         */
        fun save(user: LoginUser) = saveEntity(TAG, user)
        fun load() = getEntity(TAG)
        /**
         * Both deletes use the same key; after them load is expected to give null.
         */
        fun clear() {
            deleteEntity(TAG)
            deleteFast(TAG)
        }
    }

    @Before
    fun app() = Utils.init(RuntimeEnvironment.getApplication())

    private val user = Gson().fromJson(
        """{"id":7,"user_id":1007,"nickname":"Ann","mobile":"13800000000","token":"t-1","im_sig":"sig","money":"12.50","gender":2}""",
        LoginUser::class.java
    )

    @Test
    fun savedUserComesBackInANewInstanceAndIsGoneAfterLogout() {
        Users().save(user)
        val again = Users().load()!!
        assertEquals(user, again)
        assertEquals("t-1", again.token)
        assertEquals(2, again.gender)

        Users().clear()
        assertNull(Users().load())
    }

    @Test
    fun settingsKeepTheirTypeAndFallBackToTheDefault() {
        assertEquals(0, SPUtil.get<Int>("YOUNG_OPEN", 0))
        assertFalse(SPUtil.getBoolean("IS_AGREE", false))
        assertEquals("", SPUtil["AUTHORIZATION"])

        SPUtil.set("YOUNG_OPEN", 1)
        SPUtil.set("YOUNG_PWD", "1234")
        SPUtil["IS_AGREE"] = true
        assertEquals(1, SPUtil.get<Int>("YOUNG_OPEN", 0))
        assertEquals("1234", SPUtil.get("YOUNG_PWD"))
        assertTrue(SPUtil.getBoolean("IS_AGREE", false))
        // a value of another type than asked for gives the default
        assertEquals(5, SPUtil.get<Int>("YOUNG_PWD", 5))

        // A value in the separate cache file survives clearing SP_FILE_NAME, while the settings in
        // that file go back to their defaults.
        SPUtil.set("cache", "initData", "{}")
        SPUtil.clear(SPUtil.SP_FILE_NAME)
        assertEquals(0, SPUtil.get<Int>("YOUNG_OPEN", 0))
        assertEquals("{}", SPUtil.get("cache", "initData", ""))
    }

    @Test
    fun startupDataIsKeptApartFromTheSettings() {
        assertNull(CommonUtils.getInitData())
        CommonUtils.setInitData(Gson().fromJson("""{"third_login_show":1,"confide_desc":"d"}""", IndexData::class.java))
        // Clearing the settings file must leave the init data, so it is expected to live apart
        // from SP_FILE_NAME.
        SPUtil.clear(SPUtil.SP_FILE_NAME)
        assertEquals(1, CommonUtils.getInitData()!!.third_login_show)
        // Versions compare part by part as numbers, so 10 beats 9, and 1.2 is not counted greater
        // than 1.2.0.
        assertTrue(CommonUtils.isVersionGreaterThan("1.2.10", "1.2.9"))
        assertFalse(CommonUtils.isVersionGreaterThan("1.2", "1.2.0"))
    }
}
