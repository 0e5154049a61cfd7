/*
 * Lists the user's own comments page by page on a white background. The adapter gets two
 * callbacks: the first opens the other user's home page by to_user_id, and the second opens the
 * post details with the dynamic id and the comment id as a string. Refresh and load-more both run
 * getData, which appends a page and then closes the refresh and load-more states.
 */
package com.example.confide.ui.activity.mine

import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.ext.commentAdapter
import com.example.confide.ui.activity.mood.HomePageActivity
import com.example.confide.ui.activity.mood.StateDetailsActivity
import com.pelsafen.api.getCommentList
import com.pelsafen.base.BaseListActivity
import com.pelsafen.extension.start

class CommentRecordActivity : BaseListActivity() {
    override fun title(): String {
        return "我的评论"
    }

    override fun iniView() {
        topBar.setBackgroundColor(getColor(R.color.backGroundWhite))
        refreshLayout.setBackgroundColor(getColor(R.color.backGroundWhite))
        recyclerView.setBackgroundColor(getColor(R.color.backGroundWhite))
        recyclerView.commentAdapter({
            start<HomePageActivity> { _ ->
                putExtra("ID", it.to_user_id)
            }
        }, {
            start<StateDetailsActivity> { _ ->
                putExtra("ID", it.dyn_id)
                putExtra("commentIds", it.id.toString())
            }
        })
        refreshLayout.onRefresh { getData() }
        refreshLayout.onLoadMore { getData() }
        refreshLayout.getData()
    }

    override fun PageRefreshLayout.getData() {
        scopeNetLife {
            val info = getCommentList(index)
            addData(info.data?.data)
            refreshLayout.finishRefresh()
            // A null data payload counts as no more data here, so paging stops instead of offering
            // another load.
            if (info.data?.hasMore() == true) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
