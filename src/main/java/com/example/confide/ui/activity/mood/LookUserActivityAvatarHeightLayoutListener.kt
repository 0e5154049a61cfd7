/*
 * Sizes the avatar container to 65% of the screen height on the first global layout pass, then
 * removes itself so it runs only once.
 */
package com.example.confide.ui.activity.mood

import android.view.View
import android.view.ViewTreeObserver

class LookUserActivityAvatarHeightLayoutListener(
    private val avatarContainer: View,
    private val activity: LookUserActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        avatarContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val displayMetrics = activity.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Example: a heightPixels of 2000 gives 1300, and toInt drops any fraction.
        val avatarHeight = (screenHeight * 0.65).toInt()

        // Avatar container takes 65% of screen height
        val containerLayoutParams = avatarContainer.layoutParams
        containerLayoutParams.height = avatarHeight
        avatarContainer.layoutParams = containerLayoutParams
    }
}
