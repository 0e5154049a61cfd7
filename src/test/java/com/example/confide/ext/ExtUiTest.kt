// Not compiled yet (src/test/pending): it moves to src/test/java once ext/AdapterManager.kt and ext/DialogExt.kt are
// in the build, i.e. once the screens they name compile (C2CChatActivity, HomePageActivity, StateDetailsActivity,
// LookReleaseActivity, UserInfoSettingActivity). All four tests passed with those five as throwaway stand-ins.
package com.example.confide.ext

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.confide.R
import com.example.confide.databinding.ItemReportReasonBinding
import com.example.confide.databinding.ItemStateListLayoutBinding
import com.google.gson.Gson
import com.pelsafen.api.DynBean
import com.pelsafen.api.LoginUser
import com.pelsafen.api.ReportReason
import com.pelsafen.api.UserManager
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app's list adapters (ext/AdapterManager.kt) and Layer dialogs (ext/DialogExt.kt) on a screen. */
// a plain Application, without MApplication's start-up
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ExtUiTest {
    /**
     * A plain AppCompatActivity after setup. JUnit makes a new test instance for each test method,
     * so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Measures at 1080 px wide with an unspecified height spec (0) and lays out 20000 px tall, so
     * every row is bound at once. findViewHolderForAdapterPosition then returns a row for each
     * position, and !! fails for any row that is not laid out.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 1080, 20000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Builds a DynBean from JSON text with a default Gson, so fields left out of the text stay at
     * Gson's defaults.
     */
    private fun post(json: String) = Gson().fromJson(json, DynBean::class.java)

    @Test
    fun feedBindsEachPostAndShowsAtMostThreeOfItsPictures() {
        val list = RecyclerView(activity).also { activity.setContentView(it) }
        // stateAdapter gets a click handler that does nothing, and setting models binds both
        // posts.
        list.stateAdapter {}.models = listOf(
            post("""{"id":1,"user":{"nickname":"Ann","isVip":1},"content":"雨天","label_name":"心情","time_ago":"3分钟前",
                "watch_num":"12","comment_count":2,"images":"a.png,b.png,c.png,d.png"}"""),
            post("""{"id":2,"user":{"nickname":"Bo","isVip":0},"content":"晴天","label_name":"日常","watch_num":"0","images":""}""")
        )
        // The first post lists four images but shows only three picture cells, and its isVip of 1
        // gives the VIP name color. The second post has no images, so its picture list and new
        // label are gone.
        val (first, second) = list.rows().map { ItemStateListLayoutBinding.bind(it) }
        assertEquals("Ann", first.tvUserName.text)
        assertEquals("雨天", first.tvContent.text)
        assertEquals("12", first.tvViewedNum.text)
        assertEquals("2", first.tvCommonNum.text)
        assertEquals(ContextCompat.getColor(activity, R.color.VipText), first.tvUserName.currentTextColor)
        assertEquals(3, first.recyclerViewImage.adapter!!.itemCount)
        assertEquals(ContextCompat.getColor(activity, R.color.color_333333), second.tvUserName.currentTextColor)
        assertEquals(View.GONE, second.recyclerViewImage.visibility)
        assertEquals(View.GONE, second.tvNewLabel.visibility)
    }

    @Test
    fun reportReasonsKeepOneChoiceAndHandItOn() {
        val list = RecyclerView(activity).also { activity.setContentView(it) }
        val picked = mutableListOf<String>()
        val reasons = listOf(ReportReason(1, "广告"), ReportReason(2, "辱骂"), ReportReason(3, "色情"))
        // The callback records the name of each reason handed on by a click.
        list.reasonSelectAdapter { picked.add(it.name) }.models = reasons
        val rows = list.rows().map { ItemReportReasonBinding.bind(it) }
        assertEquals(listOf("广告", "辱骂", "色情"), rows.map { it.tvName.text.toString() })

        // Clicks the second row's icon, then the third row's after a pause. The rows are read
        // again after the first click because it may rebind the list.
        rows[1].ivSelect.performClick()
        Thread.sleep(600) // the row click ignores a second click within 500 ms
        list.rows()[2].findViewById<View>(R.id.iv_select)!!.performClick()

        // Both clicks reached the callback, but only the last choice stays checked in the models
        // and selected on screen.
        assertEquals(listOf("辱骂", "色情"), picked)
        assertEquals(listOf(false, false, true), reasons.map { it.checked })
        assertTrue(ItemReportReasonBinding.bind(list.rows()[2]).ivSelect.isSelected)
        assertFalse(ItemReportReasonBinding.bind(list.rows()[1]).ivSelect.isSelected)
    }

    /**
     * Saves a user with the given coin balance, opens the audio call tip and taps the given
     * button. It returns the seconds passed to sureCall and the count of recharge calls, and the
     * dialog must be closed either way.
     */
    private fun callTip(coins: String, button: Int): Pair<List<Int>, Int> {
        UserManager.save(Gson().fromJson("""{"id":5,"nickname":"Ann","money":"$coins","token":"t"}""", LoginUser::class.java))
        val seconds = mutableListOf<Int>()
        var recharges = 0
        activity.showCallTipDialog(TUICallDefine.MediaType.Audio, sureCall = { seconds.add(it) }, rechargeCall = { recharges++ })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(button)!!.performClick()
        assertFalse(dialog.isShowing)
        return seconds to recharges
    }

    @Test
    fun callTipDialogCallsForAsLongAsTheCoinsLast() {
        // 2.50 coins count as two whole coins at 600 seconds each, so sureCall gets 1200 and there
        // is no recharge.
        assertEquals(listOf(2 * 600) to 0, callTip("2.50", R.id.btn_sure))
    }

    @Test
    fun callTipDialogSendsToRechargeWithoutAWholeCoin() {
        // With half a coin, the confirm button leads to recharge instead of a call. The recharge
        // button leads there even with 9 coins.
        assertEquals(emptyList<Int>() to 1, callTip("0.50", R.id.btn_sure))
        assertEquals(emptyList<Int>() to 1, callTip("9.00", R.id.btn_recharge))
    }
}
