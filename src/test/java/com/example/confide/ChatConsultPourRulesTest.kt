/*
 * Exercises the moderation, consultant, call-message and confiding rules by logging in under a
 * separate mobile number in each test. Each test then calls the app's suspend api functions inside
 * runBlocking against the shared replacement backend. Coins are written straight into the
 * backend's store with WalletRoutes.change instead of through a payment, so each test sets the
 * balance it starts from. Results are read from response codes, where 1 means accepted and 0
 * refused in these rules, and from the backend's own state such as orders and the waiting queue.
 */
package com.example.confide

import com.example.confide.ui.login
import android.app.Application
import com.example.confide.server.ConsultRoutes
import com.example.confide.server.MockBackend
import com.example.confide.server.OrderRoutes
import com.example.confide.server.PourRoutes
import com.example.confide.server.WalletRoutes
import com.pelsafen.api.InitNet
import com.pelsafen.api.LoginUser
import com.pelsafen.api.NetResponseException
import com.pelsafen.api.addOrder
import com.pelsafen.api.addPourLog
import com.pelsafen.api.addWait
import com.pelsafen.api.checkMsg
import com.pelsafen.api.consultRemainNum
import com.pelsafen.api.consultantDeductCount
import com.pelsafen.api.consultantISOrder
import com.pelsafen.api.consultantWechatPay
import com.pelsafen.api.getConsultantPackage
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.matchWait
import com.pelsafen.api.moneyPay
import com.pelsafen.api.reduceMoney
import com.pelsafen.api.sendCallSms
import com.pelsafen.base.BaseApplication
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules the chat, consultant and confiding jobs rest on, through the app's api functions and the replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChatConsultPourRulesTest {
    private lateinit var backend: MockBackend
    private lateinit var app: Application

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        app = RuntimeEnvironment.getApplication()
        // The http client starts with an empty token before each test, so requests go out without
        // a user until a test logs in.
        InitNet.initNetHttp(app, "")
    }

    /**
     * Credits the coins to the user's record in the backend store directly. BigDecimal.valueOf
     * keeps a value such as 15.0 exact.
     */
    private fun coins(user: LoginUser, amount: Double) {
        WalletRoutes.change(backend, backend.store.users[user.id]!!, BigDecimal.valueOf(amount), "test", "", 0, null)
    }

    /**
     * Takes the first stored user whose is_consult field is the string 1. first throws if the
     * store holds no such user.
     */
    private fun aConsultant(): Int = backend.store.users.values.first { it["is_consult"] == "1" }["id"] as Int

    @Test
    fun moderationRefusesOnlyTextsWithABannedWord() = runBlocking {
        login(backend, "13633000001")
        // An ordinary text answers 1, while a text with a banned word answers 0 with a non-empty
        // message.
        assertEquals(1, checkMsg(1, "今天心情不错").code)
        val refused = checkMsg(1, "一起来赌博吧")
        assertEquals(0, refused.code)
        assertTrue(refused.msg!!.isNotEmpty())
    }

    @Test
    fun consultPackageByBalanceGivesTimeAndWechatStaysUnpaid() = runBlocking {
        val user = login(backend, "13633000002")
        val consultant = aConsultant()
        val pack = getConsultantPackage(consultant.toString()).data!!
        val meal = pack.mealList!!.first()
        // Two orders are made for the same meal. The first goes to WeChat Pay, which must fail
        // with code 2 and leave no time and no order. The second is paid from the balance.
        val wechatOrder = addOrder(pack.id.toString(), meal.time_num.toString(), meal.price, consultant.toString()).data!!
        try {
            consultantWechatPay(wechatOrder)
            fail("WeChat Pay must not pay")
        } catch (e: NetResponseException) {
            assertEquals(2, e.code)
        }
        assertEquals("0", consultRemainNum(consultant.toString()).data)
        assertFalse(consultantISOrder(consultant.toString()).data!!.is_order)

        val order = addOrder(pack.id.toString(), meal.time_num.toString(), meal.price, consultant.toString()).data!!
        assertEquals(0, moneyPay(order).code) // no coins yet
        coins(user, 100.0)
        // With 100 coins the payment succeeds, and the consultant time becomes time_num hours in
        // seconds; for example, time_num 1 gives 3600.
        assertEquals(1, moneyPay(order).code)
        assertEquals(0, moneyPay(order).code) // paid once only
        assertEquals((meal.time_num * 3600).toString(), consultRemainNum(consultant.toString()).data)
        assertTrue(consultantISOrder(consultant.toString()).data!!.is_order)
        // The balance falls by exactly the meal price; for example, a price of 9.9 leaves 90.1.
        assertEquals(100f - meal.price.toFloat(), getUserInfo().data!!.money.toFloat())
        // The order tried with WeChat Pay is still stored, found by its number, with status 0.
        assertEquals("0", OrderRoutes.byNo(backend, backend.store.users[user.id]!!, wechatOrder)["status"])
    }

    @Test
    fun aPackageTheConsultantDoesNotOfferIsRefused() = runBlocking {
        login(backend, "13633000003")
        val consultant = aConsultant()
        // A package id of 1 priced at 0.01 is not among this consultant's meals, so addOrder
        // answers 0.
        assertEquals(0, addOrder("1", "1", "0.01", consultant.toString()).code)
    }

    @Test
    fun freeConsultMessagesRunOutForTheDay() = runBlocking {
        login(backend, "13633000004")
        val consultant = aConsultant().toString()
        // Each of the FREE_MSGS free messages is deducted with code 1. After that, remain_num is 0
        // and one more deduction is refused.
        repeat(ConsultRoutes.FREE_MSGS) { assertEquals(1, consultantDeductCount(consultant).code) }
        assertEquals(0, consultantISOrder(consultant).data!!.remain_num)
        assertEquals(0, consultantDeductCount(consultant).code)
    }

    @Test
    fun callSmsCostsOneCoinAndNeedsIt() = runBlocking {
        val user = login(backend, "13633000005")
        val other = aConsultant().toString()
        // Without coins the call message is refused. With exactly one coin it goes through and
        // leaves a balance of 0.
        assertEquals(0, sendCallSms(other).code)
        coins(user, 1.0)
        assertEquals(1, sendCallSms(other).code)
        assertEquals(0f, getUserInfo().data!!.money.toFloat())
    }

    @Test
    fun twoWaitingUsersWithTheSameTopicAreMatched() = runBlocking {
        val first = login(backend, "13633000006")
        // Both users wait on topic 3. matchWait runs as the second user, who is paired with the
        // first, and neither stays in the queue.
        addWait("3")
        val second = login(backend, "13633000007")
        addWait("3")
        val match = matchWait("3").data
        assertNotNull(match)
        assertEquals(first.id, match!!.op_user_id)
        assertTrue(PourRoutes.of(backend).queue.none { it["user_id"] == first.id || it["user_id"] == second.id })
    }

    @Test
    fun nobodyWaitingMatchesTheListenerAndNotWaitingMatchesNobody() = runBlocking {
        login(backend, "13633000008")
        // Matching while not waiting returns no data. After waiting with an empty topic, the match
        // falls back to the backend's listener user.
        assertNull(matchWait("null").data)
        addWait("")
        assertEquals(PourRoutes.of(backend).listener["id"], matchWait("null").data!!.op_user_id)
    }

    @Test
    fun freeCallsRunOutAndUnlockingAPartnerCostsOnce() = runBlocking {
        val user = login(backend, "13633000009")
        val partner = PourRoutes.of(backend).listener["id"].toString()
        // The first log already uses one free call, so count is FREE_CALLS - 1. It then stays at 0
        // once used up; for example, with 3 free calls it gives 2, and a fourth and fifth log
        // still give 0.
        assertEquals(PourRoutes.FREE_CALLS - 1, addPourLog(partner, "60").data!!.count)
        repeat(PourRoutes.FREE_CALLS) { addPourLog(partner, "30") }
        assertEquals(0, addPourLog(partner, "30").data!!.count)
        // Unlocking a partner is refused without coins. With 15 coins two unlocks both answer 1,
        // but SIXIN_MONEY is taken only once.
        assertEquals(0, reduceMoney(partner).code)
        coins(user, 15.0)
        assertEquals(1, reduceMoney(partner).code)
        assertEquals(1, reduceMoney(partner).code)
        assertEquals(15f - PourRoutes.SIXIN_MONEY, getUserInfo().data!!.money.toFloat())
    }
}
