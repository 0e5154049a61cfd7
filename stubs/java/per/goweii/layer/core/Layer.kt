// Stand-in for Layer (per.goweii.layer.core.Layer), not served here: only the members the app calls.
package per.goweii.layer.core

import android.animation.Animator
import android.view.View
import androidx.annotation.IdRes

/** A layer over the screen: its listeners run on first creation, before show and before dismiss. */
abstract class Layer {
    interface AnimatorCreator {
        fun createInAnimator(target: View): Animator?
        fun createOutAnimator(target: View): Animator?
    }

    internal val onInitialize = ArrayList<(Layer) -> Unit>()
    internal val onPreShow = ArrayList<(Layer) -> Unit>()
    internal val onPreDismiss = ArrayList<(Layer) -> Unit>()
    internal val clickToDismiss = LinkedHashMap<Int, ((Layer, View) -> Unit)?>()

    abstract fun show()
    abstract fun dismiss()
    abstract fun <V : View> findViewById(@IdRes id: Int): V?

    fun <V : View> requireViewById(@IdRes id: Int): V =
        findViewById(id) ?: throw NullPointerException("no view with id $id in the layer")

    /** Runs the initialize listeners and wires the click-to-dismiss views; called once the content exists. */
    protected fun initialize() {
        clickToDismiss.forEach { (id, block) ->
            findViewById<View>(id)?.setOnClickListener { v -> dismiss(); block?.invoke(this, v) }
        }
        onInitialize.forEach { it(this) }
    }
}
