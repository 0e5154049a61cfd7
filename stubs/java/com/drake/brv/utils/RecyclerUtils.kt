// Stand-in for Drake BRV (com.drake.brv.utils), not served here: only the members the app calls.
package com.drake.brv.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

@set:JvmName("assignModels")
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) { bindingAdapter.models = value }

fun RecyclerView.setModels(models: List<Any?>?) { bindingAdapter.models = models }

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true) = bindingAdapter.addModels(models, animation)

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter =
    BindingAdapter().also { it.block(this); adapter = it }

fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false,
): RecyclerView {
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }.also { it.stackFromEnd = stackFromEnd }
    return this
}

fun RecyclerView.grid(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
): RecyclerView {
    layoutManager = object : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration().apply(block))
    return this
}

/** Space (and a line in [setColor]) between items; VERTICAL puts it under each row, HORIZONTAL beside each column. */
class DefaultDecoration : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.VERTICAL
    var startVisible = false
    var endVisible = false
    private var size = 1
    private var dp = false
    private val paint = Paint()

    fun setDivider(width: Int = 1, dp: Boolean = false) { size = width; this.dp = dp }

    fun setColor(color: Int) { paint.color = color }

    private fun px(view: View) = if (dp) (size * view.resources.displayMetrics.density).toInt() else size

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val px = px(view)
        val before = if (pos == 0 && startVisible) px else 0
        val after = if (pos < count - 1 || endVisible) px else 0
        if (orientation == DividerOrientation.HORIZONTAL) outRect.set(before, 0, after, 0)
        else outRect.set(0, before, 0, after)
    }

    /**
     * This stub draws a line after every child, the last one included, and never one before the
     * first, whatever startVisible and endVisible say; those two flags change only the offsets
     * here. BRV's DefaultDecoration draws the start and end lines only when those flags are set.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            val px = px(v)
            if (orientation == DividerOrientation.HORIZONTAL)
                c.drawRect(v.right.toFloat(), v.top.toFloat(), (v.right + px).toFloat(), v.bottom.toFloat(), paint)
            else c.drawRect(v.left.toFloat(), v.bottom.toFloat(), v.right.toFloat(), (v.bottom + px).toFloat(), paint)
        }
    }
}
