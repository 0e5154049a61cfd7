// Stand-in for Drake BRV's PageRefreshLayout (com.drake.brv), not served here: only the members the app calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.statelayout.StateConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** SmartRefreshLayout that pages: [index] is the page to load, [addData] shows a loaded page. */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    var index = 1
    var emptyLayout = StateConfig.emptyLayout
    var errorLayout = StateConfig.errorLayout
    var loadingLayout = StateConfig.loadingLayout
    private var stateLayout: FrameLayout? = null
    private var stateView: View? = null
    private var rv: RecyclerView? = null

    override fun onFinishInflate() {
        // the content (the RecyclerView) goes into a frame that can show the empty view over it
        val content = if (childCount == 1) getChildAt(0) else null
        if (content != null) {
            removeView(content)
            stateLayout = FrameLayout(context).also {
                it.addView(content, FrameLayout.LayoutParams(-1, -1))
                addView(it, LayoutParams(-1, -1))
            }
            rv = findRecycler(content)
        }
        super.onFinishInflate()
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnRefreshListener { index = 1; block() }
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { block() }
        return this
    }

    /** Reloads from the first page. */
    fun refresh() {
        index = 1
        autoRefresh()
    }

    /** First page: replaces the list (an empty one shows [emptyLayout]); later pages append. Then index moves on. */
    fun addData(data: List<Any?>?) {
        val recycler = rv ?: findRecycler(this) ?: return
        if (index == 1) {
            recycler.models = data
            showEmpty(data.isNullOrEmpty())
        } else recycler.addModels(data)
        index++
        finishRefresh()
        if (data.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else finishLoadMore()
    }

    private fun showEmpty(empty: Boolean) {
        val frame = stateLayout ?: return
        stateView?.let { frame.removeView(it) }
        stateView = if (empty && emptyLayout != 0)
            LayoutInflater.from(context).inflate(emptyLayout, frame, false).also { frame.addView(it) } else null
    }

    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }
}
