// Stand-in for Drake BRV (com.drake.brv.BindingAdapter), not served here: only the members the app calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** RecyclerView adapter whose view type is the item layout, chosen by the model's class (addType). */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickers = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val footers = ArrayList<Any?>()

    /** Positions (in models) now checked. */
    val checkedPosition = ArrayList<Int>()
    var isSingleMode = false

    @set:JvmName("assignModels")
    var models: List<Any?>? = null
        set(value) {
            field = if (value is ArrayList) value else value?.let { ArrayList(it) }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) { this.models = models }

    /**
     * animation is ignored here, and insertion is always notified as a range; in BRV, passing
     * false refreshes the whole list instead.
     */
    fun addModels(models: List<Any?>?, animation: Boolean = true) {
        if (models.isNullOrEmpty()) return
        val list = (this.models as? ArrayList<Any?>) ?: ArrayList<Any?>().also { this.models = it }
        val start = list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    val modelCount get() = models?.size ?: 0
    val footerCount get() = footers.size

    fun addFooter(model: Any?) {
        footers.add(model)
        notifyItemInserted(modelCount + footers.size - 1)
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) { typePool[M::class.java] = layout }

    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }

    fun onClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) { ids.forEach { clickers[it] = block } }

    /** Like onClick, ignoring a second click on the same view within 500 ms. */
    fun onFastClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        var last = 0L
        onClick(*ids) { id ->
            val now = System.currentTimeMillis()
            if (now - last > 500) { last = now; block(id) }
        }
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) { onChecked = block }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked && isSingleMode) checkedPosition.toList().forEach { setChecked(it, false) }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, checkedPosition.size == modelCount)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPosition.map { models!![it] as M }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M =
        (if (position < modelCount) models!![position] else footers[position - modelCount]) as M

    override fun getItemCount() = modelCount + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        model?.let { typePool[it.javaClass] }?.let { return it }
        return typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("no addType for ${model?.javaClass?.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        var viewBinding: ViewBinding? = null
        private var model: Any? = null
        val modelPosition get() = layoutPosition

        init {
            clickers.keys.forEach { id ->
                itemView.findViewById<View>(id)?.setOnClickListener { clickers[id]?.invoke(this, id) }
            }
        }

        internal fun bind(model: Any?) { this.model = model }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        inline fun <reified B : ViewBinding> getBinding(): B = viewBinding as? B
            ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
    }
}
