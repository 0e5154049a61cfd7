/*
 * Robolectric tests that drive the depression-scale screens against the shared MockBackend, logged
 * in before each test. takeScale walks the whole flow in order: the scale list, the questions, sex
 * and age, then the pay and result screens. It gives the same answer to every question and returns
 * the result screen once an order number shows. The tests check the level that the lowest and the
 * highest answers give, and that the order number brings the same report back. They also check
 * that an unknown number shows the server's message and opens nothing.
 */
package com.example.confide.ui

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.example.confide.R
import com.example.confide.server.MockBackend
import com.example.confide.ui.activity.assessment.AssessmentDepressionActivity
import com.example.confide.ui.activity.assessment.AssessmentInfoConfirmActivity
import com.example.confide.ui.activity.assessment.AssessmentPayActivity
import com.example.confide.ui.activity.assessment.AssessmentResultActivity
import com.example.confide.ui.activity.assessment.AssessmentTestActivity
import com.example.confide.ui.activity.assessment.OrderCheckActivity
import com.pelsafen.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Taking the depression scale, its report, and finding it again by order number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AssessmentScreensTest {
    /**
     * matches() needs the whole text to be exactly 18 digits, so a partly loaded or empty order
     * field does not count as the report having arrived.
     */
    private val ORDER_NO = Regex("\\d{18}")
    private lateinit var backend: MockBackend

    @Before
    fun setUp() {
        backend = MockBackend.shared()
        login(backend)
    }

    /** Picks option [option] of every question from the scale list on, gives sex and age; the report screen. */
    private fun takeScale(option: Int): AssessmentResultActivity {
        val list = Robolectric.buildActivity(AssessmentDepressionActivity::class.java).setup().get()
        // Exactly one scale must be listed before row 0 is tapped.
        waitFor("the scale list") { list.binding.recyclerView.adapter?.itemCount == 1 }
        list.binding.recyclerView.item(0).performClick()
        val test = list.next(AssessmentTestActivity::class.java)
        waitFor("the questions") { test.questionList.isNotEmpty() }
        for (i in test.questionList.indices) {
            // The test waits for currentPos to reach i before each tap, because a tap made while
            // the previous question is still shown would answer that question again.
            waitFor("question ${i + 1}") { test.currentPos == i }
            // option is a row index in the current question's answer list, so every question needs
            // at least option + 1 answers.
            test.binding.recyclerView.item(option).findViewById<android.view.View>(R.id.layout_answer)!!.performClick()
        }
        // Next is tapped only after the last answer is recorded; otherwise the info screen would
        // not be reached.
        waitFor("the last answer") { test.currentAnswer != null }
        test.binding.tvNext.performClick()
        val info = test.next(AssessmentInfoConfirmActivity::class.java)
        info.binding.rbMan.performClick()
        info.binding.tvAge.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the age") { info.binding.tvAge.text == "18" }
        info.binding.tvContinue.performClick()
        // Nothing started means the result has not yet been submitted, so the test waits before
        // reading the next screen.
        waitFor("the submitted result") { org.robolectric.Shadows.shadowOf(info).peekNextStartedActivity() != null }
        val pay = info.next(AssessmentPayActivity::class.java)
        val result = pay.next(AssessmentResultActivity::class.java)
        waitFor("the report") { result.binding.tvOrder.text.matches(ORDER_NO) }
        return result
    }

    @Test
    fun answersGiveTheirLevelAndTheOrderNumberFindsTheReport() {
        // Option 0 on every question should give the "no depressive symptoms" level.
        val calm = takeScale(0)
        assertEquals("无抑郁症状", calm.binding.resultNameTv.text.toString())
        assertEquals("18", calm.binding.tvAge.text.toString())
        // Option 3 on every question should give "severe depression". This run also gives the
        // order number that is looked up below.
        val low = takeScale(3)
        assertEquals("重度抑郁", low.binding.resultNameTv.text.toString())

        val check = Robolectric.buildActivity(OrderCheckActivity::class.java).setup().get()
        check.binding.editContent.setText(low.binding.tvOrder.text)
        // Typing the number alone makes the screen load the order. "男" (male) matches rbMan, which
        // takeScale tapped.
        waitFor("the order") { check.binding.sexTv.text == "男" }
        assertEquals(low.binding.tvAge.text.toString(), check.binding.ageTv.text.toString())
        check.binding.tvSubmit.performClick()
        val again = check.next(AssessmentResultActivity::class.java)
        waitFor("the report again") { again.binding.tvOrder.text.matches(ORDER_NO) }
        assertEquals("重度抑郁", again.binding.resultNameTv.text.toString())
    }

    @Test
    fun anUnknownOrderNumberShowsTheServersMessage() {
        val check = Robolectric.buildActivity(OrderCheckActivity::class.java, Intent().putExtra("order_sn", "20990101000000000")).setup().get()
        waitFor("the answer") { check.message != null }
        // The server's "order number does not exist" message appears in the base library's dialog.
        assertEquals("订单号不存在", dialogText(com.pelsafen.base.R.id.tv_content))
        check.binding.tvSubmit.performClick()
        // Submitting an order that was not found must start no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(check).nextStartedActivity)
    }
}
