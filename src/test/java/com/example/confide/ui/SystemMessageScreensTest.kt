/*
 * Checks the system-message flow end to end: one user posts, another comments through the API
 * helpers, and the author then opens SystemMessageActivity. Each login switches the account that
 * API calls act for, so the order of login calls decides who posts, who comments and who reads.
 * The test taps the single message, checks the intent to StateDetailsActivity and the unread dot,
 * then adds a second comment and resumes the screen to see the list grow.
 */
package com.example.confide.ui

import android.view.View
import com.example.confide.databinding.ItemSystemMessageBinding
import com.example.confide.server.MockBackend
import com.example.confide.ui.activity.message.SystemMessageActivity
import com.example.confide.ui.activity.mood.StateDetailsActivity
import com.pelsafen.api.addDyn
import com.pelsafen.api.dynAddComment
import com.pelsafen.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A system message about a comment on one's post leads to that post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SystemMessageScreensTest {
    @Test
    fun aCommentMessageOpensThePostAndIsReadAfter() {
        val backend = MockBackend.shared()
        // The author is kept so the test can log back in later by the author's mobile.
        val author = login(backend)
        val post = runBlocking { addDyn(1, "今天心情不太好，想找个人说说话，有没有人愿意听我讲一讲最近发生的事情", "上海") }.data!!.toInt()
        // Logging in again here, before switching back to the author, makes the comment come from
        // another account than the post.
        login(backend)
        runBlocking { dynAddComment(post, "抱抱你") }
        login(backend, author.mobile)

        val controller = Robolectric.buildActivity(SystemMessageActivity::class.java).setup()
        val screen = controller.get()
        // The list loads asynchronously, so the test polls until exactly one message is there.
        waitFor("the messages") { screen.recyclerView.adapter?.itemCount == 1 }
        val item = ItemSystemMessageBinding.bind(screen.recyclerView.item(0))
        assertEquals(View.VISIBLE, item.messageUnread.visibility)
        item.layoutSystemMessage.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(StateDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(post, opened.getIntExtra("ID", 0))
        // The commentIds extra must equal the backend's comment count as a string. With one
        // comment stored, that is "1".
        assertEquals(backend.dyn.comments.size.toString(), opened.getStringExtra("commentIds"))
        // The row is bound again after the tap, and the unread dot must now be gone.
        assertEquals(View.GONE, ItemSystemMessageBinding.bind(screen.recyclerView.item(0)).messageUnread.visibility)

        login(backend)
        runBlocking { dynAddComment(post, "我也是") }
        login(backend, author.mobile)
        controller.pause().resume() // back from the post: the list is loaded afresh
        waitFor("the new message") { screen.recyclerView.adapter?.itemCount == 2 }
    }
}
