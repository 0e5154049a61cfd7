/*
 * Shows the blacklist as a paged list: refresh and load-more both call getData, which fetches the
 * page at the layout's current index and hands it to addData.
 */
package com.example.confide.ui.activity.mine

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.ext.blacklistAdapter
import com.pelsafen.api.blacklist
import com.pelsafen.base.BaseListActivity

class BlackListActivity : BaseListActivity() {
    override fun title(): String {
        return "黑名单"
    }

    override fun iniView() {
        recyclerView.blacklistAdapter()
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.onRefresh { getData() }
        refreshLayout.onLoadMore { getData() }
        // Starts the first load as soon as the view is set up.
        refreshLayout.refresh()
    }

    override fun PageRefreshLayout.getData() {
        scopeNetLife {
            val result=  blacklist(index)
            addData(result.data?.data)
        }
    }
}
