/*
 * Drives the post screens under Robolectric against the shared mock backend and checks both what
 * the screens show and what the backend stored. Each test logs a fresh user in, seeds posts,
 * comments or other users straight into backend.dyn and backend.store, builds the activity, then
 * taps views and calls waitUntil, which idles the main looper until the network answers have been
 * shown. The dialog helpers pick the newest showing dialog that holds a given view id, so taps
 * reach the prompt, menu, input or gift dialog on top. Some tests swap a backend route for a
 * failing reply, then restore the saved handler and check that the screen recovers.
 */
package com.example.confide.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.example.confide.R
import com.example.confide.server.MockBackend
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.activity.mood.StateDetailsActivity
import com.example.confide.ui.activity.mood.StateReleaseActivity
import com.example.confide.ui.activity.mood.StateReleaseActivityUploadAlbumPhotosRequest
import com.example.confide.ui.activity.BannerDetailsActivity
import com.example.confide.ui.activity.NoticeDetailsActivity
import com.example.confide.ui.fragment.HomeFragment
import com.drake.net.utils.scopeNetLife
import com.pelsafen.api.CityEntity
import com.pelsafen.api.DynBean
import com.pelsafen.api.DynComment
import com.pelsafen.api.PicAddData
import com.pelsafen.api.dynAddComment
import com.pelsafen.api.dynCommentList
import com.pelsafen.api.getSystemList
import com.ypx.imagepicker.bean.ImageItem
import java.io.File
import com.example.confide.utils.CommonUtils
import com.pelsafen.api.indexData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.constant.RefreshState

/** The feed with its notices and banners, publishing, post details with comments, deleting, gifts, through their screens. */
@RunWith(RobolectricTestRunner::class)
class PostsScreensTest : ScreenTest() {

    /**
     * Searches the shown dialogs from the end of the list and skips dismissed ones and those
     * without the view. It returns null when none matches, which the waitUntil conditions treat as
     * "not yet".
     */
    private fun dialogWith(id: Int): android.app.Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * Gives an empty string while no dialog with the tip text is showing, so startsWith and
     * equality checks simply stay false until the tip appears.
     */
    private fun tip(): String = dialogWith(com.pelsafen.base.R.id.tv_content)
        ?.findViewById<TextView>(com.pelsafen.base.R.id.tv_content)?.text?.toString() ?: ""

    /**
     * The post id goes in the "ID" extra. The helper returns once the list holds at least one
     * model, meaning the post has loaded; comment rows are waited for separately.
     */
    private fun details(post: Int) =
        Robolectric.buildActivity(StateDetailsActivity::class.java, Intent().putExtra("ID", post)).setup().get().also { a ->
            waitUntil("the post") { a.findViewById<RecyclerView>(R.id.recyclerView).models.orEmpty().isNotEmpty() }
        }

    /**
     * Reaches the home fragment by its "tab0" tag and, inside it, the TabFragment whose type is
     * "1". The cast or first() throws if either is missing.
     */
    private fun latestFeed(main: MainActivity): RecyclerView {
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        val tab = home.childFragmentManager.fragments.first { it is HomeFragment.TabFragment && it.type == "1" }
        return tab.requireView().findViewById(R.id.recyclerView)
    }

    @Test
    fun theFeedListsThePostsAndItsNextPage() {
        login()
        val author = user("写动态的人")
        // Twelve posts against a first page of ten, as the next wait expects: the first page holds
        // posts 12 down to 3, so posts 1 and 2 can only arrive with the next page.
        repeat(12) { backend.dyn.post(author, 1, "心情第${it + 1}条", "", "上海", "", "") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = latestFeed(main)
        val pages = feed.parent.parent as com.drake.brv.PageRefreshLayout
        waitUntil("the first page") { feed.models.orEmpty().size == 10 && pages.state == RefreshState.None }
        // The newest post comes first.
        assertEquals("心情第12条", (feed.models!![0] as DynBean).content)
        // route swaps the dynList handler for a 500 reply and returns the previous handler, which
        // is kept so it can be put back below.
        val dynList = backend.route("/api/Dyn/dynList", false) { MockBackend.Reply(500, 500, "服务器错误", null) }!!
        pages.autoLoadMore() // fails; the retry below asks for the same page again
        // Waits for both the failure toast and the idle refresh state, so the next autoLoadMore is
        // not dropped by a load that is still running.
        waitUntil("the failed page") { ShadowToast.getTextOfLatestToast()?.startsWith("加载失败") == true && pages.state == RefreshState.None }
        backend.route("/api/Dyn/dynList", false, dynList)
        pages.autoLoadMore()
        waitUntil("the next page") { feed.models.orEmpty().size > 10 }
        // The two oldest posts prove that the retried page was appended.
        assertTrue(feed.models!!.map { (it as DynBean).content }.containsAll(listOf("心情第1条", "心情第2条")))
    }

    @Test
    fun theHomeNoticeAndBannerOpenTheirDetails() {
        login()
        CommonUtils.setInitData(runBlocking { indexData() }.data) // as SplashActivity keeps it
        // visible() attaches the window so the bulletin and banner children get laid out and can
        // be clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val bulletin = main.findViewById<android.view.ViewGroup>(R.id.bulletin_view)
        waitUntil("the notices") { bulletin.childCount > 0 }
        bulletin.getChildAt(0).performClick()
        val notice = main.next(NoticeDetailsActivity::class.java)
        waitUntil("the notice") { notice.mainBinding.topBar.title.text == "平台公约" }
        assertTrue(shadowOf(notice.binding.webView).lastLoadDataWithBaseURL.data.contains("请友善发言"))

        val banner = main.findViewById<com.youth.banner.Banner<*, *>>(R.id.bannerLayout)
        // The banner's ViewPager2 holds a RecyclerView as its first child; the test reaches into
        // it to tap the page that is currently shown.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // The adapter can have items before the current page has a view holder, so both are waited
        // for.
        waitUntil("the banners") { (banner.adapter?.realCount ?: 0) > 0 && pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem) != null }
        pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
        val details = main.next(BannerDetailsActivity::class.java)
        // The banner is matched by the ID extra the details screen received, so the test does not
        // depend on which banner was current.
        val shown = backend.home.banners.first { it["id"] == details.intent.getIntExtra("ID", 0) }
        waitUntil("the banner") { details.mainBinding.topBar.title.text == shown["title"] }
        assertEquals(shown["content"], shadowOf(details.binding.webView).lastLoadDataWithBaseURL.data)
    }

    /**
     * Picks the first label once the labels have loaded and types the text, but does not publish.
     */
    private fun release(text: String): StateReleaseActivity {
        val activity = Robolectric.buildActivity(StateReleaseActivity::class.java).setup().get()
        waitUntil("the labels") { activity.findViewById<android.view.ViewGroup>(R.id.label_flow_layout).childCount > 0 }
        activity.findViewById<android.view.ViewGroup>(R.id.label_flow_layout).getChildAt(0).performClick()
        activity.binding.editextContent.setText(text)
        return activity
    }

    @Test
    fun publishingWithTwoPicturesPutsThePostOnTop() {
        login()
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = release("今天终于把拖了很久的事情做完了，心里轻松了很多，想和大家分享一下这份开心。")
        // Two temporary files of 64 bytes each, named pic1 and pic2 with a .png suffix, serve as
        // the picked photos.
        val photos = ArrayList((1..2).map { n ->
            ImageItem().apply { path = File.createTempFile("pic$n", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path }
        })
        // The image list's own models are handed to the upload request, so the uploaded pictures
        // can be counted on them.
        val list = activity.binding.recyclerViewImage.models as MutableList<PicAddData>
        val failed = java.util.concurrent.atomic.AtomicBoolean()
        // The first upload route replies 500 and raises the flag; its previous handler is kept for
        // restoring.
        val upload = backend.route("/api/Common/upload", false) { failed.set(true); MockBackend.Reply(500, 500, "上传失败", null) }!!
        // The same request runs twice: first against the failing route, then after the route is
        // restored.
        activity.scopeNetLife(block = StateReleaseActivityUploadAlbumPhotosRequest(activity, photos, list, 7))
        waitUntil("the failed upload to let go") { failed.get() && !activity.uploading } // else no picture can be added again
        backend.route("/api/Common/upload", false, upload)
        activity.scopeNetLife(block = StateReleaseActivityUploadAlbumPhotosRequest(activity, photos, list, 7))
        // Exactly two uploaded pictures show that the retry uploaded both.
        waitUntil("the uploads") { list.count { it.isUploaded } == 2 }
        activity.findViewById<View>(R.id.tv_location).performClick()
        // Tapping the location starts a picker for a result; the test answers it with a CityEntity
        // as if a city had been chosen.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("CityEntity", CityEntity("310100", "上海", "S", "sh", "shanghai")))
        activity.findViewById<View>(R.id.tv_release).performClick()
        // A successful publish finishes the screen, which is the signal used here.
        waitUntil("the post") { activity.isFinishing }
        val top = backend.dyn.posts.last()
        // The newest stored post keeps its images as one comma-joined string, so two pictures give
        // two parts.
        assertEquals(2, (top["images"] as String).split(",").size)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val feed = latestFeed(main)
        waitUntil("the feed") { feed.models.orEmpty().isNotEmpty() }
        // A newly built main screen lists the new post first.
        assertEquals(top["id"], (feed.models!![0] as DynBean).id)
    }

    @Test
    fun allowingTheLocationPromptAsksForThePermissionThenPlacesThePost() {
        login()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val gps = LocationManager.GPS_PROVIDER
        // Gives the shadow location service an enabled GPS provider and a last known fix at 31.23,
        // 121.47 stamped with the current time.
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(gps, true)
            setLastKnownLocation(gps, Location(gps).apply { latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis() })
        }
        val activity = Robolectric.buildActivity(StateReleaseActivity::class.java).setup().get()
        // Opening the publish screen without permission shows a prompt with a confirm button.
        waitUntil("the location prompt") { dialogWith(com.pelsafen.base.R.id.sure_btn) != null }
        dialogWith(com.pelsafen.base.R.id.sure_btn)!!.findViewById<View>(com.pelsafen.base.R.id.sure_btn).performClick()
        // The permission request that the confirm tap sent to the system.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        // Robolectric never answers permission requests by itself, so the test grants them and
        // delivers the result with every entry granted.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // The screen keeps latitude and longitude as strings.
        waitUntil("the place") { activity.latitude == "31.23" && activity.longitude == "121.47" }
    }

    @Test
    fun tooShortATextIsRefused() {
        login()
        // The post count before publishing; it must not change.
        val before = backend.dyn.posts.size
        val activity = release("太短了")
        activity.findViewById<View>(R.id.tv_release).performClick()
        waitUntil("the refusal") { tip().startsWith("为了能够更好的发展下去") }
        assertEquals(before, backend.dyn.posts.size)
    }

    @Test
    fun aCommentShowsInTheDetailsWithItsCount() {
        login()
        val post = backend.dyn.post(user("作者"), 1, "求安慰", "", "上海", "", "")["id"] as Int
        val activity = details(post)
        // The send button opens an input dialog rather than sending.
        activity.findViewById<View>(R.id.tv_send_common).performClick()
        waitUntil("the input") { dialogWith(R.id.edit_content) != null }
        val input = dialogWith(R.id.edit_content)!!
        input.findViewById<EditText>(R.id.edit_content).setText("抱抱你，会好起来的")
        input.findViewById<View>(R.id.tv_send).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the comment") { list.models.orEmpty().any { it is DynComment } }
        assertEquals("抱抱你，会好起来的", list.models!!.filterIsInstance<DynComment>().single().content)
        // The post row's comment count is refreshed along with the new comment row.
        assertEquals(1, list.models!!.filterIsInstance<DynBean>().single().comment_count)
    }

    @Test
    fun deletingOwnPostRemovesIt() {
        login()
        val post = backend.dyn.post(me.id, 2, "不想要了", "", "上海", "", "")["id"] as Int
        val activity = details(post)
        activity.findViewById<View>(R.id.iv_more_dot).performClick()
        waitUntil("the menu") { dialogWith(R.id.tv_delete) != null }
        dialogWith(R.id.tv_delete)!!.findViewById<View>(R.id.tv_delete).performClick()
        waitUntil("the confirm") { tip() == "确定要删除这条动态吗？" }
        dialogWith(com.pelsafen.base.R.id.sure_btn)!!.findViewById<View>(com.pelsafen.base.R.id.sure_btn).performClick()
        waitUntil("the post gone") { activity.isFinishing }
        // Posts are indexed by id minus one. A deleted post is only flagged, so the index stays
        // valid.
        assertTrue(backend.dyn.posts[post - 1]["deleted"] as Boolean)
    }

    /** The shown row of comment [id] in the details list. */
    private fun row(activity: StateDetailsActivity, id: Int): View {
        // Waits for the comment's model, then lays the list out through item(), because rows off
        // screen or not yet laid out have no view holder.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the comment row") { list.models.orEmpty().any { it is DynComment && it.id == id } }
        return list.item(list.models!!.indexOfFirst { it is DynComment && it.id == id })
    }

    /**
     * append keeps any text already in the input, such as an emoji put there by a tap, so send("")
     * just taps send.
     */
    private fun send(text: String) {
        waitUntil("the input") { dialogWith(R.id.edit_content) != null }
        dialogWith(R.id.edit_content)!!.findViewById<EditText>(R.id.edit_content).append(text)
        dialogWith(R.id.edit_content)!!.findViewById<View>(R.id.tv_send).performClick()
    }

    @Test
    fun aReplyShowsUnderTheCommentItAnswersAndTellsItsAuthor() {
        // The post belongs to a third user; its author plays no part in the reply.
        val post = backend.dyn.post(user("作者"), 1, "睡不着", "", "上海", "", "")["id"] as Int
        // The first login writes the comment; the second login, a new user, writes the reply, so
        // the reply answers someone else.
        val other = login()
        runBlocking { dynAddComment(post, "我也是") }
        val comment = backend.dyn.comments.last()["id"] as Int
        login()
        val activity = details(post)
        row(activity, comment).findViewById<View>(R.id.tv_common_huifu).performClick()
        send("一起数羊吧")
        val sub = { (row(activity, comment).findViewById<RecyclerView>(R.id.recyclerView_sub_common).adapter as? com.drake.brv.BindingAdapter)?.models.orEmpty() }
        waitUntil("the reply") { sub().isNotEmpty() }
        assertEquals("一起数羊吧", (sub().single() as DynComment).content)
        val reply = backend.dyn.comments.last()
        // parent_id is read through Number because its stored numeric type may differ from Int.
        assertEquals(comment, (reply["parent_id"] as Number).toInt())
        assertEquals(other.id, reply["to_user_id"])
        // Logs back in as the answered user with the same mobile, through the top-level login, to
        // read that user's messages.
        login(backend, other.mobile) // the one answered is told
        val told = runBlocking { getSystemList(1) }.data!!.data.first()
        // The newest message has type 2 and points at the post and at the reply.
        assertEquals(listOf(2, post, reply["id"]), listOf(told.type, told.bind_id, told.bind_id_sub))
    }

    @Test
    fun aSecondTapOnACommentsLikeTakesItBack() {
        login()
        val post = backend.dyn.post(user("作者"), 1, "考试过了", "", "上海", "", "")["id"] as Int
        runBlocking { dynAddComment(post, "恭喜") }
        val comment = backend.dyn.comments.last()["id"] as Int
        val row = row(details(post), comment)
        val count = row.findViewById<TextView>(R.id.tv_praise_num)
        row.findViewById<View>(R.id.iv_praise).performClick()
        waitUntil("the like") { count.text == "1" }
        assertTrue(row.findViewById<View>(R.id.iv_praise).isSelected)
        // Comment likes are stored as "userId:commentId".
        assertTrue(backend.dyn.commentLikes.contains("${me.id}:$comment"))
        Thread.sleep(500) // taps within 500 ms are ignored
        row.findViewById<View>(R.id.iv_praise).performClick()
        waitUntil("the unlike") { count.text == "0" }
        assertTrue(!backend.dyn.commentLikes.contains("${me.id}:$comment"))
    }

    @Test
    fun deletingOwnCommentRemovesIt() {
        login()
        val post = backend.dyn.post(user("作者"), 1, "失恋了", "", "上海", "", "")["id"] as Int
        runBlocking { dynAddComment(post, "说错话了") }
        val activity = details(post)
        row(activity, backend.dyn.comments.last()["id"] as Int).findViewById<View>(R.id.tv_common_delete).performClick()
        waitUntil("the confirm") { tip() == "确定要删除这条评论吗？" }
        dialogWith(com.pelsafen.base.R.id.sure_btn)!!.findViewById<View>(com.pelsafen.base.R.id.sure_btn).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the comment gone") { list.models.orEmpty().none { it is DynComment } }
        // The post row's count drops back to 0, and the server list is empty too.
        assertEquals(0, list.models!!.filterIsInstance<DynBean>().single().comment_count)
        assertTrue(runBlocking { dynCommentList(post) }.data!!.data.isEmpty())
    }

    @Test
    fun anEmojiFromThePanelIsSentAsAComment() {
        login()
        val post = backend.dyn.post(user("作者"), 1, "好累", "", "上海", "", "")["id"] as Int
        val activity = details(post)
        activity.findViewById<View>(R.id.iv_emoji).performClick()
        var emoji: TextView? = null
        // The emoji panel is a dialog whose ViewPager2's first page item is itself a RecyclerView
        // of emoji text views. Each round looks it up again until the first emoji view exists.
        waitUntil("the emojis") {
            val pages = dialogWith(R.id.bottom_emoji_view)?.findViewById<androidx.viewpager2.widget.ViewPager2>(com.pelsafen.base.R.id.view_pager)?.getChildAt(0) as RecyclerView?
            emoji = (pages?.findViewHolderForAdapterPosition(0)?.itemView as RecyclerView?)?.getChildAt(0) as TextView?
            emoji != null
        }
        emoji!!.performClick()
        send("")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the comment") { list.models.orEmpty().any { it is DynComment } }
        // The sent comment equals the tapped emoji, which shows that the tap put it into the
        // input.
        assertEquals(emoji!!.text.toString(), list.models!!.filterIsInstance<DynComment>().single().content)
    }

    /**
     * Opens the gift dialog, waits until the first gift row is laid out, selects it and taps give.
     */
    private fun giveFirstGift(activity: StateDetailsActivity) {
        activity.findViewById<View>(R.id.btn_menu1).performClick()
        waitUntil("the gifts") { dialogWith(R.id.gift_give)?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val shop = dialogWith(R.id.gift_give)!!
        shop.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.gift_list_layout).performClick()
        shop.findViewById<View>(R.id.gift_give).performClick()
    }

    @Test
    fun aGiftWithEnoughCoinsLowersTheBalance() {
        // Starts with 20.00 coins; balances are stored as strings with two decimals.
        login(money = "20.00")
        val author = user("作者")
        val activity = details(backend.dyn.post(author, 1, "今天生日", "", "上海", "", "")["id"] as Int)
        giveFirstGift(activity)
        // The give is asynchronous, so the test waits until the balance changes at all.
        waitUntil("the gift") { backend.store.users[me.id]!!["money"] != "20.00" }
        // The first gift costs 1.00: the giver goes from 20.00 to 19.00 and the author's gift
        // money becomes 1.00.
        assertEquals("19.00", backend.store.users[me.id]!!["money"])
        assertEquals("1.00", backend.store.users[author]!!["gift_money"])
    }

    @Test
    fun aGiftWithoutCoinsOpensTheRecharge() {
        // The default balance is 0.00, so giving leads to the low-balance tip, and confirming it
        // opens the recharge dialog.
        login()
        val activity = details(backend.dyn.post(user("作者"), 1, "今天生日", "", "上海", "", "")["id"] as Int)
        giveFirstGift(activity)
        waitUntil("the tip") { tip() == "当前余额不足，赶紧去充值吧~" }
        dialogWith(com.pelsafen.base.R.id.sure_btn)!!.findViewById<View>(com.pelsafen.base.R.id.sure_btn).performClick()
        waitUntil("the recharge") { dialogWith(R.id.layout_recharge) != null }
        // The balance is left untouched.
        assertEquals("0.00", backend.store.users[me.id]!!["money"])
    }
}
