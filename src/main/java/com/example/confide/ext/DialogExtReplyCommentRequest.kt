/*
 * Posts a reply to a comment on a dynamic and, on success, reloads the comment list. The page and
 * comment count live in AtomicReferences shared with the dialog that builds this request. On
 * success the count is raised by one, written into tvTitle, and the dialog is dismissed. On
 * failure the server message shows in a tip dialog and dismissDialog is not called.
 */
package com.example.confide.ext

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.pelsafen.api.DynComment
import com.pelsafen.api.dynAddComment
import com.pelsafen.api.dynCommentList
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.toast
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * 添加评论并刷新列表
 * @param dynId 动态ID
 * @param content 评论内容
 * @param comment 回复的评论
 * @param currentPage 当前页码
 * @param recyclerView RecyclerView
 * @param currentCommentCount 当前评论数量
 * @param tvTitle TextView 标题
 * @param activity FragmentActivity
 * @param dismissDialog 关闭对话框的回调
 */
internal class DialogExtReplyCommentRequest(
    private val dynId: Int,
    private val content: String,
    private val comment: DynComment,
    private val currentPage: AtomicReference<Int?>,
    private val recyclerView: RecyclerView,
    private val currentCommentCount: AtomicReference<Int?>,
    private val tvTitle: TextView,
    private val activity: FragmentActivity,
    private val dismissDialog: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val res = scope.dynAddComment(dynId, content, comment.id)
        if (res.code == 1) {
            val listRes = scope.dynCommentList(
                dynId,
                page = currentPage.get()!! - 1
            )
            recyclerView.bindingAdapter.models = listRes.data?.data

            // The count is raised locally rather than reread from the server. For example, 12
            // becomes 13 and the title shows 共13条评论.
            currentCommentCount.set(currentCommentCount.get()!! + 1)
            tvTitle.text = "共${currentCommentCount.get()}条评论"
            activity.toast(res.msg)
            dismissDialog()  // 关闭对话框
        } else {
            activity.showTipDialog(res.msg, cancelText = null, sureText = "我知道了") {
            }
        }
    }
}
