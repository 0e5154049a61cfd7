package com.example.confide

import android.app.Application
import com.google.gson.Gson
import com.pelsafen.api.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build's own output: aapt's R and resource table, and the response beans as the app's Gson reads them. */
@RunWith(RobolectricTestRunner::class)
class BuildOutputTest {

    @Test
    fun resourcesFromAaptResolveAndBeansParse() {
        val app: Application = RuntimeEnvironment.getApplication()
        assertEquals("com.example.confide", app.packageName)
        assertEquals("Confide", app.getString(R.string.app_name))

        val info = Gson().fromJson(
            """{"userinfo":{"id":7,"nickname":"Ann","token":"t-1","mobile":"13800000000"}}""",
            LoginInfo::class.java
        )
        assertEquals("t-1", info.userinfo.token)
        assertEquals("Ann", info.userinfo.nickname)
    }
}
