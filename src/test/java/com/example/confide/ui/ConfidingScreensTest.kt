package com.example.confide.ui

import android.content.Intent
import com.example.confide.server.MockBackend
import com.example.confide.server.PourRoutes
import com.example.confide.ui.activity.confiding.ConfidingEvaluationActivity
import com.pelsafen.base.BaseApplication
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Anonymous confiding (job 19) through its screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ConfidingScreensTest {
    private lateinit var backend: MockBackend
    private lateinit var pour: PourRoutes

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        pour = PourRoutes.of(backend)
    }

    @Test
    fun theEvaluationStoresTheStarsGiven() {
        val me = ScreenRun.login(backend, "13633000101")
        val partner = pour.listener["id"] as Int
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfidingEvaluationActivity::class.java)
            .putExtra("UserId", partner.toString()).putExtra("TotalTime", 95L)
        val activity = Robolectric.buildActivity(ConfidingEvaluationActivity::class.java, intent).setup().get()
        activity.binding.star.rating = 4f
        activity.binding.tvSubmit.performClick()
        ScreenRun.waitFor("the evaluation to be stored") {
            pour.ratings.any { it["user_id"] == me.id && it["op_user_id"] == partner && it["score"] == 4 }
        }
        ScreenRun.waitFor("the evaluation to close") { activity.isFinishing }
    }
}
