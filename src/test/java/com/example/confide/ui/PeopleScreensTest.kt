/*
 * Exercises the profile, circle, user-card, pay-to-DM, city-picker and nearby-feed screens through
 * Robolectric. It builds on ScreenTest, which supplies the backend, login, user creation, the
 * current user me, waitUntil and idle. Tests seed users and posts straight into the backend and
 * open activities with intents or inside MainActivity. They poll until the lists or dialogs show,
 * then check both the screen and the backend's stored user maps. Dialogs are read through
 * ShadowDialog: tip() reads the latest shown dialog's message, and clickDialogButton taps a view
 * in the latest dialog. Some tests sleep and idle so a load started on opening lands before the
 * next step.
 */
package com.example.confide.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.example.confide.R
import com.example.confide.im.C2CChatActivity
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.activity.SelectCityActivity
import com.example.confide.ui.activity.mood.HomePageActivity
import com.example.confide.ui.activity.mood.LookFriendActivity
import com.example.confide.ui.activity.mood.LookReleaseActivity
import com.example.confide.ui.activity.mood.LookUserActivity
import com.example.confide.ui.fragment.HomeFragment
import com.pelsafen.api.CityEntity
import com.pelsafen.api.DynBean
import com.pelsafen.api.LoginUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Profiles, the circle, user cards, pay-to-DM, the city picker and the nearby feed, through their screens. */
@RunWith(RobolectricTestRunner::class)
class PeopleScreensTest : ScreenTest() {

    /**
     * Looks in the most recent dialog whether or not it is still showing.
     */
    private fun clickDialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** The message of the tip dialog on top, "" if none shows. */
    private fun tip(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.pelsafen.base.R.id.tv_content)?.text?.toString() ?: ""

    @Test
    fun aProfilePageShowsThatUsersPosts() {
        login()
        val author = user("作者")
        // Two posts by different users; the profile must list only the author's.
        backend.dyn.post(author, 1, "他的第一条动态", "", "上海", "", "")
        backend.dyn.post(user("别人"), 1, "别人的动态", "", "上海", "", "")
        // The profile is opened for author by putting the user id in the ID extra.
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("ID", author)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the posts") { list.models.orEmpty().isNotEmpty() }
        assertEquals(listOf("他的第一条动态"), list.models!!.map { (it as DynBean).content })
        assertEquals("作者", activity.findViewById<TextView>(R.id.tv_user_name).text)
    }

    @Test
    fun theCircleListsTheUsersTheServerHolds() {
        login()
        // user returns an id; the nicknames are read from the stored maps, so the check does not
        // depend on how user names them.
        val names = listOf(user("小红"), user("小明")).map { backend.store.users[it]!!["nickname"] }
        val activity = Robolectric.buildActivity(LookFriendActivity::class.java).setup().get()
        // Picks the circle's tab fragment whose type is 1, the online list.
        val online = activity.supportFragmentManager.fragments.first { it is LookFriendActivity.TabFragment && it.type == "1" }
        val list = online.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the online users") { list.models.orEmpty().isNotEmpty() }
        assertTrue(list.models!!.map { (it as LoginUser).nickname }.containsAll(names))
    }

    @Test
    fun sayingHiToNewUsersGreetsThemThenWaitsTheInterval() {
        login()
        val fresh = user("新来的")
        val circle = Robolectric.buildActivity(LookFriendActivity::class.java).setup().get()
        circle.findViewById<View>(R.id.tv_greeting).performClick()
        // Tapping greet first asks for confirmation in a tip dialog.
        waitUntil("the question") { tip() == "是否向多个新注册用户打招呼？" }
        clickDialogButton(com.pelsafen.base.R.id.sure_btn)
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast()?.startsWith("已向") == true }
        // Each greeting is kept as a sender id and a receiver id; one must link me to the fresh
        // user.
        assertTrue(backend.people.greetings.any { it[0] == me.id && it[1] == fresh })
        circle.findViewById<View>(R.id.tv_greeting).performClick()
        // A second tap right away shows the waiting tip instead.
        waitUntil("the wait") { tip().startsWith("距上次打招呼不足") }
    }

    /**
     * Grants fine location to the application under test.
     */
    private fun grantLocation() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    @Test
    fun aPublishedCardOnceApprovedShowsWhenOthersBrowse() {
        login()
        val author = me.id
        grantLocation()
        val release = Robolectric.buildActivity(LookReleaseActivity::class.java).setup().get()
        Thread.sleep(300); idle() // the page first loads one's own card text (none yet) into the input
        release.binding.tvLocation.performClick()
        // The location field starts SelectCityActivity for a result; a Beijing CityEntity is then
        // delivered to the release screen as if it had been picked.
        val picker = shadowOf(release).nextStartedActivityForResult
        assertEquals(SelectCityActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("CityEntity", CityEntity("110100", "北京", "B", "B", "beijing")))
        val text = "我喜欢旅行和读书，周末常去爬山，希望认识志同道合的朋友一起聊天，也愿意倾听你的故事。"
        release.binding.editextContent.setText(text)
        release.findViewById<View>(R.id.tv_release).performClick()
        // Sending finishes the screen, and the author's stored introduce_status is then 4.
        waitUntil("the card sent") { release.isFinishing }
        assertEquals(4, backend.store.users[author]!!["introduce_status"])

        // Each login() switches the current user: first a reviewer, then a plain browser.
        login()
        backend.store.users[me.id]!!["type"] = 4 // an auditor
        val card = Intent().putExtra("ID", author) // opened from the author's post, that card comes first
        val audit = Robolectric.buildActivity(LookUserActivity::class.java, card).setup().get()
        waitUntil("the card to audit") { audit.findViewById<TextView>(R.id.introContent).text == text }
        // For this user, the message button on the card approves it, and introduce_status moves to
        // 2.
        audit.findViewById<View>(R.id.messageButton).performClick()
        waitUntil("the approval") { backend.store.users[author]!!["introduce_status"] == 2 }

        login()
        // A third user, with the same ID extra, sees the approved card with its text and the
        // Beijing location.
        val browse = Robolectric.buildActivity(LookUserActivity::class.java, card).setup().get()
        waitUntil("the card") { browse.findViewById<TextView>(R.id.introContent).text == text }
        assertEquals("北京", browse.findViewById<TextView>(R.id.userLocation).text)
    }

    @Test
    fun theNearbyFeedReportsTheLocationAndListsNearPostsFirst() {
        login()
        val author = user("附近的人")
        // Two posts by one author: one at the location set below, and one far away and posted
        // later.
        backend.dyn.post(author, 1, "就在附近的动态", "", "上海", "31.2310", "121.4740")
        backend.dyn.post(author, 1, "很远的动态", "", "北京", "39.9042", "116.4074")
        grantLocation()
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // The last known GPS location sits beside the near post, at 31.23, 121.47.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis()
        })
        // the nearby tab locates once per process (a static map); earlier tests in this JVM may have used that up
        (HomeFragment.TabFragment::class.java.getDeclaredField("fragmentInitMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity tags its tab fragments; tab0 is the home fragment.
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        // Page 1 of home's pager is the tab of type 2, the nearby feed.
        home.binding.viewPager.currentItem = 1
        val nearby = home.childFragmentManager.fragments.first { it is HomeFragment.TabFragment && it.type == "2" }
        val list = nearby.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the nearby posts") { list.models.orEmpty().isNotEmpty() }
        val posts = list.models!!.map { (it as DynBean).content }
        // indexOf returns -1 for a missing near post, which falls outside 0 until the far index,
        // so a missing post fails the check as well.
        assertTrue(posts.indexOf("就在附近的动态") in 0 until posts.indexOf("很远的动态")) // the newer, far one comes later
        // The location is also reported to the backend and stored as the strings 31.23 and 121.47.
        waitUntil("the location reported") { backend.store.users[me.id]!!["lat"] == "31.23" }
        assertEquals("121.47", backend.store.users[me.id]!!["lng"])
    }

    @Test
    fun theHomeAndCircleTabsKeepTheirFeedsWhenTheScreenIsRecreated() {
        login()
        // recreate() tears the activity down and rebuilds it, so the fragments checked below are
        // the restored ones.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding.viewPager.currentItem = 1
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its
        // fragments; the restored page 1 must still be of type 2.
        val nearby = home.childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:1")
        assertEquals("2", (nearby as HomeFragment.TabFragment).type)

        val circle = Robolectric.buildActivity(LookFriendActivity::class.java).setup().recreate().get()
        circle.binding.viewPager.currentItem = 1
        val people = circle.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:1")
        assertEquals("2", (people as LookFriendActivity.TabFragment).type)
    }

    @Test
    fun browsingCardsWithoutAnApprovedCardLeadsToPublishingOneAndThatNeedsALocation() {
        login()
        val browse = Robolectric.buildActivity(LookUserActivity::class.java).setup().get()
        val name = browse.findViewById<TextView>(R.id.userName)
        // Either there are no cards, shown as a tip, or the name has moved off its layout
        // placeholder.
        waitUntil("the cards") { tip() == "暂无更多用户" || name.text != "user name" }
        Thread.sleep(300); idle() // and one's own card status, loaded alongside
        // Refreshing without an approved card of one's own prompts the user to complete the
        // profile.
        browse.findViewById<View>(R.id.refreshButton).performClick()
        waitUntil("the tip") { tip() == "信息未完善，请先完善个人信息！" }
        clickDialogButton(com.pelsafen.base.R.id.sure_btn)
        // Confirming starts LookReleaseActivity for a result; the same intent opens it below.
        val next = shadowOf(browse).nextStartedActivityForResult
        assertEquals(LookReleaseActivity::class.java.name, next.intent.component!!.className)

        val release = Robolectric.buildActivity(LookReleaseActivity::class.java, next.intent).setup().get()
        release.binding.editextContent.setText("我喜欢旅行和读书，周末常去爬山，希望认识志同道合的朋友一起聊天。")
        release.findViewById<View>(R.id.tv_release).performClick()
        // Sending without a picked location is refused with a tip, and the stored introduce_status
        // stays 1.
        waitUntil("the refusal") { tip() == "请选择定位信息，如果无法定位，请手动选择。" }
        assertEquals(1, backend.store.users[me.id]!!["introduce_status"])
    }

    @Test
    fun payToDmWithCoinsSpendsThemAndOpensTheChat() {
        // Starts with 15.00 coins; opening the chat costs 10, leaving 5.00.
        login(money = "15.00")
        val other = user("对方")
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("ID", other)).setup().get()
        waitUntil("the profile") { activity.findViewById<TextView>(R.id.tv_user_name).text == "对方" }
        activity.findViewById<View>(R.id.tv_chat_button).performClick()
        waitUntil("the price tip") { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickDialogButton(com.pelsafen.base.R.id.sure_btn)
        // Paying opens C2CChatActivity.
        waitUntil("the chat") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(C2CChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("5.00", backend.store.users[me.id]!!["money"])
    }

    @Test
    fun payToDmWithoutCoinsOpensTheRecharge() {
        // With the default login money, confirming the price tip opens the recharge dialog instead
        // of a chat.
        login()
        val other = user("对方")
        val activity = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("ID", other)).setup().get()
        waitUntil("the profile") { activity.findViewById<TextView>(R.id.tv_user_name).text == "对方" }
        activity.findViewById<View>(R.id.tv_chat_button).performClick()
        waitUntil("the price tip") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val tip = ShadowDialog.getLatestDialog()
        clickDialogButton(com.pelsafen.base.R.id.sure_btn)
        // Any showing dialog that holds layout_recharge counts, and no activity may have been
        // started.
        waitUntil("the recharge") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.layout_recharge) != null } }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theCityPickerReturnsThePickedCity() {
        login()
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The first CityEntity model named 北京.
        val at = list.models!!.indexOfFirst { it is CityEntity && it.name == "北京" }
        // Scrolls so the row gets a view holder before the tap.
        list.scrollToPosition(at)
        waitUntil("the row") { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        // Tapping a row finishes with RESULT_OK and puts the picked CityEntity in the CityEntity
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("北京", shadowOf(activity).resultIntent.getParcelableExtra<CityEntity>("CityEntity")!!.name)
    }
}
