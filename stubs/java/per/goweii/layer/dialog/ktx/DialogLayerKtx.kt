// Stand-in for Layer's dialog ktx (per.goweii.layer.dialog.ktx), not served here: only the members the app calls.
package per.goweii.layer.dialog.ktx

import androidx.annotation.LayoutRes
import per.goweii.layer.core.Layer
import per.goweii.layer.dialog.DialogLayer

fun <T : DialogLayer> T.contentView(@LayoutRes layout: Int): T = apply { contentLayout = layout }

fun <T : DialogLayer> T.gravity(gravity: Int): T = apply { this.gravity = gravity }

fun <T : DialogLayer> T.cancelableOnTouchOutside(cancelable: Boolean): T = apply { cancelableOnTouchOutside = cancelable }

fun <T : DialogLayer> T.backgroundDimDefault(): T = apply { dimAmount = 0.6f }

fun <T : DialogLayer> T.contentAnimator(creator: Layer.AnimatorCreator): T = apply { contentAnimator = creator }

/** Records the swipe directions; the stand-in does not track swipe gestures. */
fun <T : DialogLayer> T.swipeDismiss(direction: Int): T = apply { swipeDirection = direction }
