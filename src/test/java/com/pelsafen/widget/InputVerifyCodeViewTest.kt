/*
 * Builds an InputVerifyCodeView in a bare Activity and types into its EditText, checking the four
 * VerifyCodeView cells and the end listener. The test relies on the view's first child holding the
 * cells and its second being the input.
 */
package com.pelsafen.widget

import android.app.Activity
import android.app.Application
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.pelsafen.base.R
import com.pelsafen.widget.code.VerifyCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The code input of youth mode: four cells fill as digits are typed, the fourth reports the code. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class InputVerifyCodeViewTest {
    @Test
    fun fourthDigitReportsTheCodeAndCellsShowTheDigits() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = InputVerifyCodeView(activity)
        activity.setContentView(view)
        var code: String? = null
        view.setOnEndListener(object : InputVerifyCodeView.OnEndListener {
            override fun onEnd(text: String) {
                code = text
            }
        })
        val input = view.getChildAt(1) as EditText
        val cells = view.getChildAt(0) as LinearLayout
        fun cell(i: Int) = (cells.getChildAt(i) as VerifyCodeView).findViewById<TextView>(R.id.content)!!.text.toString()

        // Three digits fill three cells and leave the fourth empty; no code is reported yet.
        input.setText("123")
        assertNull(code)
        assertEquals(listOf("1", "2", "3", ""), (0..3).map { cell(it) })
        // Appending two digits stops at four: the fifth is dropped, the fourth cell shows 4 and
        // the listener gets 1234.
        input.append("45")
        assertEquals("1234", code)
        assertEquals("4", cell(3))
    }
}
