/*
 * Robolectric tests of anonymous confiding on the app's MApplication and the shared MockBackend,
 * using its PourRoutes for the listener, queue, call logs and ratings. Each test first makes a
 * logged-in user with a complete profile who is also logged in to IM. The tests set the free-call
 * count in SPUtils, then drive the confiding tab, the record page and the evaluation page. They
 * check calls through TUICallEngine and CallManager, and stored data through the backend. Some
 * tests swap backend routes to count or control requests and put the originals back in a finally
 * block, because the backend is shared.
 */
package com.example.confide.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.example.confide.AppFlow
import com.example.confide.MApplication
import com.example.confide.R
import com.example.confide.im.C2CChatActivity
import com.example.confide.im.listener.IUIKitCallback2
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.server.MockBackend
import com.example.confide.server.PourRoutes
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.activity.SplashActivity
import com.example.confide.ui.activity.confiding.ConfidingRecordActivity
import com.example.confide.ui.activity.confiding.ConfidingEvaluationActivity
import com.example.confide.ui.fragment.AnonymousConfidingFragment
import com.pelsafen.api.LoginUser
import com.pelsafen.api.UserManager
import com.pelsafen.api.addPourLog
import com.pelsafen.api.getUserInfo
import com.pelsafen.extension.Tools
import com.pelsafen.utils.SPUtil
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Anonymous confiding through its screens, with the app's MApplication. */
@RunWith(RobolectricTestRunner::class)
class ConfidingScreensTest {
    private lateinit var backend: MockBackend
    private lateinit var pour: PourRoutes

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        pour = PourRoutes.of(backend)
        MApplication.get().initConfig() // as SplashActivity does once the privacy terms are agreed
    }

    /** A logged-in user whose profile is complete (gender, birthday), logged in to IM as the app does. */
    private fun readyToConfide(mobile: String): LoginUser {
        val me = login(backend, mobile)
        // Gender and birthday are written straight into the store, so the profile fetched next is
        // complete.
        backend.store.users[me.id]!!.apply { put("gender", 1); put("birthday", "1995-05-05") }
        // The fetched user is given the signature from the login response before it is saved, so
        // the saved user keeps it.
        val user = runBlocking { getUserInfo() }.data!!.also { it.im_sig = me.im_sig }
        UserManager.save(user)
        IMSDKManger.login(object : IUIKitCallback2<Boolean>() {
            override fun onSuccess(data: Boolean?) {}
            override fun onError(errCode: Int, errMsg: String?) {}
        })
        // The callbacks do nothing; success is judged by the SDK's logged-in user matching this
        // account.
        ScreenRun.waitFor("the IM login") { V2TIMManager.getInstance().loginUser == me.id.toString() }
        return user
    }

    @Test
    fun aRandomRequestMatchesTheListenerCallsWithTheFreeTimeAndEndsInTheEvaluation() {
        val me = readyToConfide("13633004001")
        // One free confiding call is left, so the request is placed without a charge.
        SPUtils.getInstance().put("ANONYMOUS_CONFIDING_COUNT", 1)
        val tab = ScreenRun.host(AnonymousConfidingFragment())
        tab.binding.tvConfidingWait.performClick()
        val engine = TUICallEngine.createInstance(tab.requireContext())
        val listener = pour.listener["id"] as Int
        // A call object alone is not enough; a begin time above 0 means the call actually started.
        ScreenRun.waitFor("the call to the listener") { engine.call?.beginTime?.let { it > 0 } == true }
        assertEquals(listOf(listener.toString()), engine.call!!.calleeIdList)
        // A free call is limited to Tools.ANONYMOUS_CONFIDING_TIME rather than a coin-based time.
        assertEquals(Tools.ANONYMOUS_CONFIDING_TIME, CallManager.instance.callHangupTime)

        engine.hangup(null)
        ScreenRun.waitFor("the call log") { pour.logs.any { it["user_id"] == me.id && it["pour_user_id"] == listener } }
        val host = shadowOf(tab.requireActivity())
        var evaluation: Intent? = null
        ScreenRun.waitFor("the evaluation page") {
            // nextStartedActivity removes each intent it returns and gives null when none are
            // left, which ends the sequence. Intents before the evaluation are used up, and the
            // one found is kept in evaluation so later polls still pass.
            generateSequence { host.nextStartedActivity }.firstOrNull { it.component?.className == ConfidingEvaluationActivity::class.java.name }
                ?.also { evaluation = it } != null || evaluation != null
        }
        // The evaluation is opened for the listener who took the call.
        assertEquals(listener.toString(), evaluation!!.getStringExtra("UserId"))
    }

    @Test
    fun fromTheAppsStartTheTabLoadsTheAvatarsAndCountsDownWhileWaitingOrInACallAskingForAMatchEveryFiveSeconds() {
        val me = readyToConfide("13633004005")
        SPUtil.set("IS_AGREE", true)
        SPUtils.getInstance().put("ANONYMOUS_CONFIDING_COUNT", 1)
        val avatars = AtomicInteger()
        val asked = AtomicInteger()
        lateinit var pourList: MockBackend.Route
        // route returns the route it replaces, which the finally block puts back. The new handler
        // counts each avatar request and then lets that route answer it.
        pourList = backend.route("/api/Pour/pourList", false) { avatars.incrementAndGet(); pourList.handle(it) }!!
        // nobody free to match: the app keeps asking while it waits
        val matchWait = backend.route("/api/Pour/matchWait", false) { asked.incrementAndGet(); MockBackend.ok("暂无匹配", null) }!!
        try {
            Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
            val main = AppFlow.reach(MainActivity::class.java)
            AppFlow.tapTab(main, 2)
            ScreenRun.waitFor("the listeners' avatars") { avatars.get() > 0 }
            val tab = main.supportFragmentManager.findFragmentByTag("tab2") as AnonymousConfidingFragment
            tab.binding.tvConfidingWait.performClick()
            // The first tap sends exactly one request at once.
            ScreenRun.waitFor("the first match request") { asked.get() == 1 }
            assertEquals(View.VISIBLE, tab.binding.tvHangUp.visibility)
            // The wait starts from 10:00, so "09:58" is two seconds in.
            ScreenRun.waitFor("two seconds counted down") { tab.binding.tvHangUp.text.toString() == "呼叫等待接入中（09:58）" }
            // A second request arrives five seconds after the first.
            ScreenRun.waitFor("the match request five seconds on") { asked.get() == 2 }

            // hang up, then confide by a label: the call's two minutes count down the same way
            tab.binding.tvHangUp.performClick()
            ScreenRun.waitFor("the start buttons back") { tab.binding.tvConfidingStart.visibility == View.VISIBLE }
            tab.binding.tvConfidingStart.performClick()
            // The dialog is looked up again on each call, since it may not be shown yet when the
            // wait starts.
            val labels = { ScreenRun.shownDialogView(R.id.label_flow_layout) as ViewGroup? }
            ScreenRun.waitFor("the labels") { (labels()?.childCount ?: 0) > 0 }
            labels()!!.getChildAt(0).performClick()
            ScreenRun.shownDialogView(R.id.tv_sure)!!.performClick()
            // The labelled call counts down from two minutes, so "01:58" is two seconds in.
            ScreenRun.waitFor("two seconds of the call counted down") { tab.binding.tvHangUp.text.toString() == "立即挂断（01:58）" }
            // closing the tab stops its timer; the user leaves the queue
            main.supportFragmentManager.beginTransaction().remove(tab).commitNow()
            // Removes this user's waiting entry from the shared queue.
            pour.queue.removeIf { it["user_id"] == me.id }
        } finally {
            backend.route("/api/Pour/pourList", false, pourList)
            backend.route("/api/Pour/matchWait", false, matchWait)
        }
    }

    @Test
    fun withTheFreeCallsUsedAndNoCoinsTheRechargeDialogOpens() {
        readyToConfide("13633004002")
        SPUtils.getInstance().put("ANONYMOUS_CONFIDING_COUNT", 0)
        val tab = ScreenRun.host(AnonymousConfidingFragment())
        tab.binding.tvConfidingWait.performClick()
        ScreenRun.waitFor("the call tip") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.btn_sure) != null }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_sure)!!.performClick()
        ScreenRun.waitFor("the recharge dialog") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.layout_recharge) != null }
        // Neither a free call nor coins, so no call is placed.
        assertEquals(null, TUICallEngine.createInstance(tab.requireContext()).call)
    }

    @Test
    fun theEvaluationShowsThePartnerAndStoresTheStarsGiven() {
        val me = readyToConfide("13633000101")
        val partner = pour.listener["id"] as Int
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfidingEvaluationActivity::class.java)
            .putExtra("UserId", partner.toString()).putExtra("TotalTime", 95L)
        val activity = Robolectric.buildActivity(ConfidingEvaluationActivity::class.java, intent).setup().get()
        // the partner never logged into IM here: the name comes from the account the backend imported into IM
        ScreenRun.waitFor("the partner's name") { activity.binding.tvUserName.text.toString() == "倾听者" }
        // TotalTime of 95 seconds is shown as 1 minute 35, "01:35".
        assertEquals("01:35", activity.binding.tvTimeSecond.text.toString())
        activity.binding.star.rating = 4f
        // A rating of 4 stars must be stored as score 4, with this user and the partner.
        activity.binding.tvSubmit.performClick()
        ScreenRun.waitFor("the evaluation to be stored") {
            pour.ratings.any { it["user_id"] == me.id && it["op_user_id"] == partner && it["score"] == 4 }
        }
        ScreenRun.waitFor("the evaluation to close") { activity.isFinishing }
    }

    /** [mobile] ready to confide, with [coins] coins and a past call with the listener. */
    private fun calledTheListener(mobile: String, coins: String): LoginUser {
        val me = readyToConfide(mobile)
        // Records a past call with the listener through the app's API, so the record page has a
        // partner to list.
        runBlocking { addPourLog(pour.listener["id"].toString(), "75") }
        ScreenRun.credit(backend, me, coins)
        return me
    }

    /** The confiding record page, once it lists the partner. */
    private fun record(): ConfidingRecordActivity = Robolectric.buildActivity(ConfidingRecordActivity::class.java).setup().visible().get()
        .also { record -> ScreenRun.waitFor("the partner listed") { record.recyclerView.childCount > 0 } }

    @Test
    fun callingAPartnerAgainLastsAsLongAsTheCoinsPayFor() {
        calledTheListener("13633004004", "5")
        val record = record()
        record.recyclerView.getChildAt(0).findViewById<View>(R.id.tv_voice_call)!!.performClick()
        ScreenRun.waitFor("the call tip") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_sure) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        ScreenRun.waitFor("the call") { TUICallEngine.createInstance(record).call?.calleeIdList == listOf(pour.listener["id"].toString()) }
        // 5 coins give a limit of Tools.CALL_PRICE * 5.
        assertEquals(Tools.CALL_PRICE * 5, CallManager.instance.callHangupTime)
        TUICallEngine.createInstance(record).hangup(null)
    }

    @Test
    fun theRecordListsThePartnerAndChattingWithThemCostsCoinsOnce() {
        val me = calledTheListener("13633004003", "20")

        // The record is opened twice. Only the first chat asks for an unlock; the second opens the
        // chat directly.
        for (time in 1..2) {
            val record = record()
            val item = record.recyclerView.getChildAt(0)
            assertEquals("倾听者", item.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
            item.findViewById<View>(R.id.tv_im_chat)!!.performClick()
            if (time == 1) {
                // Confirming the unlock tip is what charges the coins.
                ScreenRun.waitFor("the unlock tip") { ShadowDialog.getLatestDialog()?.findViewById<View>(com.pelsafen.base.R.id.sure_btn) != null }
                ShadowDialog.getLatestDialog().findViewById<View>(com.pelsafen.base.R.id.sure_btn)!!.performClick()
            }
            ScreenRun.waitFor("the chat to open") {
                shadowOf(record).nextStartedActivity?.component?.className == C2CChatActivity::class.java.name
            }
            // 20 coins become 10.00 after the first unlock and stay 10.00 after the second
            // opening, so the chat is charged once.
            assertEquals("10.00", backend.store.users[me.id]!!["money"])
        }
    }
}
