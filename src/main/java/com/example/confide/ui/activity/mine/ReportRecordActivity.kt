/*
 * Report record list: pull-to-refresh and load-more both call getData. getData requests the
 * layout's current page from getReportList, appends it, closes the refresh, and ends load-more
 * with or without the no-more-data state according to hasMore().
 */
package com.example.confide.ui.activity.mine

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.ext.reportAdapter
import com.pelsafen.api.getReportList
import com.pelsafen.base.BaseListActivity

class ReportRecordActivity : BaseListActivity() {
    override fun title(): String = "举报记录"

    override fun iniView() {
        topBar.setBackgroundColor(getColor(R.color.backGroundWhite))
        refreshLayout.setBackgroundColor(getColor(R.color.backGround))
        recyclerView.setBackgroundColor(getColor(R.color.backGround))
        recyclerView.reportAdapter()
        refreshLayout.onRefresh {
            getData()
        }
        refreshLayout.onLoadMore {
            getData()
        }
        refreshLayout.getData()
    }

    /**
     * Overrides the base list hook. finishRefresh runs after every completed request, on the first
     * page and on later pages alike, and hasMore() decides whether further pages may load.
     */
    override fun PageRefreshLayout.getData() {
        this@getData.scopeNetLife {
            val response =
                getReportList(this@getData.index)
            this@getData.addData(response.data?.data)
            this@ReportRecordActivity.refreshLayout.finishRefresh()

            if (response.data?.hasMore() == true) {
                this@ReportRecordActivity.refreshLayout.finishLoadMore()
            } else {
                this@ReportRecordActivity.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
