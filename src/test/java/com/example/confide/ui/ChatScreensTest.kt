/*
 * Robolectric tests of the one-to-one chat in C2CChatActivity, run on the app's MApplication and
 * the shared MockBackend. Each test logs in two fresh accounts; the second login is the sender.
 * The tests then act on the real chat views: they type and send, open message menus, start calls
 * and tap dialogs. Results are checked through the IM SDK's history and conversation list, the
 * backend store and routes, and the call engine. The helpers turn the SDK's callback APIs into
 * blocking lookups by waiting until the callback has filled a local variable. An SDK error leaves
 * the variable null, so the wait does not succeed.
 */
package com.example.confide.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.example.confide.MApplication
import com.example.confide.databinding.LayoutInputBinding
import com.example.confide.R
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.im.C2CChatActivity
import com.example.confide.im.SearchActivity
import com.example.confide.im.UserComplaintActivity
import com.example.confide.databinding.ItemReportRecordBinding
import com.example.confide.ui.activity.mine.ReportRecordActivity
import com.example.confide.im.bean.MessageReplyBean
import com.pelsafen.api.UserManager
import com.pelsafen.api.consultRemainNum
import com.pelsafen.api.orderList
import com.example.confide.server.ChatRoutes
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.pelsafen.extension.Tools
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.robolectric.RuntimeEnvironment
import com.example.confide.server.MockBackend
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One-to-one chat through C2CChatActivity, with the app's MApplication. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    /**
     * Set on every run from MockBackend.shared(), so each test uses new mobile numbers to avoid
     * clashing with users left by other tests.
     */
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        MApplication.get().initConfig() // as SplashActivity does once the privacy terms are agreed
    }

    /** Types [text] into the input and taps send. */
    private fun send(chat: C2CChatActivity, text: String) {
        // The input bar is the data-bound first child of inputLayout; the !! fails at once if that
        // layout is not bound.
        val input = DataBindingUtil.getBinding<LayoutInputBinding>(chat.binding.c2cChatView.inputLayout.getChildAt(0))!!
        input.inputEditText.setText(text)
        // The looper is run so that work posted on the main thread by the text change has happened
        // before the send tap.
        shadowOf(Looper.getMainLooper()).idle()
        input.buttonSend.performClick()
        Thread.sleep(600) // the send button ignores taps within 500 ms
    }

    private fun messages(userId: Int): List<V2TIMMessage> {
        // Stays null until onSuccess runs.
        var found: List<V2TIMMessage>? = null
        // Asks for up to 50 messages with no anchor message.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId.toString(), 50, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { found = list }
                override fun onError(code: Int, desc: String?) {}
            })
        ScreenRun.waitFor("the history") { found != null }
        return found!!
    }

    /**
     * Messages with no text element, such as revoked or non-text ones, are dropped, so the list
     * holds only text bodies in SDK order.
     */
    private fun history(userId: Int): List<String> = messages(userId).mapNotNull { it.textElem?.text }

    /** Long-presses the message row at [position] (0 is the list's header) and taps [action] in its menu. */
    private fun menu(chat: C2CChatActivity, position: Int, action: String) {
        val row = chat.binding.c2cChatView.messageLayout.item(position)
        row.findViewById<View>(R.id.msg_content_fl).performLongClick()
        // The long press opens a popup whose content is a row of TextViews. first() throws if no
        // entry's text equals action.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == action }.performClick()
    }

    private fun conversations(): List<String> {
        var ids: List<String>? = null
        V2TIMManager.getConversationManager().getConversationList(0, 100,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                // userID is null for non-C2C conversations and becomes "", so only user ids can
                // match.
                override fun onSuccess(result: V2TIMConversationResult) { ids = result.conversationList.map { it.userID.orEmpty() } }
                override fun onError(code: Int, desc: String?) {}
            })
        ScreenRun.waitFor("the conversations") { ids != null }
        return ids!!
    }

    @Test
    fun aTextSentShowsInTheChatAndTheConversationList() {
        val other = login(backend, "13633002001")
        login(backend, "13633002002")
        val chat = ScreenRun.openChat(other.id)
        send(chat, "你好，想和你聊聊")
        ScreenRun.waitFor("the text in the history") { history(other.id).contains("你好，想和你聊聊") }
        // A C2C conversation is keyed by the partner's user id as a string.
        assertTrue(conversations().contains(other.id.toString()))
    }

    @Test
    fun aTextTheModerationRefusesIsNotSent() {
        val other = login(backend, "13633002003")
        login(backend, "13633002004")
        val chat = ScreenRun.openChat(other.id)
        send(chat, "来赌博吗")
        // This text is sent after the refused one, so its arrival shows the refused one had its
        // chance to be stored.
        send(chat, "今天天气不错")
        ScreenRun.waitFor("the allowed text in the history") { history(other.id).contains("今天天气不错") }
        // The whole history is exactly the allowed text: the refused text never reached IM.
        assertEquals(listOf("今天天气不错"), history(other.id))
    }

    @Test
    fun theSixthMessageToAUserWhoNeverRepliedIsStopped() {
        val other = login(backend, "13633002005")
        login(backend, "13633002006")
        val chat = ScreenRun.openChat(other.id)
        // Example: messages 1 to 5 go through and the sixth, "第6条", is stopped, because the
        // partner never answered.
        for (i in 1..6) send(chat, "第${i}条")
        // Waiting for exactly 5 also fails if the sixth message slipped through.
        ScreenRun.waitFor("five texts in the history") { history(other.id).size == 5 }
        assertTrue(history(other.id).none { it == "第6条" })
    }

    @Test
    fun searchFindsASentMessage() {
        val other = login(backend, "13633002007")
        val me = login(backend, "13633002008")
        val chat = ScreenRun.openChat(other.id)
        send(chat, "周末去爬山吧")
        // The record file is named from the sender's id, then the partner's id. The search screen
        // is opened only once this file exists.
        val file = File(chat.filesDir, "${me.id}_${other.id}_chat_history.json")
        ScreenRun.waitFor("the chat record to be kept") { file.exists() }
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.binding.etSearch.setText("爬山")
        // Exactly one result for "爬山" (hiking), the one message sent above.
        assertEquals(1, search.binding.rvSearchResult.adapter!!.itemCount)
        // While there are results, the "no result" label stays hidden; a text that was never sent
        // shows it.
        assertEquals(View.GONE, search.binding.tvNoResult.visibility)
        search.binding.etSearch.setText("不存在的话")
        assertEquals(View.VISIBLE, search.binding.tvNoResult.visibility)
    }

    @Test
    fun aReportIsStoredAndListedInMyReports() {
        val other = login(backend, "13633002009")
        login(backend, "13633002010")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserComplaintActivity::class.java).putExtra("ID", other.id.toString())
        val page = Robolectric.buildActivity(UserComplaintActivity::class.java, intent).setup().visible().get()
        ScreenRun.waitFor("the reasons") { page.binding.reasonList.childCount > 0 }
        // Selects the first listed reason before typing the details.
        page.binding.reasonList.getChildAt(0).findViewById<View>(R.id.iv_select)!!.performClick()
        page.binding.editContent.setText("一直发骚扰消息")
        // The report is submitted only after the typed text has reached the page's etContentField.
        ScreenRun.waitFor("the text bound") { page.etContentField.get() == "一直发骚扰消息" }
        page.binding.tvSubmit.performClick()
        // The page closing is taken as the report being stored.
        ScreenRun.waitFor("the report page to close") { page.isFinishing }
        val records = Robolectric.buildActivity(ReportRecordActivity::class.java).setup().get()
        ScreenRun.waitFor("my reports") { records.recyclerView.adapter?.itemCount == 1 }
        // The one listed report carries the typed text.
        assertEquals("一直发骚扰消息", ItemReportRecordBinding.bind(records.recyclerView.item(0)).tvContent.text.toString())
    }

    /**
     * Runs the suspending orderList call to completion and returns the order list inside the
     * response; !! fails the test if either data layer is null.
     */
    private fun orders() = runBlocking { orderList(1, "", "") }.data!!.data

    /**
     * Looks only at the most recent dialog; null when no dialog or no such view.
     */
    private fun dialogView(id: Int): View? = ShadowDialog.getLatestDialog()?.findViewById(id)

    @Test
    fun aCallWithNoCoinsOffersARecharge() {
        val other = login(backend, "13633002011")
        login(backend, "13633002012")
        val chat = ScreenRun.openChat(other.id)
        chat.binding.c2cChatView.senCall(TUICallDefine.MediaType.Audio)
        ScreenRun.waitFor("the call tip") { dialogView(R.id.btn_sure) != null }
        dialogView(R.id.btn_sure)!!.performClick()
        ScreenRun.waitFor("the recharge dialog") { dialogView(R.id.layout_recharge) != null }
        // No call object means no call was placed.
        assertEquals(null, TUICallEngine.createInstance(chat).call)
    }

    @Test
    fun aCallIsPlacedToThePartnerForAsLongAsTheCoinsPay() {
        val other = login(backend, "13633002016")
        val me = login(backend, "13633002017")
        // With 2 coins the call limit is set to 2 × CALL_PRICE, which is checked below.
        ScreenRun.credit(backend, me, "2")
        val chat = ScreenRun.openChat(other.id)
        chat.binding.c2cChatView.senCall(TUICallDefine.MediaType.Video)
        ScreenRun.waitFor("the call tip") { dialogView(R.id.btn_sure) != null }
        dialogView(R.id.btn_sure)!!.performClick()
        val engine = TUICallEngine.createInstance(chat)
        ScreenRun.waitFor("the call") { engine.call != null }
        assertEquals(listOf(other.id.toString()), engine.call.calleeIdList)
        assertEquals(TUICallDefine.MediaType.Video, engine.call.mediaType)
        // The hang-up time scales with the balance, as 2 coins give Tools.CALL_PRICE * 2.
        assertEquals(Tools.CALL_PRICE * 2, CallManager.instance.callHangupTime)
        // Hanging up ends the call so the engine holds none for later tests.
        engine.hangup(null)
    }

    @Test
    fun aPackageBoughtByBalanceGivesConsultTimeAndWechatStaysUnpaid() {
        IMSDKManger.logout() // the last user logs out, as the app's logout does: this one's IM login joins the world channel
        val me = login(backend, "13633002013")
        ScreenRun.credit(backend, me, "100")
        // The consultant is found in the store by nickname; first() throws if no such user exists.
        val consultant = backend.store.users.values.first { it["nickname"] == "咨询师3" }["id"] as Int
        val chat = ScreenRun.openChat(consultant)
        chat.binding.c2cChatView.senCall(TUICallDefine.MediaType.Audio) // no consult time yet: offers a package
        ScreenRun.waitFor("the order tip") { dialogView(com.pelsafen.base.R.id.sure_btn) != null }
        dialogView(com.pelsafen.base.R.id.sure_btn)!!.performClick()
        ScreenRun.waitFor("the packages") { dialogView(R.id.iv_select_balance) != null }
        // Several dialogs may be shown; the last one still showing with a balance option is the
        // package dialog.
        val packages = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.iv_select_balance) != null }
        Thread.sleep(600) // taps within 500 ms of the last one are ignored
        packages.findViewById<View>(R.id.layout_wechat_pay)!!.performClick()
        Thread.sleep(600)
        packages.findViewById<View>(R.id.tv_sure)!!.performClick()
        // Paying by WeChat creates an order, but nothing in the test completes the payment.
        ScreenRun.waitFor("the WeChat order") { orders().isNotEmpty() }
        // The WeChat order stays status "0", unpaid.
        assertEquals(listOf("0"), orders().map { it.status })
        Thread.sleep(600)
        packages.findViewById<View>(R.id.layout_balance_pay)!!.performClick()
        Thread.sleep(600)
        packages.findViewById<View>(R.id.tv_sure)!!.performClick()
        // Choosing balance on the same dialog pays a second order, which reaches status "1".
        ScreenRun.waitFor("the balance payment") { orders().any { it.status == "1" } }
        assertTrue(orders().any { it.status == "1" && it.pay_type == "money" })
        val seconds = runBlocking { consultRemainNum(consultant.toString()) }.data!!.toLong()
        // The paid package gives the consultant at least 3600 seconds, one hour.
        assertTrue(seconds >= 3600)
        // Some of the 100 credited was spent on the balance payment.
        assertTrue(backend.store.users[me.id]!!["money"].toString().toDouble() < 100.0)
        // the order is told to the world channel, whose send callback is handed no data
        ScreenRun.waitFor("the order state") { chat.binding.c2cChatView.tvUserState?.text == "接单中" }
    }

    @Test
    fun anSmsNudgeFromTheMorePanelCostsACoin() {
        val other = login(backend, "13633002014")
        val me = login(backend, "13633002015")
        ScreenRun.credit(backend, me, "1")
        val chat = ScreenRun.openChat(other.id)
        val panel = chat.findViewById<View>(R.id.input_more_groups)
        ScreenRun.waitFor("the more panel") { panel.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
        val units = panel.findViewById<RecyclerView>(R.id.recycler_view)
        // Finds the panel entry labelled "短信" (SMS). first() throws if the panel has none.
        val sms = (0 until units.adapter!!.itemCount).map { units.item(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text == "短信" }
        sms.performClick()
        ScreenRun.waitFor("the tip") { dialogView(com.pelsafen.base.R.id.sure_btn) != null }
        dialogView(com.pelsafen.base.R.id.sure_btn)!!.performClick()
        // The backend records the SMS addressed to the partner.
        ScreenRun.waitFor("the SMS") { ChatRoutes.of(backend).callSms.any { it["to_user_id"] == other.id } }
        // With 1 coin credited, a balance of 0 shows the SMS cost exactly one coin.
        ScreenRun.waitFor("the balance refreshed") { UserManager.get()!!.money.toFloat() == 0f }
    }

    @Test
    fun aSentMessageRevokedFromItsMenuShowsAsRevoked() {
        val other = login(backend, "13633002101")
        login(backend, "13633002102")
        val chat = ScreenRun.openChat(other.id)
        send(chat, "说错话了")
        ScreenRun.waitFor("the text in the history") { history(other.id).isNotEmpty() }
        // Row 1 is the only message sent.
        menu(chat, 1, "撤回")
        ScreenRun.waitFor("the tip") { dialogView(com.pelsafen.base.R.id.sure_btn) != null }
        dialogView(com.pelsafen.base.R.id.sure_btn)!!.performClick()
        // single() also checks that revoking left one message, not a copy.
        ScreenRun.waitFor("the revoke") { messages(other.id).single().status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED }
        val row = chat.binding.c2cChatView.messageLayout.item(1)
        // The revoked row shows the tip "you revoked a message".
        assertEquals("你撤回了一条消息", row.findViewById<TextView>(R.id.chat_tips_tv).text.toString())
    }

    @Test
    fun aReplyFromTheMenuCarriesTheMessageItAnswers() {
        val other = login(backend, "13633002103")
        login(backend, "13633002104")
        val chat = ScreenRun.openChat(other.id)
        send(chat, "明天几点见")
        ScreenRun.waitFor("the text in the history") { history(other.id).isNotEmpty() }
        val original = messages(other.id).single()
        // Picking reply must show the preview bar over the input.
        menu(chat, 1, "回复")
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.reply_preview_bar).visibility)
        send(chat, "十点吧")
        ScreenRun.waitFor("the reply in the history") { history(other.id).contains("十点吧") }
        val reply = messages(other.id).first { it.textElem?.text == "十点吧" }
        // The reply's cloudCustomData names the answered message by its msgID.
        assertEquals(original.msgID, MessageReplyBean.readReply(reply.cloudCustomData)!!.messageID)
        // Sending the reply clears the preview bar.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.reply_preview_bar).visibility)
    }

    @Test
    fun anEmojiPickedFromThePanelIsSent() {
        val other = login(backend, "13633002105")
        login(backend, "13633002106")
        val chat = ScreenRun.openChat(other.id)
        val input = DataBindingUtil.getBinding<LayoutInputBinding>(chat.binding.c2cChatView.inputLayout.getChildAt(0))!!
        input.inputEmoji.performClick()
        ScreenRun.waitFor("the emoji panel") { chat.findViewById<RecyclerView>(R.id.input_emoji_recycler_view) != null }
        val emoji = chat.findViewById<RecyclerView>(R.id.input_emoji_recycler_view).item(0)
        emoji.performClick()
        // The picked emoji's text is read so the input and the history can be compared with it.
        val picked = emoji.findViewById<TextView>(R.id.face_image).text.toString()
        assertEquals(picked, input.inputEditText.text.toString())
        // Lets the text change settle before tapping the panel's send button.
        shadowOf(Looper.getMainLooper()).idle()
        chat.findViewById<View>(R.id.input_emoji_send).performClick()
        ScreenRun.waitFor("the emoji in the history") { history(other.id).contains(picked) }
    }
}
