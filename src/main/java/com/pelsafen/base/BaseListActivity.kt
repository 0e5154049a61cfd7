/*
 * onCreate inflates the common list screen, fills its content area with the list layout, sets the
 * title and the back button, then calls iniView. Every lateinit view field is set before iniView
 * runs, so subclasses can use topBar, refreshLayout and recyclerView there.
 */
package com.pelsafen.base

import android.content.Context
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.pelsafen.base.databinding.CommonListLayoutBinding
import com.pelsafen.base.databinding.LayoutCommonListBinding

/** Title bar over a paged list: [refreshLayout] around [recyclerView]; pages come from [getData]. */
abstract class BaseListActivity : AppCompatActivity() {
    lateinit var binding: CommonListLayoutBinding
    lateinit var topBar: RelativeLayout
    lateinit var refreshLayout: PageRefreshLayout
    lateinit var recyclerView: RecyclerView
    val mContext: Context get() = this

    open fun title(): String = ""

    abstract fun iniView()

    /** Loads page [PageRefreshLayout.index] and hands it to addData. */
    abstract fun PageRefreshLayout.getData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonListLayoutBinding.inflate(layoutInflater)
        // attachToParent true adds the list to binding.content at once, so no addView follows.
        val list = LayoutCommonListBinding.inflate(layoutInflater, binding.content, true)
        setContentView(binding.root)
        topBar = binding.topBar
        refreshLayout = list.refreshLayout
        recyclerView = list.recyclerView
        // title() is read only once here; a later title needs binding.title set directly.
        binding.title.text = title()
        // The back arrow goes through onBackPressed, so overrides of it apply to the arrow too.
        binding.blackImage.setOnClickListener { onBackPressed() }
        iniView()
    }
}
