/*
 * Exercises profile editing, the wallet and the order screens against the shared mock backend,
 * checking each action both on screen and in the backend's user record. setUp logs in a user
 * before every test. serverUser reads that user's server-side map, so tests can seed money
 * directly or read saved fields. Dialog steps work on ShadowDialog's latest dialog, and waitFor
 * polls until asynchronous loads settle. Several tests sleep before a second tap because taps that
 * come too close together are ignored.
 */
package com.example.confide.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.example.confide.R
import com.example.confide.databinding.DialogBindWithdrawAccountBinding
import com.example.confide.databinding.DialogShowRechargeBinding
import com.example.confide.databinding.ItemBalanceLayoutBinding
import com.example.confide.databinding.ItemOrderLayoutBinding
import com.example.confide.server.MockBackend
import com.example.confide.server.OrderRoutes
import com.example.confide.server.WalletRoutes
import com.example.confide.ui.activity.mine.MineBalanceActivity
import com.example.confide.ui.activity.mine.OrderListActivity
import com.example.confide.ui.activity.mine.UserInfoSettingActivity
import com.example.confide.ui.activity.mine.WithdrawActivity
import com.pelsafen.api.LoginUser
import com.pelsafen.api.UserManager
import com.pelsafen.base.BaseApplication
import java.time.LocalDate
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The profile, the wallet with sign-in and recharge, withdrawing, the orders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WalletScreensTest {
    /**
     * Both fields are set in setUp before each test.
     */
    private lateinit var backend: MockBackend
    private lateinit var user: LoginUser

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        user = login(backend)
    }

    /**
     * The !! fails fast if the logged-in user's id is not in the backend store.
     */
    private fun serverUser() = backend.store.users[user.id]!!

    private fun pickDate(date: LocalDate) {
        // This takes the newest dialog, so the birthday field must have just opened a
        // DatePickerDialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so March (monthValue 3) is passed as 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idle runs the queued work after the OK tap before the caller asserts.
        idle()
    }

    @Test
    fun aSavedNicknameAndBirthdayShowInTheMineHeader() {
        val screen = Robolectric.buildActivity(UserInfoSettingActivity::class.java).setup().get()
        screen.binding.editNickName.setText("小雨")
        screen.binding.rbFeman.performClick()
        screen.binding.tvBrithDay.performClick()
        pickDate(LocalDate.of(2000, 3, 15))
        screen.binding.tvSave.performClick()
        // The screen finishes once the save is answered. Waiting on isFinishing makes the backend
        // checks below run after the save.
        waitFor("the save") { screen.isFinishing }
        assertEquals("小雨", serverUser()["nickname"])
        // The birthday is kept in year-month-day form, so 2000-03-15 is picked and read back
        // unchanged.
        assertEquals("2000-03-15", serverUser()["birthday"])
        assertEquals("小雨", UserManager.get()!!.nickname)
        // MineFragment is hosted in a bare AppCompatActivity and added with commitNow, so its
        // binding exists as soon as the transaction returns.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val mine = com.example.confide.ui.fragment.MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        waitFor("the Mine header") { mine.binding.tvUserName.text.toString() == "小雨" }
        mine.binding.tvId.performClick()
        assertEquals(UserInfoSettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBirthdayUnderTwelveIsRefused() {
        val screen = Robolectric.buildActivity(UserInfoSettingActivity::class.java).setup().get()
        screen.binding.tvBrithDay.performClick()
        // A date eight years back must be refused with the age dialog. The field must also not
        // show that year afterwards.
        pickDate(LocalDate.now().minusYears(8))
        assertEquals("请正确完善信息！年龄需大于12周岁。", dialogText(com.pelsafen.base.R.id.tv_content))
        assertFalse(screen.binding.tvBrithDay.text.startsWith(LocalDate.now().minusYears(8).year.toString()))
        Thread.sleep(600) // taps within 500 ms are ignored
        screen.binding.tvBrithDay.performClick()
        // One day short of twelve years is still under twelve, so the same refusal is expected at
        // the boundary.
        pickDate(LocalDate.now().minusYears(12).plusDays(1)) // turns twelve tomorrow
        assertEquals("请正确完善信息！年龄需大于12周岁。", dialogText(com.pelsafen.base.R.id.tv_content))
        assertFalse(screen.binding.tvBrithDay.text.startsWith(LocalDate.now().minusYears(12).year.toString()))
    }

    @Test
    fun signingInCreditsTheDaysCoinsAndShowsInTheLedger() {
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so the index runs from 0 to 6.
        // Monday's reward, for example, is element 0.
        val reward = WalletRoutes.SIGN_REWARD[LocalDate.now().dayOfWeek.value - 1]
        val wallet = Robolectric.buildActivity(MineBalanceActivity::class.java).setup().get()
        waitFor("the sign list") { wallet.binding.signButton.text == "签到" }
        wallet.binding.signButton.performClick()
        // The balance is shown with two decimals, so a reward of 5 appears as "5.00".
        waitFor("the reward") { wallet.binding.tvMyBalance.text == "$reward.00" }
        assertEquals("签到成功，获得${reward}金币", dialogText(com.pelsafen.base.R.id.tv_content))
        waitFor("the signed day") { wallet.binding.signButton.text == "已签到" }
        assertEquals("$reward.00", serverUser()["money"])
        // A second wallet screen loads the ledger afresh, and its one entry must be the sign-in
        // reward.
        val again = Robolectric.buildActivity(MineBalanceActivity::class.java).setup().get()
        waitFor("the ledger") { again.binding.recyclerView.adapter?.itemCount == 1 }
        val line = ItemBalanceLayoutBinding.bind(again.binding.recyclerView.item(0))
        assertEquals("签到奖励", line.tvTitle.text.toString())
    }

    @Test
    fun aWechatRechargeLeavesTheBalanceAsItWas() {
        // Seeding 5.00 straight into the server record gives a known balance to compare against
        // after the recharge.
        serverUser()["money"] = "5.00"
        val wallet = Robolectric.buildActivity(MineBalanceActivity::class.java).setup().get()
        waitFor("the balance") { wallet.binding.tvMyBalance.text == "5.00" }
        wallet.binding.tvRecharge.performClick()
        val dialog = DialogShowRechargeBinding.bind(ShadowDialog.getLatestDialog().findViewById(R.id.layout_recharge)!!)
        waitFor("the packages") { dialog.recyclerView.adapter?.itemCount == OrderRoutes.PACKAGES.size }
        dialog.recyclerView.item(0).findViewById<android.view.View>(R.id.layout_select)!!.performClick()
        // Confirming before ticking the agreement is refused with a toast, and no payment is
        // attempted.
        dialog.tvSure.performClick()
        assertEquals("阅读并同意《壹倾诉账户余额充值协议》", ShadowToast.getTextOfLatestToast())
        dialog.tvAgreement.performClick()
        Thread.sleep(600)
        dialog.tvSure.performClick()
        // Online payment is not available, so the balance stays at 5.00.
        waitFor("the payment answer") { ShadowToast.getTextOfLatestToast() == "在线支付暂未开通" }
        assertEquals("5.00", serverUser()["money"])
        val orders = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        waitFor("the orders") { orders.binding.recyclerView.adapter?.itemCount == 1 }
        // The order for the first package still appears in the list even though no payment went
        // through.
        assertEquals("充值60金币", ItemOrderLayoutBinding.bind(orders.binding.recyclerView.item(0)).tvTitle.text.toString())
    }

    @Test
    fun aWithdrawalNeedsAnAccountAndIsThenInTheLedger() {
        serverUser()["money"] = "20.00"
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        withdraw.binding.editWithdraw.setText("8")
        withdraw.binding.tvSubmit.performClick()
        // Submitting 8 with no chosen account is refused.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "选择提现账户" }

        withdraw.binding.tvAliAccountAdd.performClick()
        val bind = DialogBindWithdrawAccountBinding.bind(ShadowDialog.getLatestDialog().findViewById(R.id.layout_withdraw)!!)
        bind.editRealName.setText("张三")
        bind.editAccount.setText("13900000000")
        bind.tvSubmit.performClick()
        // The new account appears as the only row, and tapping its layout selects it for the
        // withdrawal.
        waitFor("the account") { withdraw.binding.recyclerView.adapter?.itemCount == 1 }
        withdraw.binding.recyclerView.item(0).findViewById<android.view.View>(R.id.layout_withdraw)!!.performClick()
        // The wait is over a second before the submit tap, so that tap is not ignored.
        Thread.sleep(1100)
        withdraw.binding.tvSubmit.performClick()
        waitFor("the withdrawal") { withdraw.isFinishing }
        // 20.00 minus the 8 withdrawn leaves 12.00 on the server.
        assertEquals("12.00", serverUser()["money"])

        val wallet = Robolectric.buildActivity(MineBalanceActivity::class.java).setup().get()
        waitFor("the ledger") { wallet.binding.recyclerView.adapter?.itemCount == 1 }
        val line = ItemBalanceLayoutBinding.bind(wallet.binding.recyclerView.item(0))
        assertEquals("提现申请", line.tvTitle.text.toString())
        // The check uses contains, because the money text may have more around 8.00.
        assertTrue(line.tvMoney.text.contains("8.00"))
    }

    @Test
    fun theOrdersListShowsAConsultOrder() {
        // OrderRoutes.create writes an order for this user straight into the backend, with type 1,
        // a title and an amount. The list must show the title and amount unchanged.
        OrderRoutes.create(backend, serverUser(), 1, "咨询师套餐 1小时", "30.00")
        val orders = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        waitFor("the orders") { orders.binding.recyclerView.adapter?.itemCount == 1 }
        val item = ItemOrderLayoutBinding.bind(orders.binding.recyclerView.item(0))
        assertEquals("咨询师套餐 1小时", item.tvTitle.text.toString())
        assertEquals("30.00", item.tvCoin.text.toString())
    }
}
