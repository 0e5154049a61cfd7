/*
 * Sets up the more-comments dialog once its views exist. It pages comments into the list, keeps
 * the title's count in step with deletions, and opens input dialogs for new comments and replies.
 * The local functions share the page and count counters and the looked-up views, and the reply
 * request is handed the same objects. Before a reply, the list scrolls so the target comment,
 * whether top-level or nested, sits clear of the estimated keyboard and is then highlighted.
 * Padding of 40% of the list height is added while input shows and removed on dismiss.
 */
package com.example.confide.ext

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.ui.activity.mood.StateDetailsActivity
import com.pelsafen.api.DynComment
import com.pelsafen.api.UserManager
import com.pelsafen.api.dynCommentList
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.dp
import com.pelsafen.extension.onClick
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer
import java.util.concurrent.atomic.AtomicReference

//展开更多评论弹窗的初始化
internal class DialogExtMoreCommentsDialogSetup(
    private val commentCount: Int,
    private val layer: DialogLayer,
    private val activity: FragmentActivity,
    private val dynId: Int,
    private val dynUserId: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The page counter starts at 1 and the count at commentCount. Each sits in an AtomicReference
     * so the lambdas and DialogExtReplyCommentRequest work on one shared mutable value. Refresh is
     * disabled and load-more enabled, so the list only grows forward from page 1.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        //评论分页页数
        val currentPage = AtomicReference<Int?>(1)
        //当前评论总数
        val currentCommentCount = AtomicReference<Int?>(commentCount)
        //标题
        val tvTitle: TextView = layer.requireViewById(R.id.tv_title)
        //下拉刷新框
        val refreshLayout: SmartRefreshLayout = layer.requireViewById(R.id.smartRefreshLayout)
        //列表
        val recyclerView: RecyclerView = layer.requireViewById(R.id.recyclerView)
        //发送评论点击
        val tvSendCommon: TextView = layer.requireViewById(R.id.tv_send_common)
        //发消息点击
        val tvChatMessage: TextView = layer.requireViewById(R.id.tv_chat_message)


        //显示总条数
        tvTitle.text = "共${currentCommentCount.get()}条评论"
        //不启用刷新
        refreshLayout.setEnableRefresh(false)
        //启用加载
        refreshLayout.setEnableLoadMore(true)


        /**
         * 弹窗内滚动到主评论（确保顶部对齐）
         */
        fun scrollToMainCommentInDialog(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, targetPosition: Int) {

            // 弹窗内使用固定的偏移量，让主评论顶部对齐
            val offset = 50.dp

            Log.d("ScrollDebug", "弹窗主评论滚动: 位置=$targetPosition, 偏移量=$offset")

            // scrollToPositionWithOffset puts the item's top at the given offset below the list's
            // top edge. The highlight waits 200 ms so the row is laid out before
            // findViewByPosition is asked for it. If the row is still missing, nothing is
            // highlighted.
            layoutManager.scrollToPositionWithOffset(targetPosition, offset)

            recyclerView.postDelayed({
                val targetView = layoutManager.findViewByPosition(targetPosition)
                targetView?.let { view ->
                    val fixedContainer = view.findViewById<View>(R.id.comment_container)
                    triggerHighlightAnimation(fixedContainer)
                }
            }, 200)
        }

        /**
         * 🔧 弹窗内专用：精确定位子评论在键盘上方（基于评论实际底部定位）
         */
        fun scrollChildToAboveKeyboardInDialog(recyclerView: RecyclerView, childView: View) {
            // No keyboard height is measured. It is estimated as 40% of the list height, so a list
            // 1000 px tall assumes a 400 px keyboard.
            val recyclerViewHeight = recyclerView.height

            // 🔧 弹窗内键盘可见时，按弹窗高度的40%估算键盘占用
            val keyboardHeightEstimate = (recyclerViewHeight * 0.4).toInt() // 估算键盘高度

            // 🔧 目标：让评论底部位于键盘上方约200dp处
            val targetDistanceFromVisibleTop = 200.dp
            // targetCommentBottomY is the height from the list's bottom edge that the comment
            // bottom should clear. With the 1000 px list it is 200.dp + 400, which puts the target
            // line at 600 − 200.dp + 20.dp from the top.
            val targetCommentBottomY = targetDistanceFromVisibleTop + keyboardHeightEstimate

            // 获取子评论在屏幕中的绝对位置
            val childLocation = IntArray(2)
            childView.getLocationOnScreen(childLocation)

            // 获取RecyclerView在屏幕中的位置
            val recyclerLocation = IntArray(2)
            recyclerView.getLocationOnScreen(recyclerLocation)

            // 计算子评论底部在RecyclerView中的相对位置
            val commentBottomAbsoluteY = childLocation[1] + childView.height
            // Both locations are screen coordinates, so subtracting the list's top gives the
            // comment bottom inside the list. For example, a child top of 900 with height 120 and
            // a list top of 300 gives 720.
            val commentBottomRelativeY = commentBottomAbsoluteY - recyclerLocation[1]

            // 🔧 计算需要的滚动距离
            val targetPosition = recyclerViewHeight - targetCommentBottomY + 20.dp
            // A positive value means the comment bottom lies below the target line, and
            // smoothScrollBy moves it up by that amount. For example, a bottom at 720 against a
            // target of 500 scrolls 220.
            val scrollDistance = commentBottomRelativeY - targetPosition

            Log.d("ScrollDebug", "弹窗子评论精确滚动: 子评论底部=$commentBottomRelativeY, 目标位置=$targetPosition, 滚动距离=$scrollDistance, RecyclerView高度=$recyclerViewHeight, 键盘估计=$keyboardHeightEstimate")

            // There is a dead band from −50.dp to 0, so a comment sitting slightly above the
            // target stays put. Only a larger gap scrolls it back down.
            if (scrollDistance > 0) {
                // 需要向下滚动
                recyclerView.smoothScrollBy(0, scrollDistance)
            } else if (scrollDistance < -50.dp) {
                // 评论高出目标位置超过50dp时，向上滚回
                recyclerView.smoothScrollBy(0, scrollDistance)
            } else {
                Log.d("ScrollDebug", "弹窗子评论位置合适，不需要滚动")
            }

            // 🔧 滚动完成后触发动画
            recyclerView.postDelayed({
                // childView was captured before scrolling, so the highlight after 300 ms applies
                // to that same view wherever the scroll left it.
                val fixedContainer = childView.findViewById<View>(R.id.comment_container)
                triggerHighlightAnimation(fixedContainer)
            }, 300)
        }

        /**
         * 弹窗内滚动到子评论
         */
        fun scrollToChildCommentInDialog(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, parentPosition: Int, childIndex: Int, parentComment: DynComment) {

            val offset = 50.dp
            Log.d("ScrollDebug", "弹窗子评论滚动: 父评论位置=$parentPosition, 子评论索引=$childIndex")

            // 先滚动到父评论
            layoutManager.scrollToPositionWithOffset(parentPosition, offset)

            // 然后延迟滚动到子评论
            recyclerView.postDelayed({
                // If the parent row, its recyclerView_sub_common, or the child view is still
                // missing after the delays, the chain stops at the first null without scrolling or
                // highlighting.
                val parentView = layoutManager.findViewByPosition(parentPosition)
                parentView?.let { parent ->
                    val subRecyclerView = parent.findViewById<RecyclerView>(R.id.recyclerView_sub_common)
                    subRecyclerView?.let { subRV ->
                        subRV.post {
                            // 🔧 关键：先滚动到子评论，确保可见
                            val subLayoutManager = subRV.layoutManager as? LinearLayoutManager
                            // scrollToPosition makes the nested list lay out childIndex so it can
                            // be found 200 ms later. A layout manager that is not a
                            // LinearLayoutManager yields null here and skips both steps.
                            subLayoutManager?.scrollToPosition(childIndex)

                            // 然后进行精确滚动
                            subRV.postDelayed({
                                // The outer recyclerView, not the nested one, is passed on, since
                                // nested rows move with their parent row.
                                val childView = subLayoutManager?.findViewByPosition(childIndex)
                                childView?.let { child ->
                                    // 🔧 使用弹窗专用的精确滚动方法
                                    scrollChildToAboveKeyboardInDialog(recyclerView, child)
                                }
                            }, 200) // 增加延迟确保子RecyclerView滚动完成
                        }
                    }
                }
            }, 400) // 给父评论滚动足够时间
        }

        /**
         * 弹窗内滚动到指定评论
         */
        fun scrollToCommentInDialog(recyclerView: RecyclerView, commentId: Int) {
            // 获取数据模型列表
            val models = recyclerView.bindingAdapter.models ?: return

            // These start at sentinel values; parentPosition −1 means no match was found, and
            // childIndex −1 means no nested match.
            var parentPosition = -1
            var isChild = false
            var parentComment: DynComment? = null
            var childIndex = -1

            // 遍历数据模型查找评论ID
            models.forEachIndexed { index, model ->
                if (model is DynComment) {
                    // Every model is scanned and a later match overwrites an earlier one. For
                    // example, comment 42 at index 1 of the third row's child_comment gives
                    // parentPosition 2, childIndex 1 and isChild true.
                    when {
                        // 匹配一级评论或直接匹配二级评论
                        model.id == commentId -> {
                            parentPosition = index
                            // A level-2 model matched directly sets isChild but leaves
                            // parentComment null, so it takes the main-comment scroll path below.
                            isChild = model.level == 2
                        }
                        // 在子评论中查找
                        model.level == 1 && !model.child_comment.isNullOrEmpty() -> {
                            model.child_comment?.forEachIndexed { j, childComment ->
                                if (childComment.id == commentId) {
                                    parentPosition = index
                                    isChild = true
                                    childIndex = j
                                    parentComment = model
                                }
                            }
                        }
                    }
                }
            }

            // parentPosition stays −1 when neither a model nor a nested comment has the id, and
            // then nothing scrolls.
            if (parentPosition != -1) {
                // Without a LinearLayoutManager the method returns, since both scroll paths need
                // scrollToPositionWithOffset.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                Log.d("ScrollDebug", "弹窗内滚动: 位置=$parentPosition, 是子评论=$isChild, 评论ID=$commentId")

                if (isChild && parentComment != null) {
                    // 弹窗内的多步滚动：先滚动到父评论，再滚动到子评论
                    scrollToChildCommentInDialog(recyclerView, layoutManager, parentPosition, childIndex, parentComment!!)
                } else {
                    // 直接滚动到目标评论
                    scrollToMainCommentInDialog(recyclerView, layoutManager, parentPosition)
                }
            }
        }

        /**
         * 输入框弹出时列表底部留出的高度（按列表高度的40%估算键盘）
         */
        fun calculateDialogBottomHeight(recyclerView: RecyclerView): Int {
            // For example, a list 1000 px tall gets 400 px of bottom padding, the same estimate
            // the child-comment scroll uses for the keyboard.
            return (recyclerView.height * 0.4).toInt()
        }


        /**
         * 提交对动态的评论
         *
         * @param contentText 输入的评论内容
         * @param callback 输入弹窗的回调
         */
        fun openContentInput(contentText: String, callback: () -> Unit) {
            // callback closes the input dialog only when DialogExtAddCommentRequest gets code 1;
            // on failure the input stays open behind the tip dialog.
            activity.scopeDialog(
                block = DialogExtAddCommentRequest(dynId, contentText, activity, callback)
            )
        }

        /**
         * 提交对某条评论的回复
         *
         * @param comment 当前点击的评论
         * @param contentText 输入的回复内容
         * @param callback 输入弹窗的回调
         */
        fun openReply(comment: DynComment, contentText: String, callback: () -> Unit) {
            // Unlike a top-level comment, the reply request is also handed the page counter, list,
            // comment count and title.
            activity.scopeDialog(
                block = DialogExtReplyCommentRequest(
                    dynId, contentText, comment, currentPage, recyclerView,
                    currentCommentCount, tvTitle, activity, callback
                )
            )
        }

        /**
         * 获取评论列表及子评论列表
         */
        fun loadComments(isLoadMore: Boolean = false) {
            activity.scopeDialog {
                //获取评论及子评论
                val body = dynCommentList(dynId, page = currentPage.get()!!)
                // A load-more appends the next page to the adapter the first load built. The first
                // load creates that adapter through stateCommonAdapter, and its onCommentDeleted
                // callback lowers the count by one, rewrites the title, and forwards the position
                // when the host is a StateDetailsActivity.
                if (isLoadMore) {
                    recyclerView.bindingAdapter.addModels(body.data?.data)
                } else {
                    recyclerView.stateCommonAdapter(
                        activity,
                        commentReply = { comment ->
                            if (activity.informationComplete()){
                                //滚动到当前回复的评论
                                scrollToCommentInDialog(recyclerView, comment.id)
                                // A reply needs informationComplete. The list scrolls to the
                                // target comment before the input opens, which is why the scroll
                                // can only estimate the keyboard instead of measuring it.
                                activity.contentInputDialog(
                                    "回复${comment.user.nickname}", {
                                        // Bottom padding with clipToPadding off lets the last rows
                                        // scroll above the estimated keyboard while still drawing
                                        // inside the padding.
                                        recyclerView.setPadding(
                                            recyclerView.paddingLeft,
                                            recyclerView.paddingTop,
                                            recyclerView.paddingRight,
                                            calculateDialogBottomHeight(recyclerView)
                                        )
                                        recyclerView.clipToPadding = false
                                    }, {
                                        // On dismiss the bottom padding is set to 0 and clipping
                                        // is restored; any bottom padding the list had before is
                                        // not kept.
                                        recyclerView.setPadding(
                                            recyclerView.paddingLeft,
                                            recyclerView.paddingTop,
                                            recyclerView.paddingRight,0
                                        )
                                        recyclerView.clipToPadding = true
                                    },
                                    callback = {contentText, dynamicUpDataCallBack -> openReply(comment,contentText,dynamicUpDataCallBack)})
                            }
                        },
                        onCommentDeleted = { position ->
                            // 删除成功后更新评论数量和标题UI
                            currentCommentCount.set(currentCommentCount.get()!! - 1)
                            tvTitle.text = "共${currentCommentCount.get()}条评论"
                            (activity as? StateDetailsActivity)?.onCommentDeleted(position)
                        }
                    ).setModels(body.data?.data)
                }
                // Advanced after every successful response, so after the first load currentPage is
                // 2 and the first load-more asks for page 2.
                currentPage.set(currentPage.get()!! + 1)
                // When more pages remain, only a load-more call needs finishLoadMore, since the
                // first load never started one. With no more data the footer switches to its
                // finished state.
                if (body.data?.hasMore() == true) {
                    if (isLoadMore) refreshLayout.finishLoadMore()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }


        tvSendCommon.onClick(1000) {
            // A top-level comment also needs informationComplete and uses the same padding show
            // and dismiss handling as a reply.
            if (activity.informationComplete()) activity.contentInputDialog(
                onShow = {
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        recyclerView.paddingTop,
                        recyclerView.paddingRight,
                        calculateDialogBottomHeight(recyclerView)
                    )
                    recyclerView.clipToPadding = false
                }, onDismiss = {
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        recyclerView.paddingTop,
                        recyclerView.paddingRight,0
                    )
                    recyclerView.clipToPadding = true
                },
                callback = {contentText, dynamicUpDataCallBack -> openContentInput(contentText,dynamicUpDataCallBack) })
        }

        // Each load-more appends the next page through the shared currentPage.
        refreshLayout.setOnLoadMoreListener { loadComments(isLoadMore = true) }

        // The first page loads only after the click and load-more listeners are in place.
        loadComments()

        tvChatMessage.onClick(1000) {
            // A null current user makes this comparison false, so that case goes to the
            // private-message branch.
            if (UserManager.get()?.id==dynUserId){
                activity.showTipDialog("不能给自己发消息！", cancelText = null, sureText = "我知道了")
            }else{
                if (activity.informationComplete()) activity.scopeNetLife(
                    block = DialogExtPrivateMessageRequest(dynUserId, activity)
                )
            }

        }


    }
}
