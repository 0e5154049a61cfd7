/*
 * Pins the floating buttons to the top-end corner of their parent. The top margin is 63% of the
 * screen height, set once on the first global layout pass before the listener removes itself.
 */
package com.example.confide.ui.activity.mood

import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class LookUserActivityFloatingButtonsLayoutListener(
    private val floatingButtons: View,
    private val activity: LookUserActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        floatingButtons.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val displayMetrics = activity.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Example: a 2000 px tall screen gives a 1260 px top margin.
        val buttonsTopMargin = (screenHeight * 0.63).toInt()

        // Floating buttons at 63% height
        val buttonsParams = floatingButtons.layoutParams as FrameLayout.LayoutParams
        buttonsParams.topMargin = buttonsTopMargin
        buttonsParams.gravity = Gravity.END or Gravity.TOP
        floatingButtons.layoutParams = buttonsParams
    }
}
