/*
 * Covers the wallet, sign-in, assessment, message, blacklist, feedback and account-deletion routes
 * through the app's api functions. Each test logs in one or more fresh users under random 139
 * numbers. Each login installs the user's token and saves the user in UserManager, so later calls
 * act as the latest login. State is checked through the api answers and, for the push token,
 * directly in the backend.
 */
package com.example.confide.server

import com.pelsafen.api.InitNet
import com.pelsafen.api.LoginUser
import com.pelsafen.api.NetResponseException
import com.pelsafen.api.UserManager
import com.pelsafen.api.accountDestroy
import com.pelsafen.api.addAccount
import com.pelsafen.api.addFeedback
import com.pelsafen.api.addRechargeOrder
import com.pelsafen.api.applyWithdraw
import com.pelsafen.api.blacklist
import com.pelsafen.api.changeBlacklist
import com.pelsafen.api.clearMsg
import com.pelsafen.api.consultantWechatPay
import com.pelsafen.api.getAccountList
import com.pelsafen.api.getFeedbackList
import com.pelsafen.api.getMoneyLog
import com.pelsafen.api.getQuestionList
import com.pelsafen.api.getSignList
import com.pelsafen.api.getSystemList
import com.pelsafen.api.getSystemMessageNum
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.loginByPhoneCode
import com.pelsafen.api.orderList
import com.pelsafen.api.questionStat
import com.pelsafen.api.searchOrder
import com.pelsafen.api.sendCode
import com.pelsafen.api.signUp
import com.pelsafen.api.submitResult
import com.pelsafen.api.uploadDeviceToken
import com.pelsafen.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The replacement's rules for the Mine, Messages and assessment areas, through the app's api functions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineRoutesTest {
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        InitNet.initNetHttp(RuntimeEnvironment.getApplication(), "")
    }

    private suspend fun CoroutineScope.login(): LoginUser {
        // Eight random digits after 139 keep each test's users apart in the shared store.
        val mobile = "139" + (10000000..99999999).random()
        sendCode(mobile, "mobilelogin")
        val bean = loginByPhoneCode(mobile, backend.sms.lastCode(mobile))
        val user = bean.data!!.userinfo
        InitNet.initNetHttp(RuntimeEnvironment.getApplication(), user.token)
        // Saving makes this user the current one, so a later login in the same test takes over.
        UserManager.save(user)
        return user
    }

    private suspend fun CoroutineScope.takeScale(user: LoginUser, answer: String): String {
        val questions = getQuestionList(1).data!!
        // Answers every question of scale 1 with the same option, in numeric key order, joined by
        // commas; for example, three questions answered A give A,A,A. The function returns the
        // result id jg_id.
        val options = questions.keys.sortedBy { it.toInt() }.joinToString(",") { answer }
        return submitResult(user.username, user.user_id.toString(), "1", options, "20", "2026-01-01", "1").data!!.jg_id
    }

    @Test
    fun answersScoreToTheirLevelAndTheOrderNumberFindsTheResult() = runBlocking {
        val user = login()
        // All A and all D give the two titles asserted below, and the low result has a standard
        // score of 25. The high result's order number finds that same result again, while an
        // unknown number answers with a message.
        val low = questionStat(takeScale(user, "A")).data!!
        val high = questionStat(takeScale(user, "D")).data!!
        assertEquals("无抑郁症状", low.title)
        assertEquals("标准分 25", low.list[0].name)
        assertEquals("重度抑郁", high.title)
        assertEquals(high.jg.username, user.username)
        val found = searchOrder(high.orderInfo.order_sn)
        assertEquals(questionStat(found.data!!.jg_id.toString()).data!!.title, "重度抑郁")
        assertEquals("订单号不存在", searchOrder("20990101000000000").msg)
    }

    @Test
    fun signingInCreditsTheDaysCoinsOnce() = runBlocking {
        login()
        assertEquals(0, getSignList().data!!.todaySign)
        assertEquals(1, signUp().code)
        // The reward is picked by today's weekday, from Monday at index 0 to Sunday at 6. A second
        // signUp on the same day is refused by message and adds nothing.
        val reward = WalletRoutes.SIGN_REWARD[java.time.LocalDate.now().dayOfWeek.value - 1]
        assertEquals("%d.00".format(reward), getUserInfo().data!!.money)
        assertEquals("今日已签到", signUp().msg)
        assertEquals("%d.00".format(reward), getUserInfo().data!!.money)
        assertEquals(1, getSignList().data!!.todaySign)
        assertEquals("签到奖励", getMoneyLog(1, "1", "").data!!.data.single().memo)
    }

    @Test
    fun aWechatRechargeStaysUnpaid() = runBlocking {
        login()
        // The pay call fails with code 2, so the balance stays at 0.00 and the recharge order
        // stays at status 0.
        val order = addRechargeOrder("1").data!!
        try {
            consultantWechatPay(order.order_no)
            fail("online payment is not open")
        } catch (e: NetResponseException) {
            assertEquals(2, e.code)
        }
        assertEquals("0.00", getUserInfo().data!!.money)
        assertEquals("0", orderList(1, "2", "").data!!.data.single().status)
    }

    @Test
    fun aWithdrawalNeedsAnOwnAccountAndCoins() = runBlocking {
        login()
        // signUp supplies the coins the 1.0 withdrawal needs. Account id 999 and an amount above
        // the balance are each refused by message.
        signUp()
        assertEquals("请选择提现账户", applyWithdraw("1.0", "999").msg)
        addAccount("alipay", "张三", "13900000000")
        val account = getAccountList().data!!.single()
        assertEquals("可提现金币不足", applyWithdraw("999", account.id.toString()).msg)
        assertEquals(1, applyWithdraw("1.0", account.id.toString()).code)
        // A successful withdrawal logs an entry with status 1 and adds a system message of type 6.
        // clearMsg then brings the unread count back to 0.
        assertEquals("1", getMoneyLog(1, "2", "").data!!.data.single().status)
        val message = getSystemList(1).data!!.data.first()
        assertEquals(6, message.type)
        assertTrue(getSystemMessageNum().data!! > 0)
        clearMsg()
        assertEquals(0, getSystemMessageNum().data)
    }

    @Test
    fun blacklistFeedbackAndPushTokenAreKept() = runBlocking {
        val other = login()
        val me = login()
        // changeBlacklist toggles, so the first call adds the other user and the second removes
        // them.
        assertEquals("已加入黑名单", changeBlacklist(other.id.toString()).msg)
        assertEquals(other.id, blacklist(1).data!!.data.single().other_user.id)
        assertEquals("已移出黑名单", changeBlacklist(other.id.toString()).msg)
        assertTrue(blacklist(1).data!!.data.isEmpty())
        // A blank feedback text is not accepted, so only the second text is listed.
        assertNotEquals(1, addFeedback(" ", "").code)
        addFeedback("页面很好用", "")
        assertEquals("页面很好用", getFeedbackList(1).data!!.data.single().content)
        uploadDeviceToken("huawei", "hms-token")
        // The backend keeps the push token per user id and vendor, so the token can be read back
        // directly with both.
        assertEquals("hms-token", MessageRoutes.deviceToken(backend, me.id, "huawei"))
    }

    @Test
    fun aDeletedAccountsNextLoginAsksToRestore() = runBlocking {
        val user = login()
        // After accountDestroy, a code login answers 101 and returns the mobile, rather than
        // logging in.
        assertEquals(1, accountDestroy().code)
        sendCode(user.mobile, "mobilelogin")
        val again = loginByPhoneCode(user.mobile, backend.sms.lastCode(user.mobile))
        assertEquals(101, again.code)
        assertEquals(user.mobile, again.data!!.userinfo.mobile)
    }
}
