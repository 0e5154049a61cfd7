package com.example.confide.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.example.confide.MApplication
import com.example.confide.databinding.LayoutInputBinding
import com.example.confide.im.C2CChatActivity
import com.example.confide.server.MockBackend
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One-to-one chat (jobs 14-17) through C2CChatActivity, with the app's MApplication. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        MApplication.get().initConfig() // as SplashActivity does once the privacy terms are agreed
    }

    /** Opens the chat with [userId] as C2CChatActivity.launch does (IM login first). */
    private fun openChat(userId: Int): C2CChatActivity {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        C2CChatActivity.launch(from, userId.toString())
        ScreenRun.waitFor("the chat to be started") { shadowOf(from).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(C2CChatActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        ScreenRun.waitFor("the partner's profile") { chat.chatInfo.otherUserInfo != null }
        return chat
    }

    /** Types [text] into the input and taps send. */
    private fun send(chat: C2CChatActivity, text: String) {
        val input = DataBindingUtil.getBinding<LayoutInputBinding>(chat.binding.c2cChatView.inputLayout.getChildAt(0))!!
        input.inputEditText.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
        input.buttonSend.performClick()
        Thread.sleep(600) // the send button ignores taps within 500 ms
    }

    private fun history(userId: Int): List<String> {
        var texts: List<String>? = null
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId.toString(), 50, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { texts = list.mapNotNull { it.textElem?.text } }
                override fun onError(code: Int, desc: String?) {}
            })
        ScreenRun.waitFor("the history") { texts != null }
        return texts!!
    }

    private fun conversations(): List<String> {
        var ids: List<String>? = null
        V2TIMManager.getConversationManager().getConversationList(0, 100,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) { ids = result.conversationList.map { it.userID.orEmpty() } }
                override fun onError(code: Int, desc: String?) {}
            })
        ScreenRun.waitFor("the conversations") { ids != null }
        return ids!!
    }

    @Test
    fun aTextSentShowsInTheChatAndTheConversationList() {
        val other = ScreenRun.login(backend, "13633002001")
        ScreenRun.login(backend, "13633002002")
        val chat = openChat(other.id)
        send(chat, "你好，想和你聊聊")
        ScreenRun.waitFor("the text in the history") { history(other.id).contains("你好，想和你聊聊") }
        assertTrue(conversations().contains(other.id.toString()))
    }

    @Test
    fun aTextTheModerationRefusesIsNotSent() {
        val other = ScreenRun.login(backend, "13633002003")
        ScreenRun.login(backend, "13633002004")
        val chat = openChat(other.id)
        send(chat, "来赌博吗")
        send(chat, "今天天气不错")
        ScreenRun.waitFor("the allowed text in the history") { history(other.id).contains("今天天气不错") }
        assertEquals(listOf("今天天气不错"), history(other.id))
    }

    @Test
    fun theSixthMessageToAUserWhoNeverRepliedIsStopped() {
        val other = ScreenRun.login(backend, "13633002005")
        ScreenRun.login(backend, "13633002006")
        val chat = openChat(other.id)
        for (i in 1..6) send(chat, "第${i}条")
        ScreenRun.waitFor("five texts in the history") { history(other.id).size == 5 }
        assertTrue(history(other.id).none { it == "第6条" })
    }
}
