/*
 * Checks pure helpers of the extension package. These are phone number checks, second and byte
 * formatting, the pk fallback for null or empty values, conversation times relative to today and
 * LabelFlowlayout's selection limit. The plain Application is enough, as only a context is needed.
 */
package com.pelsafen.extension

import android.app.Application
import android.widget.TextView
import com.example.confide.ui.widgets.flow.LabelAdapter
import com.example.confide.ui.widgets.flow.LabelFlowlayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/** Rules the login, confiding, conversation and label-picking jobs rest on. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ExtensionRulesTest {

    @Test
    fun phoneNumbersOfLoginAndBinding() {
        assertTrue("13800000000".isPhoneNum())
        assertTrue(isPhoneNum("19912345678"))
        // Refused: a number starting 12, a 10-digit one, a 12-digit one, one with a letter, and
        // null.
        assertFalse("12800000000".isPhoneNum())
        assertFalse("1380000000".isPhoneNum())
        assertFalse(isPhoneNum("138000000001"))
        assertFalse(isPhoneNum("1380000000a"))
        assertFalse(isPhoneNum(null))
    }

    @Test
    fun callLengthsAndEmptyValues() {
        assertEquals("00:59", formatSecond(59))
        assertEquals("30:00", 1800.formatSecond())
        // 3725 s = 1 h 2 min 5 s. formatSecond adds the hour part only when there is one (59 gives
        // 00:59), and formatSecondString spells each unit.
        assertEquals("01:02:05", 3725L.formatSecond())
        assertEquals("1小时 2分 5秒", 3725.formatSecondString().trim())
        assertEquals("0秒", 0.formatSecondString())
        assertEquals("0.00", RuntimeEnvironment.getApplication().pk(null, "0.00"))
        assertEquals("昵称", "".pk("昵称"))
        assertEquals("Ann", "Ann".pk("昵称"))
        // 1536 bytes = 1.5 × 1024, shown with two decimals and K.
        assertEquals("1.50K", 1536L.formatByte())
    }

    @Test
    fun conversationTimeIsRelativeToToday() {
        // Today at 12:05 shows the clock time. The yesterday check runs only when yesterday is in
        // the same year, so on 1 January it is skipped.
        val now = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 5) }
        assertEquals("12:05", getIMConversationTime(now.timeInMillis))
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        if (yesterday.get(Calendar.YEAR) == now.get(Calendar.YEAR)) assertEquals("昨天", getIMConversationTime(yesterday.timeInMillis))
        // clear() empties every field first, leaving no time of day; a date in an earlier year
        // shows in full.
        val old = Calendar.getInstance().apply { clear(); set(2020, Calendar.MARCH, 4) }
        assertEquals("2020-03-04", getIMConversationTime(old.timeInMillis))
    }

    @Test
    fun labelsSelectUpToMaxAndOneMovesTheSelection() {
        val app = RuntimeEnvironment.getApplication()
        val layout = LabelFlowlayout(app)
        var selected = listOf<Int>()
        layout.setLabelSelectedListener { selected = it }
        layout.setMaxSelectNum(3)
        layout.adapter = object : LabelAdapter<String>(listOf("a", "b", "c", "d")) {
            override fun getView(parent: LabelFlowlayout, position: Int, t: String?) = TextView(app).apply { text = t }
        }
        (0..3).forEach { layout.getChildAt(it).performClick() }
        assertEquals(listOf(0, 1, 2), selected)
        layout.getChildAt(1).performClick()
        assertEquals(listOf(0, 2), selected)

        // With a maximum of 1, a click moves the selection: 0 and 2 are dropped and only 3 stays.
        layout.maxSelectNum = 1
        layout.getChildAt(3).performClick()
        assertEquals(listOf(3), selected)
    }
}
