package com.example.confide.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.example.confide.R
import com.example.confide.im.C2CChatActivity
import com.example.confide.ui.activity.SelectCityActivity
import com.example.confide.ui.activity.mood.HomePageActivity
import com.example.confide.ui.activity.mood.LookFriendActivity
import com.example.confide.ui.activity.mood.LookReleaseActivity
import com.example.confide.ui.activity.mood.LookUserActivity
import com.pelsafen.api.CityEntity
import com.pelsafen.api.DynBean
import com.pelsafen.api.LoginUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Profiles, the circle, user cards, pay-to-DM and the city picker, through their screens. */
@RunWith(RobolectricTestRunner::class)
class PeopleScreensTest : ScreenTest() {

    private fun clickDialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** The message of the tip dialog on top, "" if none shows. */
    private fun tip(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.pelsafen.base.R.id.tv_content)?.text?.toString() ?: ""

    @Test
    fun aProfilePageShowsThatUsersPosts() {
        login()
        val author = user("作者")
        backend.dyn.post(author, 1, "他的第一条动态", "", "上海", "", "")
        backend.dyn.post(user("别人"), 1, "别人的动态", "", "上海", "", "")
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("ID", author)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the posts") { list.models.orEmpty().isNotEmpty() }
        assertEquals(listOf("他的第一条动态"), list.models!!.map { (it as DynBean).content })
        assertEquals("作者", activity.findViewById<TextView>(R.id.tv_user_name).text)
    }

    @Test
    fun theCircleListsTheUsersTheServerHolds() {
        login()
        val names = listOf(user("小红"), user("小明")).map { backend.store.users[it]!!["nickname"] }
        val activity = Robolectric.buildActivity(LookFriendActivity::class.java).setup().get()
        val online = activity.supportFragmentManager.fragments.first { it is LookFriendActivity.TabFragment && it.type == "1" }
        val list = online.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the online users") { list.models.orEmpty().isNotEmpty() }
        assertTrue(list.models!!.map { (it as LoginUser).nickname }.containsAll(names))
    }

    @Test
    fun browsingCardsWithoutAnApprovedCardLeadsToPublishingOneAndThatNeedsALocation() {
        login()
        val browse = Robolectric.buildActivity(LookUserActivity::class.java).setup().get()
        val name = browse.findViewById<TextView>(R.id.userName)
        waitUntil("the cards") { tip() == "暂无更多用户" || name.text != "user name" }
        browse.findViewById<View>(R.id.refreshButton).performClick()
        waitUntil("the tip") { tip() == "信息未完善，请先完善个人信息！" }
        clickDialogButton(com.pelsafen.base.R.id.sure_btn)
        val next = shadowOf(browse).nextStartedActivityForResult
        assertEquals(LookReleaseActivity::class.java.name, next.intent.component!!.className)

        val release = Robolectric.buildActivity(LookReleaseActivity::class.java, next.intent).setup().get()
        release.binding.editextContent.setText("我喜欢旅行和读书，周末常去爬山，希望认识志同道合的朋友一起聊天。")
        release.findViewById<View>(R.id.tv_release).performClick()
        waitUntil("the refusal") { tip() == "请选择定位信息，如果无法定位，请手动选择。" }
        assertEquals(1, backend.store.users[me.id]!!["introduce_status"])
    }

    @Test
    fun payToDmWithCoinsSpendsThemAndOpensTheChat() {
        login(money = "15.00")
        val other = user("对方")
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("ID", other)).setup().get()
        waitUntil("the profile") { activity.findViewById<TextView>(R.id.tv_user_name).text == "对方" }
        activity.findViewById<View>(R.id.tv_chat_button).performClick()
        waitUntil("the price tip") { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickDialogButton(com.pelsafen.base.R.id.sure_btn)
        waitUntil("the chat") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(C2CChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("5.00", backend.store.users[me.id]!!["money"])
    }

    @Test
    fun payToDmWithoutCoinsOpensTheRecharge() {
        login()
        val other = user("对方")
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("ID", other)).setup().get()
        waitUntil("the profile") { activity.findViewById<TextView>(R.id.tv_user_name).text == "对方" }
        activity.findViewById<View>(R.id.tv_chat_button).performClick()
        waitUntil("the price tip") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val tip = ShadowDialog.getLatestDialog()
        clickDialogButton(com.pelsafen.base.R.id.sure_btn)
        waitUntil("the recharge") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.layout_recharge) != null } }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theCityPickerReturnsThePickedCity() {
        login()
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val at = list.models!!.indexOfFirst { it is CityEntity && it.name == "北京" }
        list.scrollToPosition(at)
        waitUntil("the row") { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("北京", shadowOf(activity).resultIntent.getParcelableExtra<CityEntity>("CityEntity")!!.name)
    }
}
