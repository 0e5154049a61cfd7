/*
 * Loads feedback records into a paged list. The base list activity supplies the top bar, refresh
 * layout and list; this class colours them, attaches the feedback adapter, and sends refresh,
 * load-more and the first load through one fetch routine.
 */
package com.example.confide.ui.activity.mine

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.ext.feedbackAdapter
import com.pelsafen.api.getFeedbackList
import com.pelsafen.base.BaseListActivity

/**
 * 反馈记录
 */
class FeedbackRecordActivity : BaseListActivity() {
    override fun title() = "反馈记录"
    override fun iniView() {
        topBar.setBackgroundColor(getColor(R.color.backGroundWhite))
        refreshLayout.setBackgroundColor(getColor(R.color.backGround))
        recyclerView.setBackgroundColor(getColor(R.color.backGround))
        recyclerView.feedbackAdapter()
        refreshLayout.onRefresh { getData() }
        refreshLayout.onLoadMore { getData() }
        refreshLayout.getData()
    }

    override fun PageRefreshLayout.getData() {
        val layout = this
        layout.scopeNetLife {
            // The layout's current page index picks the page to request, and the fetched records
            // are appended with addData. Load-more then ends as normal or as "no more data",
            // depending on whether the response reports more pages.
            val bean = getFeedbackList(layout.index)
            layout.addData(bean.data?.data)
            this@FeedbackRecordActivity.refreshLayout.finishRefresh()
            if (bean.data?.hasMore() == true) {
                this@FeedbackRecordActivity.refreshLayout.finishLoadMore()
            } else {
                this@FeedbackRecordActivity.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }


}
