package com.pelsafen.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.PageRefreshLayout
import com.pelsafen.base.databinding.LayoutCommonListBinding

/** Fragment with a paged list (layout_common_list); pull and load-more call [getData]. */
abstract class BaseListFragment : BaseFragment<LayoutCommonListBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LayoutCommonListBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.refreshLayout.onRefresh { getData() }
        binding.refreshLayout.onLoadMore { getData() }
    }

    /** Loads page [PageRefreshLayout.index] and hands it to addData. */
    abstract fun PageRefreshLayout.getData()
}
