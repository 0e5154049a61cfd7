// Stand-in for Layer's core ktx (per.goweii.layer.core.ktx), not served here: only the members the app calls.
package per.goweii.layer.core.ktx

import android.view.View
import androidx.annotation.IdRes
import per.goweii.layer.core.Layer

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onInitialize(block: T.() -> Unit): T = apply { onInitialize.add { (it as T).block() } }

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onPreShow(block: T.() -> Unit): T = apply { onPreShow.add { (it as T).block() } }

@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onPreDismiss(block: T.() -> Unit): T = apply { onPreDismiss.add { (it as T).block() } }

/** A click on any of [ids] dismisses the layer, then runs [block]. */
@Suppress("UNCHECKED_CAST")
fun <T : Layer> T.onClickToDismiss(@IdRes vararg ids: Int, block: (T.(View) -> Unit)? = null): T = apply {
    ids.forEach { id -> clickToDismiss[id] = block?.let { b -> { l: Layer, v: View -> (l as T).b(v) } } }
}
