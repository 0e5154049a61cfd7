// Stand-in for Layer's animators (per.goweii.layer.core.anim), not served here: only the members the app calls.
package per.goweii.layer.core.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import per.goweii.layer.core.Layer

object AnimatorHelper {
    /** Slides [target] up from below its bottom while fading it in. */
    @JvmStatic
    fun createBottomAlphaInAnim(target: View): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.measuredHeight.toFloat(), 0f),
            ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f),
        )
    }

    @JvmStatic
    fun createBottomAlphaOutAnim(target: View): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, target.measuredHeight.toFloat()),
            ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f),
        )
    }
}

/** No animation. */
class NullAnimatorCreator : Layer.AnimatorCreator {
    override fun createInAnimator(target: View): Animator? = null
    override fun createOutAnimator(target: View): Animator? = null
}
