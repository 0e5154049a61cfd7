/*
 * Checks comment threading, post deletion, gifts, pay-to-DM, card browsing and nearby ordering
 * through the app's suspend api functions against the shared MockBackend. Each test logs in with
 * the imported login helper. It then seeds other users and posts straight into backend.store and
 * backend.dyn, so only the rule under test goes through the app's calls. Balances and review
 * states are set by writing the store's user maps directly. Each test uses its own mobile numbers
 * so users in the shared backend don't collide.
 */
package com.pelsafen.api

import com.example.confide.ui.login
import android.app.Application
import com.example.confide.server.MockBackend
import com.pelsafen.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules posts, gifts and pay-to-DM rest on, through the app's api functions against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PostsAndPeopleRulesTest {
    private lateinit var backend: MockBackend
    private lateinit var app: Application

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        app = RuntimeEnvironment.getApplication()
        InitNet.initNetHttp(app, "") // as MApplication.initConfig does at start
    }

    /**
     * Creates a user only in the backend's store and returns its id from the map; this user never
     * logs in.
     */
    private fun otherUser(mobile: String) = backend.store.newUser(mobile)["id"] as Int

    @Test
    fun repliesShowTwoUnderTheirCommentTheRestOnAskAndGoWithIt() = runBlocking {
        login(backend, "13700000001")
        val post = backend.dyn.post(otherUser("13700000002"), 1, "一条动态", "", "上海", "", "")["id"] as Int
        dynAddComment(post, "评论")
        val top = dynCommentList(post).data!!.data.single()
        // Three replies to the one top comment. The list is expected to carry only the first two
        // inline, with child_comment_count 3; the remaining reply 三 comes from
        // dynChildCommentList.
        listOf("一", "二", "三").forEach { dynAddComment(post, it, top.id) }
        val shown = dynCommentList(post).data!!.data.single()
        assertEquals(listOf("一", "二"), shown.child_comment.map { it.content })
        assertEquals(3, shown.child_comment_count)
        assertEquals(listOf("三"), dynChildCommentList(top.id, 3).data!!.data.map { it.content })
        // comment_count counts replies too: 1 top comment + 3 replies = 4.
        assertEquals(4, getDynInfo(post).data!!.comment_count)

        assertEquals(1, delDynComment(top.id).code)
        // Deleting the top comment takes its replies with it, so the count drops from 4 to 0, not
        // to 3.
        assertEquals(0, getDynInfo(post).data!!.comment_count)
    }

    @Test
    fun onlyTheAuthorDeletesAPost() = runBlocking {
        login(backend, "13700000003")
        val post = backend.dyn.post(otherUser("13700000004"), 2, "别人的动态", "", "北京", "", "")["id"] as Int
        // Deleting another author's post comes back with code 0, and the post is still listed
        // afterwards.
        assertEquals(0, delDyn(post).code)
        assertTrue(getDynList("1", 1).data!!.data.any { it.id == post })
    }

    @Test
    fun aGiftShortOfCoinsIsRefusedAndTakesNothing() = runBlocking {
        val me = login(backend, "13700000005")
        val author = otherUser("13700000006")
        val post = backend.dyn.post(author, 1, "动态", "", "杭州", "", "")["id"] as Int
        // The gift asked for costs 5 coins, 1 more than the 4.00 set here. The payment must be
        // refused, leaving the payer's money and the author's gift_money untouched.
        backend.store.users[me.id]!!["money"] = "4.00"
        val bean = giftPay(3, 1, post.toString(), 2) // 5 coins
        assertEquals(0, bean.code)
        assertEquals("余额不足", bean.msg)
        assertEquals("4.00", getUserInfo().data!!.money)
        assertEquals("0.00", backend.store.users[author]!!["gift_money"])
    }

    @Test
    fun payToDmUnlocksThePairOnce() = runBlocking {
        val me = login(backend, "13700000007")
        val other = otherUser("13700000008").toString()
        // Before any payment the pair is locked (status 0), and paying with the balance a new user
        // starts with is refused.
        assertEquals(0, getSiXinStatus(other).data!!.status)
        assertEquals(0, reduceMoneySiXin(other).code)
        backend.store.users[me.id]!!["money"] = "10.50"
        assertEquals(1, reduceMoneySiXin(other).code)
        assertEquals(1, getSiXinStatus(other).data!!.status)
        assertEquals(1, reduceMoneySiXin(other).code)
        // After both successful calls 0.50 of the 10.50 is expected to remain.
        assertEquals("0.50", getUserInfo().data!!.money)
    }

    @Test
    fun cardsAreBrowsedOnlyOnceApprovedAndTheAskedUserComesFirst() = runBlocking {
        login(backend, "13700000009")
        val pending = otherUser("13700000010")
        val approved = listOf(otherUser("13700000011"), otherUser("13700000012"))
        // The pending user gets introduce_status 4 and the approved ones 2; only the approved ones
        // may appear in getLookIndex.
        backend.store.users[pending]!!["introduce_status"] = 4
        approved.forEach { backend.store.users[it]!!["introduce_status"] = 2 }
        // Passing approved[1] as the second argument is expected to put that user first. The next
        // check passes approved[0] as the first argument and expects it left out.
        val ids = getLookIndex("", approved[1].toString()).data!!.data.map { it.id }
        assertEquals(approved[1], ids.first())
        assertFalse(pending in ids)
        assertFalse(approved[0] in getLookIndex(approved[0].toString(), "0").data!!.data.map { it.id })
        // auditAuthLook on the pending user is expected to be refused for this ordinary user.
        assertEquals("无审核权限", auditAuthLook(pending.toString(), 2).msg)
    }

    @Test
    fun nearbyPostsComeNearestFirst() = runBlocking {
        login(backend, "13700000013")
        val author = otherUser("13700000014")
        // The query point lists 121.48 before 31.22, the reverse order of the posts' 31.23 and
        // 121.47, and lies next to the second post, so that post must rank ahead.
        val far = backend.dyn.post(author, 1, "远", "", "广州", "23.13", "113.26")["id"] as Int
        val near = backend.dyn.post(author, 1, "近", "", "上海", "31.23", "121.47")["id"] as Int
        val list = getDynList("2", 1, "121.48", "31.22").data!!.data.map { it.id }
        assertTrue(list.indexOf(near) < list.indexOf(far))
    }
}
