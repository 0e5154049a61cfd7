/*
 * Covers the Mine-tab record screens and youth mode against the mock backend: blacklist, feedback
 * with its record list, comment records, invitation records with sharing, and the wallet lock.
 * Tests log users in through the shared login helper. They set up data either through the app's
 * API functions under runBlocking or by driving a screen. Then they open the record activity and
 * bind its first row with that row's view-binding class to read the shown text. Activities started
 * by a click are read from the Robolectric shadow, and waitFor polls for the asynchronous loads.
 */
package com.example.confide.ui

import android.content.Intent
import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.SPUtils
import com.example.confide.R
import com.example.confide.databinding.DialogShowRechargeBinding
import com.example.confide.databinding.ItemBlacklistBinding
import com.example.confide.databinding.ItemCommentRecordBinding
import com.example.confide.databinding.ItemFeedbackRecordBinding
import com.example.confide.databinding.ItemShareRecordBinding
import com.example.confide.server.MockBackend
import com.example.confide.ui.activity.mine.BlackListActivity
import com.example.confide.ui.activity.mine.CommentRecordActivity
import com.example.confide.ui.activity.mine.FeedbackActivity
import com.example.confide.ui.activity.mine.FeedbackRecordActivity
import com.example.confide.ui.activity.mine.InvitationActivity
import com.example.confide.ui.activity.mine.MineBalanceActivity
import com.example.confide.ui.activity.mine.ThemeSettingsActivity
import com.example.confide.ui.activity.mine.YoungModeActivity
import com.example.confide.ui.activity.mine.YoungModePswdActivity
import com.example.confide.ui.activity.mood.StateDetailsActivity
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.addDyn
import com.pelsafen.api.blacklist
import com.pelsafen.api.changeBlacklist
import com.pelsafen.api.dynAddComment
import com.pelsafen.base.BaseApplication
import com.pelsafen.utils.SPUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Invitations, blacklist, feedback and its records, my comments, youth mode locking the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineRecordsScreensTest {
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
    }

    @Test
    fun aBlockedUserIsListedAndUnblocked() {
        // The first login is the user to block; the second becomes the current user, who does the
        // blocking.
        val other = login(backend)
        login(backend)
        // Blocking goes through the API call, so only the list screen is under test.
        runBlocking { changeBlacklist(other.id.toString()) }
        val list = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        waitFor("the blacklist") { list.recyclerView.adapter?.itemCount == 1 }
        val item = ItemBlacklistBinding.bind(list.recyclerView.item(0))
        assertEquals("ID：${other.id}", item.tvUserId.text.toString())
        item.tvRemove.performClick()
        // Removing the row empties the list.
        waitFor("the unblocking") { list.recyclerView.adapter?.itemCount == 0 }
        // As the API shows, page 1 of the blacklist then reports a total of 0, so the block is
        // gone on the backend too.
        assertEquals(0, runBlocking { blacklist(1) }.data!!.total)
    }

    @Test
    fun sentFeedbackIsInTheRecords() {
        login(backend)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.binding.editContent.setText("夜间模式下图标看不清")
        feedback.binding.tvSubmit.performClick()
        // Submitting feedback opens the feedback record screen, which must list the text just
        // sent.
        val records = waitForNext(feedback)
        waitFor("the records") { records.recyclerView.adapter?.itemCount == 1 }
        val item = ItemFeedbackRecordBinding.bind(records.recyclerView.item(0))
        assertEquals("夜间模式下图标看不清", item.tvContent.text.toString())
    }

    @Test
    fun myCommentIsInTheRecordsAndOpensItsPost() {
        login(backend)
        // The first user posts; the id comes back as data and is turned into an Int for the intent
        // extra check.
        val post = runBlocking { addDyn(1, "今天加班到很晚，回家路上看到了很美的月亮", "杭州") }.data!!.toInt()
        // A second login comments on that post, so the record screen belongs to the commenter.
        login(backend)
        runBlocking { dynAddComment(post, "辛苦了") }
        val records = Robolectric.buildActivity(CommentRecordActivity::class.java).setup().get()
        waitFor("the comments") { records.recyclerView.adapter?.itemCount == 1 }
        val item = ItemCommentRecordBinding.bind(records.recyclerView.item(0))
        assertEquals("今天加班到很晚，回家路上看到了很美的月亮", item.tvDynContent.text.toString())
        // Tapping the comment opens StateDetailsActivity with the post id as the ID extra.
        item.tvContent.performClick()
        val opened = shadowOf(records).nextStartedActivity
        assertEquals(StateDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(post, opened.getIntExtra("ID", 0))
    }

    @Test
    fun anInviteeIsInTheInvitersRecordsAndTheInviteLinkIsShared() {
        val inviter = login(backend)
        SPUtils.getInstance().put("share_uid", inviter.id.toString()) // as SplashActivity keeps the install's referral
        // The invitee logs in while share_uid holds the inviter's id, which links the two on the
        // backend.
        val invitee = login(backend)
        // Cleared so that later logins are not linked to the inviter.
        SPUtils.getInstance().remove("share_uid")
        // Back to the inviter, whose invitation page lists the invitee.
        login(backend, inviter.mobile)
        val page = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        waitFor("the records") { page.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(invitee.id.toString(), ItemShareRecordBinding.bind(page.binding.recyclerView.item(0)).tvUserId.text.toString())

        // Registers com.tencent.mm as installed; the test then waits until the WeChat entry has a
        // click listener before tapping it.
        shadowOf(page.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        page.binding.tvQrCode.performClick()
        waitFor("the share links") { dialogView(R.id.tv_wechat).hasOnClickListeners() }
        dialogView(R.id.tv_wechat).performClick()
        val sent = shadowOf(page).nextStartedActivity
        assertEquals("com.tencent.mm", sent.`package`)
        // The shared text ends with the inviter's referral parameter; for inviter 42 that is
        // share_uid=42.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("share_uid=${inviter.id}"))
    }

    /**
     * Polls until the feedback screen has started an activity, then builds that activity with the
     * next helper as a FeedbackRecordActivity.
     */
    private fun waitForNext(feedback: FeedbackActivity): FeedbackRecordActivity {
        waitFor("the feedback answer") { org.robolectric.Shadows.shadowOf(feedback).peekNextStartedActivity() != null }
        return feedback.next(FeedbackRecordActivity::class.java)
    }

    @Test
    fun youthModeBlocksTheWallet() {
        login(backend)
        val mode = Robolectric.buildActivity(YoungModeActivity::class.java).setup().get()
        // Turning youth mode on leads to the password screen, where typing 1234 completes it.
        mode.binding.tvOpen.performClick()
        mode.next(YoungModePswdActivity::class.java).binding.codeInput.typeCode("1234")
        val wallet = Robolectric.buildActivity(MineBalanceActivity::class.java).setup().get()
        wallet.binding.tvRecharge.performClick()
        // The recharge dialog's layout_recharge view is bound to reach its confirm button.
        val dialog = DialogShowRechargeBinding.bind(ShadowDialog.getLatestDialog().findViewById(R.id.layout_recharge)!!)
        dialog.tvSure.performClick()
        assertEquals("青少年模式下不允许此操作", ShadowToast.getTextOfLatestToast())
        // Resets the stored youth-mode flag so the wallet is not locked for later tests.
        SPUtil["YOUNG_OPEN"] = 0
    }

    /** Types a code into the code input's hidden field, as the keyboard does. */
    private fun com.pelsafen.widget.InputVerifyCodeView.typeCode(code: String) =
        (getChildAt(1) as android.widget.EditText).setText(code)
}
