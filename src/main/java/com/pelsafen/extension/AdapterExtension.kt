/*
 * BindingAdapter helpers: remove a row, refresh a changed model, the emoji pager.
 */
package com.pelsafen.extension

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter
import com.pelsafen.base.R

/** removes the model at position and its row */
fun BindingAdapter.removeAt(position: Int) {
    // If models is not a MutableList, for example when it is null, nothing is removed.
    val list = models as? MutableList<Any?> ?: return
    // Positions out of range are ignored rather than throwing.
    if (position !in list.indices) return
    list.removeAt(position)
    notifyItemRemoved(position)
    // The rows after the removed one move up, so they are rebound. For example, removing position
    // 2 of 5 leaves 4 models and rebinds 4 - 2 = 2 rows, positions 2 and 3.
    notifyItemRangeChanged(position, list.size - position)
}

/** redraws the row that holds model */
fun BindingAdapter.changeData(model: Any?) {
    // indexOf compares with equals. A null models list gives -1.
    val index = models?.indexOf(model) ?: -1
    // A model that is not found makes the whole list redraw.
    if (index >= 0) notifyItemChanged(index) else notifyDataSetChanged()
}

/** pages of emojis (each page a list); a tap gives onEmoji(0, emoji) */
fun ViewPager2.emojiAdapter2(onEmoji: (type: Int, emoji: String) -> Unit, block: BindingAdapter.() -> Unit): ViewPager2 {
    adapter = BindingAdapter().apply {
        // Each page model is an ArrayList of emoji strings, shown as an inner RecyclerView.
        addType<ArrayList<*>>(R.layout.item_emoji_layout2)
        onBind {
            val page = getModel<List<String>>()
            val grid = itemView as RecyclerView
            // Rows hold 7 emojis. A new inner adapter is created on every bind.
            grid.layoutManager = GridLayoutManager(context, 7)
            grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = page.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                        gravity = Gravity.CENTER
                        textSize = 24f
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.dp)
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = page[position]
                    // Taps are debounced at 100 ms, and the type passed is always 0.
                    holder.itemView.onClick(100) { onEmoji(0, page[position]) }
                }
            }
        }
        // block runs after the built-in setup, so callers can add types or further listeners.
        block()
    }
    return this
}
