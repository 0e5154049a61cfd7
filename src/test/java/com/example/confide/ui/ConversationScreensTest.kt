/*
 * Checks the Messages tab's conversation list against the IM layer that MApplication sets up over
 * the mock backend. The test logs in three users and sends IM text to two of them, so that two
 * conversations exist. It then hosts MessageFragment in a bare activity and drives pin and delete
 * through the row's long-press popup. After each step it polls, because IM callbacks and list
 * refreshes arrive asynchronously.
 */
package com.example.confide.ui

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.confide.MApplication
import com.example.confide.R
import com.example.confide.im.ConversationListAdapter
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.server.MockBackend
import com.example.confide.ui.fragment.MessageFragment
import com.pelsafen.base.BaseApplication
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The conversation list of the Messages tab, with pin and delete from the long-press menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MApplication::class)
class ConversationScreensTest {
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        // initConfig is called by hand before each test.
        MApplication.get().initConfig()
    }

    /**
     * Blocks until the send succeeds; onError never sets the flag, so a failed send ends only
     * through waitFor itself.
     */
    private fun sendText(to: Int, text: String) {
        val manager = V2TIMManager.getMessageManager()
        var sent = false
        manager.sendMessage(manager.createTextMessage(text), to.toString(), null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(message: V2TIMMessage) { sent = true }
            override fun onError(code: Int, desc: String?) {}
        })
        waitFor("the message to $to") { sent }
    }

    /**
     * Long-presses the row at position, waits for the application's latest popup window to show,
     * then taps the menu entry with id item inside it.
     */
    private fun menu(list: androidx.recyclerview.widget.RecyclerView, position: Int, item: Int) {
        list.item(position).performLongClick()
        waitFor("the menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<TextView>(item)!!.performClick()
    }

    @Test
    fun aConversationIsListedByNamePinnedToTheTopAndDeleted() {
        val bob = login(backend)
        val carol = login(backend)
        // Logged in last, me is the current user; IMSDKManger.login(null) then signs in to IM as
        // that user, as the wait below checks.
        val me = login(backend)
        IMSDKManger.login(null)
        waitFor("the IM login") { V2TIMManager.getInstance().loginUser == me.id.toString() }
        sendText(bob.id, "你好")
        // Spaces the two sends more than a second apart, so carol's conversation is newer and
        // sorts above bob's.
        Thread.sleep(1100)
        sendText(carol.id, "在吗")

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val messages = MessageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, messages).commitNow()
        val list = messages.binding.recyclerView
        val adapter = list.adapter as ConversationListAdapter
        // Three rows: the two conversations plus the row at position 0, which this test never
        // touches.
        waitFor("the conversations") { adapter.itemCount == 3 }
        assertEquals(carol.id.toString(), adapter.getItem(1).id)
        // carol never logged into IM here: her row shows the nickname that the backend imported into IM
        assertEquals(carol.nickname, adapter.getItem(1).title)

        // Pinning bob at position 2 moves him to position 1, above the newer carol.
        menu(list, 2, R.id.pop_conversation_top)
        waitFor("bob pinned on top") { adapter.getItem(1).id == bob.id.toString() }

        // Deleting needs the confirm dialog; afterwards carol is back at position 1 and the count
        // drops to 2.
        menu(list, 1, R.id.pop_conversation_delete)
        dialogView(com.pelsafen.base.R.id.sure_btn).performClick()
        waitFor("bob deleted") { adapter.itemCount == 2 }
        assertEquals(carol.id.toString(), adapter.getItem(1).id)
    }
}
