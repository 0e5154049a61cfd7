/*
 * Shows one post and its comments in a single RecyclerView whose models are the DynBean first,
 * then top-level DynComment items, plus a "footer" model when the server reports more than 10
 * comments. getData loads the post and the first comment page inside scopeNetLife. If the intent
 * named a comment, getData then scrolls to that comment once and highlights it. Reply and comment
 * dialogs pad the list bottom by an estimated keyboard-plus-input height while open, and the reply
 * path scrolls the target above that area first. initView must create the adapter before getData
 * or onCommentDeleted touch adapter.models, and the click handlers read the dynBean that getData
 * stores.
 */
package com.example.confide.ui.activity.mood

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityStateDetailsBinding
import com.example.confide.ext.contentInputDialog
import com.example.confide.ext.informationComplete
import com.example.confide.ext.showGiftDialog
import com.example.confide.ext.showMoreCommonDialog
import com.example.confide.ext.showShareDialog
import com.example.confide.ext.stateDetailAdapter
import com.example.confide.ext.stateDetailsMoreDialog
import com.example.confide.im.C2CChatActivity
import com.example.confide.im.UserComplaintActivity
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.activity.NoticeDetailsActivity
import com.example.confide.utils.MarketUtils
import com.example.confide.utils.ThemeManager
import com.pelsafen.api.DynBean
import com.pelsafen.api.DynComment
import com.pelsafen.api.NoticeData
import com.pelsafen.api.UserManager
import com.pelsafen.api.dynCommentList
import com.pelsafen.api.getDynInfo
import com.pelsafen.extension.dp
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.removeAt
import com.pelsafen.extension.start
import com.pelsafen.ext.showTipDialog

class StateDetailsActivity : BaseActivity<ActivityStateDetailsBinding>() {
    private lateinit var adapter: BindingAdapter

    private val activity = this
    /**
     * Prefers the int extra "ID". When that yields -1, the string extra "dynIds" is parsed
     * instead, so "42" gives 42 and "abc" or an empty string gives 0.
     */
    internal val id: Int by lazy {
        val intId = activity.getIntentInt("ID")
        if (intId != -1) return@lazy intId
        activity.getIntentString("dynIds").toIntOrNull() ?: 0
    }
    /**
     * 0 means no target comment, and getData skips the scroll-and-highlight step in that case.
     * Unparsable text also becomes 0.
     */
    private val commentIds: Int by lazy { getIntentString("commentIds").toIntOrNull() ?: 0 }

    /**
     * Null until getData's first response arrives, so every reader below goes through ?. or ?.let.
     */
    internal var dynBean: DynBean? = null
    /**
     * Set by triggerHighlightAnimation so a later getData call does not scroll to the target
     * comment and highlight it again.
     */
    private var hasHandledHighlight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("StateDetails", "===参数===id=$id==commentIds=$commentIds")
    }

    override fun getViewBinding(): ActivityStateDetailsBinding {
        return ActivityStateDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The bottom padding is 100dp plus calculateBottomHeight. With clipping off, the last items
     * can scroll up into that padding above the dialog. For a 2000px screen at density 3: 300 +
     * 800 + 405 = 1505px.
     */
    private fun setupRecyclerViewBottomInsetForKeyboard() {
        val bottomHeight = calculateBottomHeight()
        binding.recyclerView.updatePadding(bottom = 100.dp + bottomHeight)
        binding.recyclerView.clipToPadding = false
        Log.d("ScrollDebug", "设置底部内边距: ${100.dp + bottomHeight}")
    }

    /**
     * Sets bottom padding to 0 while keeping the other three sides, and turns clipping back on.
     * The dialogs' onDismiss callbacks call this to undo setupRecyclerViewBottomInsetForKeyboard.
     */
    private fun resetRecyclerViewPadding() {
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            0
        )
        binding.recyclerView.clipToPadding = true
        Log.d("ScrollDebug", "重置RecyclerView内边距")
    }

    /**
     * Only top-level DynComment models are searched, so a deleted child comment inside
     * child_comment is not removed here, although the count still drops by one.
     */
    fun onCommentDeleted(commentId: Int) {
        // The post's comment_count is lowered even if no matching row is found below.
        dynBean?.let { it.comment_count = it.comment_count - 1 }

        val removeIndex = adapter.models?.indexOfFirst { it is DynComment && it.id == commentId } ?: -1
        if (removeIndex != -1) {
            adapter.removeAt(removeIndex)
        }

        // Rebinds every DynBean row so the header shows the lowered comment_count.
        adapter.models?.forEachIndexed { index, item ->
            if (item is DynBean) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Repeats initView's dark-mode check so the background image follows a theme change without
     * recreating the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isDarkMode = ThemeManager.isDarkMode(this)
        if (isDarkMode) {
            binding.bgImg.visibility = View.GONE
        } else {
            binding.bgImg.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        val isDarkMode = ThemeManager.isDarkMode(this)
        if (isDarkMode) {
            binding.bgImg.visibility = View.GONE
        } else {
            binding.bgImg.visibility = View.VISIBLE
        }

        // The adapter's callbacks all read activity state when clicked, not when the adapter is
        // built. So callMoreComment sees the dynBean loaded later by getData, falling back to 0
        // for count and user id.
        adapter = binding.recyclerView.stateDetailAdapter(
            context = activity,
            callMoreComment = {
                val bean = activity.dynBean
                activity.showMoreCommonDialog(
                    activity.id,
                    bean?.comment_count ?: 0,
                    bean?.user_id ?: 0
                )
            },
            commentReply = { item ->
                if (!activity.informationComplete()) return@stateDetailAdapter
                Log.d("ScrollDebug", "点击回复评论: ${item.id}, 开始滚动")
                activity.scrollToCommentWithKeyboard(item.id)
                activity.contentInputDialog(
                    "回复" + item.user.nickname,
                    onShow = { activity.setupRecyclerViewBottomInsetForKeyboard() },
                    onDismiss = { activity.resetRecyclerViewPadding() }
                ) { str, dismiss ->
                    scopeDialog {
                        // Each request object is built with the needed data and then invoked with
                        // the current coroutine scope as its argument. Passing dismiss lets it
                        // close the input dialog.
                        StateDetailsActivityReplyCommentRequest(activity, str, item, dismiss)(this)
                    }
                }
            },
            onAddComment = {
                if (!activity.informationComplete()) return@stateDetailAdapter
                contentInputDialog(
                    onShow = { activity.setupRecyclerViewBottomInsetForKeyboard() },
                    onDismiss = { activity.resetRecyclerViewPadding() }
                ) { str, dismiss ->
                    scopeDialog {
                        StateDetailsActivityAddCommentRequest(activity, str, dismiss)(this)
                    }
                }
            },
            onLoadBulletinData = {
                activity.scopeNetLife {
                    StateDetailsActivityBulletinTitlesRequest(it)(this)
                }
            },
            onBulletinItemClick = {
                activity.scopeNetLife {
                    StateDetailsActivityBulletinClickRequest(it, activity)(this)
                }
            }
        )

        // Must run after the adapter assignment above, because getData writes adapter.models.
        getData()
    }

    private fun calculateInputDialogHeight(): Int {
        // A fixed 135dp allowance for the input dialog.
        return 15.dp + 70.dp + 50.dp
    }

    /**
     * Example: heightPixels 2400 gives an estimated keyboard of 960px. At density 3 the 135dp
     * input adds 405px, so this returns 1365px. The estimate does not measure the real keyboard.
     */
    private fun calculateBottomHeight(): Int {
        // Keyboard height is estimated as 40% of the screen height
        val keyboardEstimatedHeight = (resources.displayMetrics.heightPixels * 0.4).toInt()
        val inputDialogHeight = calculateInputDialogHeight()
        Log.d("ScrollDebug", "计算底部高度: 键盘=$keyboardEstimatedHeight, 输入框=$inputDialogHeight")
        return keyboardEstimatedHeight + inputDialogHeight
    }

    /**
     * Used by the reply path. It finds the comment's row, pads the list for the keyboard, then
     * takes the child or top-level scroll route.
     */
    private fun scrollToCommentWithKeyboard(targetCommentId: Int) {
        val adapterList = adapter.models ?: return

        val positionInfo = findCommentPositionWithParent(adapterList.filterNotNull(), targetCommentId)
        // -1 means the id was not found, so neither padding nor scrolling happens.
        if (positionInfo.parentPosition == -1) return

        setupRecyclerViewBottomInsetForKeyboard()

        Log.d("ScrollDebug", "positionInfo：$positionInfo")

        if (positionInfo.isChildComment) {
            Log.d("ScrollDebug", "是子评论")
            scrollToChildCommentWithKeyboard(positionInfo, targetCommentId)
        } else {
            executeScrollWithKeyboard(positionInfo, targetCommentId)
        }
    }

    /**
     * Runs in stages because views exist only after layout. First it scrolls the outer list to the
     * parent row and waits 400ms. Then it finds the nested recyclerView_sub_common, scrolls it to
     * the child and waits 200ms. Finally it measures the child view. If any view is still missing,
     * the chain silently stops.
     */
    private fun scrollToChildCommentWithKeyboard(positionInfo: CommentPositionInfo, targetCommentId: Int) {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return

        layoutManager.scrollToPosition(positionInfo.parentPosition)

        binding.recyclerView.postDelayed({
            val parentView = layoutManager.findViewByPosition(positionInfo.parentPosition)
            if (parentView != null) {
                val subRecyclerView = parentView.findViewById<RecyclerView>(R.id.recyclerView_sub_common)
                if (subRecyclerView != null) {
                    subRecyclerView.post {
                        val subLayoutManager = subRecyclerView.layoutManager as? LinearLayoutManager
                        subLayoutManager?.scrollToPosition(positionInfo.childIndex)

                        subRecyclerView.postDelayed({
                            val childView = subLayoutManager?.findViewByPosition(positionInfo.childIndex)
                            if (childView != null) {
                                scrollSpecificChildToAboveKeyboard(parentView, childView)
                            }
                        }, 200)
                    }
                }
            }
        }, 400)
    }

    /**
     * Distances are in pixels relative to the RecyclerView's top. Example at density 3, with
     * viewport 2000 and bottomHeight 1200: target = 2000 - 1200 + 195 = 995. A child bottom of
     * 1400 scrolls up 405. A child bottom of 950 gives -45, which falls inside the -100..0 band,
     * so nothing moves. A child bottom of 800 gives -195 and scrolls down.
     */
    private fun scrollSpecificChildToAboveKeyboard(parentView: View, childView: View) {
        val bottomHeight = calculateBottomHeight()

        val childLocation = IntArray(2)
        childView.getLocationOnScreen(childLocation)

        val recyclerViewLocation = IntArray(2)
        binding.recyclerView.getLocationOnScreen(recyclerViewLocation)

        val childBottom = childLocation[1] + childView.height - recyclerViewLocation[1]
        val viewportHeight = binding.recyclerView.height
        val targetPosition = viewportHeight - bottomHeight + 65.dp

        val scrollDistance = childBottom - targetPosition

        Log.d("ScrollDebug", "具体子评论滚动: 子评论底部=$childBottom, 目标位置=$targetPosition, 滚动距离=$scrollDistance")

        if (scrollDistance > 0) {
            binding.recyclerView.smoothScrollBy(0, scrollDistance)
        } else if (scrollDistance < -100) {
            binding.recyclerView.smoothScrollBy(0, scrollDistance)
        } else {
            Log.d("ScrollDebug", "子评论位置合适，不需要滚动")
        }

        // Waits 300ms for the smooth scroll before highlighting the child's comment_container.
        binding.recyclerView.postDelayed({
            val container = childView.findViewById<View>(R.id.comment_container)
            triggerHighlightAnimation(container)
        }, 300)
    }

    /**
     * Same 400ms wait as the child route, then it dispatches on isChildComment to the
     * keyboard-aware handlers.
     */
    private fun executeScrollWithKeyboard(positionInfo: CommentPositionInfo, targetCommentId: Int) {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return

        layoutManager.scrollToPosition(positionInfo.parentPosition)

        binding.recyclerView.postDelayed({
            val parentView = layoutManager.findViewByPosition(positionInfo.parentPosition)
            if (parentView != null) {
                if (positionInfo.isChildComment) {
                    handleChildCommentScrollWithKeyboard(parentView, positionInfo.childIndex)
                } else {
                    handleMainCommentScrollWithKeyboard(parentView, positionInfo.parentPosition)
                }
            }
        }, 400)
    }

    private fun handleChildCommentScrollWithKeyboard(parentView: View, childIndex: Int) {
        val subRecyclerView = parentView.findViewById<RecyclerView>(R.id.recyclerView_sub_common) ?: return

        subRecyclerView.post {
            val subLayoutManager = subRecyclerView.layoutManager as? LinearLayoutManager
            subLayoutManager?.scrollToPosition(childIndex)

            subRecyclerView.postDelayed({
                val childView = subLayoutManager?.findViewByPosition(childIndex)
                if (childView != null) {
                    scrollChildToAboveInputLayout(childView)
                }
            }, 200)
        }
    }

    /**
     * Uses a fixed 550px offset from the list's top edge rather than measuring the keyboard.
     * parentView was found before this scroll and is reused for the highlight.
     */
    private fun handleMainCommentScrollWithKeyboard(parentView: View, position: Int) {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val offset = 550
        Log.d("ScrollDebug", "主评论滚动: 位置=$position, 偏移量=$offset")
        layoutManager.scrollToPositionWithOffset(position, offset)

        binding.recyclerView.postDelayed({
            val container = parentView.findViewById<View>(R.id.comment_container)
            triggerHighlightAnimation(container)
        }, 300)
    }

    /**
     * The target puts the child's top edge at the line bottomHeight above the list bottom, so
     * target = height - bottomHeight - childHeight. Example: 2000 - 1365 - 150 = 485. A child
     * bottom of 900 scrolls up 415. The list is only ever scrolled upward here.
     */
    private fun scrollChildToAboveInputLayout(childView: View) {
        val bottomHeight = calculateBottomHeight()

        val childLocation = IntArray(2)
        childView.getLocationOnScreen(childLocation)

        val recyclerViewLocation = IntArray(2)
        binding.recyclerView.getLocationOnScreen(recyclerViewLocation)

        val childBottom = childLocation[1] + childView.height - recyclerViewLocation[1]
        val targetPosition = binding.recyclerView.height - bottomHeight - childView.height
        val scrollDistance = childBottom - targetPosition

        Log.d("ScrollDebug", "子评论滚动: 当前底部=$childBottom, 目标位置=$targetPosition, 滚动距离=$scrollDistance")

        if (scrollDistance > 0) {
            binding.recyclerView.smoothScrollBy(0, scrollDistance)
        }

        binding.recyclerView.postDelayed({
            val container = childView.findViewById<View>(R.id.comment_container)
            triggerHighlightAnimation(container)
        }, 300)
    }

    /**
     * Deep-link path started from getData. It adds no keyboard padding and centers the comment
     * instead of placing it above an input.
     */
    private fun scrollToTargetComment(targetCommentId: Int) {
        val adapterList = adapter.models ?: return

        val positionInfo = findCommentPositionWithParent(adapterList.filterNotNull(), targetCommentId)
        if (positionInfo.parentPosition == -1) return

        executeFinalScroll(positionInfo, targetCommentId)
    }

    private fun executeFinalScroll(positionInfo: CommentPositionInfo, targetCommentId: Int) {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return

        layoutManager.scrollToPosition(positionInfo.parentPosition)

        binding.recyclerView.postDelayed({
            val parentView = layoutManager.findViewByPosition(positionInfo.parentPosition)
            if (parentView != null) {
                if (positionInfo.isChildComment) {
                    handleChildCommentScroll(parentView, positionInfo.childIndex)
                } else {
                    handleMainCommentScroll(parentView, positionInfo.parentPosition)
                }
            }
        }, 400)
    }

    private fun handleChildCommentScroll(parentView: View, childIndex: Int) {
        val subRecyclerView = parentView.findViewById<RecyclerView>(R.id.recyclerView_sub_common) ?: return

        subRecyclerView.post {
            val subLayoutManager = subRecyclerView.layoutManager as? LinearLayoutManager
            subLayoutManager?.scrollToPosition(childIndex)

            subRecyclerView.postDelayed({
                val childView = subLayoutManager?.findViewByPosition(childIndex)
                if (childView != null) {
                    scrollChildToCenter(childView)
                }
            }, 200)
        }
    }

    /**
     * Uses screen coordinates. Example: screen 2400 with a 72px status bar gives a visible center
     * of 72 + 2328/2 = 1236. A child with top 1800 and height 200 has center 1900, so the list
     * scrolls up by 664.
     */
    private fun scrollChildToCenter(childView: View) {
        val childLocation = IntArray(2)
        childView.getLocationOnScreen(childLocation)
        val childCenterY = (childLocation[1] * 2 + childView.height) / 2

        val screenHeight = resources.displayMetrics.heightPixels
        val statusBarHeight = getStatusBarHeight()
        val visibleHeight = screenHeight - statusBarHeight
        val visibleCenterY = statusBarHeight + visibleHeight / 2

        val scrollDistance = -(visibleCenterY - childCenterY)

        binding.recyclerView.smoothScrollBy(0, scrollDistance)

        binding.recyclerView.postDelayed({
            triggerHighlightAnimation(childView)
        }, 300)
    }

    /**
     * This offset centers the parent row. Example: list height 2000 and row height 400 give 800px
     * from the top.
     */
    private fun handleMainCommentScroll(parentView: View, position: Int) {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val offset = (binding.recyclerView.height - parentView.height) / 2
        layoutManager.scrollToPositionWithOffset(position, offset)

        binding.recyclerView.postDelayed({
            triggerHighlightAnimation(parentView)
        }, 300)
    }

    /**
     * parentPosition indexes the non-null model list given to findCommentPositionWithParent, with
     * -1 meaning not found. childIndex is meaningful only when isChildComment is true.
     */
    data class CommentPositionInfo(
        val parentPosition: Int,
        val childIndex: Int = -1,
        val isChildComment: Boolean = false
    )

    /**
     * Returns the first match in list order. A top-level id wins over child comments searched
     * later. Children are checked only under level-1 comments with a non-empty child_comment list.
     * Example: a target that is the third reply of the comment at index 2 gives (2, 2, true).
     */
    private fun findCommentPositionWithParent(data: List<Any>, targetCommentId: Int): CommentPositionInfo {
        data.forEachIndexed { index, item ->
            if (item is DynComment) {
                if (item.id == targetCommentId) {
                    Log.d("ScrollDebug", "找到主评论: 位置=$index, ID=${item.id}")
                    return CommentPositionInfo(index)
                }
                if (item.level == 1 && !item.child_comment.isNullOrEmpty()) {
                    item.child_comment?.forEachIndexed { childIndex, childComment ->
                        if (childComment.id == targetCommentId) {
                            Log.d("ScrollDebug", "找到子评论: 父评论位置=$index, 子评论索引=$childIndex, 子评论ID=${childComment.id}")
                            return CommentPositionInfo(index, childIndex, true)
                        }
                    }
                }
            }
        }
        Log.d("ScrollDebug", "未找到评论: $targetCommentId")
        return CommentPositionInfo(-1)
    }

    /**
     * Shows the highlight drawable immediately. After 500ms it fades that drawable's alpha from
     * 255 to 0 over 1500ms, leaving it set on the view but transparent. If setting it throws, the
     * fallback tries again and clears the background after 2s.
     */
    private fun triggerHighlightAnimation(view: View) {
        try {
            view.setBackgroundResource(R.drawable.bg_comment_highlight)

            view.postDelayed({
                val background = view.background
                if (background != null) {
                    val animator = ObjectAnimator.ofInt(background, "alpha", 255, 0)
                    animator.duration = 1500
                    animator.start()
                }
            }, 500)

            // Marks the deep-link highlight as done, so a later getData does not repeat the
            // scroll.
            hasHandledHighlight = true
        } catch (e: Exception) {
            view.setBackgroundResource(R.drawable.bg_comment_highlight)
            view.postDelayed({
                view.background = null
                hasHandledHighlight = true
            }, 2000)
        }
    }

    // Reads the system status bar height dimension, 0 if unavailable
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * jumpType 2 opens an in-app screen named by jumpUrl, with jumpParam parsed as query
     * parameters. Type 1 opens jumpUrl, and any other value, including a null notice, forwards by
     * id, where a null notice gives 0.
     */
    internal fun handleNoticeClick(notice: NoticeData?) {
        when (notice?.jumpType) {
            2 -> {
                val showModule = notice?.jumpUrl.orEmpty()
                val queryParams = notice?.jumpParam

                try {
                    val params = MarketUtils.parseQueryParams(queryParams.orEmpty())

                    when {
                        // Matching is by substring of jumpUrl, so these two named screens are
                        // checked before the generic class lookup.
                        showModule.contains("C2CChatActivity") -> {
                            val userId = params["user_id"] ?: ""

                            if (userId.isNotEmpty()) {
                                C2CChatActivity.launch(activity, userId)
                            } else {
                                activity.showTipDialog(
                                    message = "用户ID不能为空",
                                    cancelText = null,
                                    sureText = "我知道了"
                                )
                            }
                        }

                        showModule.contains("MainActivity") -> {
                            val index = params["index"] ?: "0"
                            // A non-numeric index makes toInt throw, which the catch below turns
                            // into the "page not found" tip.
                            MainActivity.launchToTab(activity, index.toInt())
                        }

                        else -> {
                            // jumpUrl must be a fully qualified class name. Every parsed parameter
                            // is passed as an extra, and a lookup or launch failure lands in the
                            // catch below.
                            val clazz = Class.forName(showModule)
                            val intent = Intent(activity, clazz)
                            params.forEach { (key, value) ->
                                intent.putExtra(key, value)
                            }
                            activity.startActivity(intent)
                        }
                    }

                } catch (e: Exception) {
                    activity.showTipDialog(
                        message = "页面不存在",
                        cancelText = null,
                        sureText = "我知道了"
                    )
                }
            }

            1 -> NoticeDetailsActivity.forwardUrl(activity, notice?.jumpUrl.orEmpty())
            else -> NoticeDetailsActivity.forward(activity, notice?.id ?: 0)
        }
    }

    /**
     * The two requests run one after the other in one lifecycle-bound coroutine. Models are
     * replaced wholesale: the DynBean, which may be null, first, then at most 10 comments from
     * page 1.
     */
    fun getData() {
        scopeNetLife {
            val merge = ArrayList<Any?>()
            val dynInfo = getDynInfo(id, commentIds)
            dynBean = dynInfo.data
            merge.add(dynBean)
            val resultList = dynCommentList(id, commentIds, 1, 10)
            merge.addAll(resultList.data?.data.orEmpty())
            adapter.models = merge
            // A total above 10 means more comments exist than page 1 holds. The footerCount check
            // stops repeated getData calls from stacking extra footers.
            if ((resultList.data?.total ?: 0) > 10) {
                if (adapter.footerCount == 0) {
                    adapter.addFooter("footer")
                }
            }

            // The 100ms delay gives the new models a layout pass before scrollToTargetComment
            // looks up row views.
            if (commentIds != 0 && !hasHandledHighlight) {
                binding.recyclerView.postDelayed({
                    scrollToTargetComment(commentIds)
                }, 100)
            }

            binding.run {
                tvNickname.text = dynBean?.relatedData?.content
                dynBean?.relatedData?.avatar?.let { ivTongdtai.load(it) }
            }
        }
    }

    /**
     * Every handler reads dynBean at click time. Most are no-ops or use null fallbacks before
     * getData finishes.
     */
    override fun onClick() {
        binding.run {
            ivMoreDot.onClick {
                dynBean?.let {
                    // auth_delete is handed to the dialog. Selection 0 opens a report screen with
                    // the post id as a string and REPORT_TYPE "2". Selection 1 asks for
                    // confirmation before deleting.
                    activity.stateDetailsMoreDialog(it.auth_delete) { select ->
                        when (select) {
                            0 -> {
                                val intent = Intent(activity, UserComplaintActivity::class.java)
                                intent.putExtra("ID", "$id")
                                intent.putExtra("REPORT_TYPE", "2")
                                activity.startActivity(intent)
                            }

                            1 -> {
                                activity.showTipDialog(
                                    message = "确定要删除这条动态吗？",
                                    cancelText = "取消",
                                    sureText = "确认",
                                ) { dialog ->
                                    if (dialog.id == com.pelsafen.base.R.id.sure_btn) {
                                        activity.scopeNetLife {
                                            StateDetailsActivityDeleteDynRequest(activity)(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            tvSendCommon.onClick(1000) {
                if (!activity.informationComplete()) return@onClick
                // Unlike the adapter's comment dialogs, this one has no onShow or onDismiss, so
                // the list padding is not adjusted.
                activity.contentInputDialog { str, dismiss ->
                    activity.scopeDialog {
                        StateDetailsActivitySendCommentRequest(activity, str, dismiss)(this)
                    }
                }
            }

            btnMenu2.onClick(1000) {
                // Blocks messaging the post's own author, comparing the post's user_id with the
                // logged-in user's id.
                if (dynBean?.user_id == UserManager.get()?.id) {
                    activity.showTipDialog(message = "不能给自己发消息！", cancelText = null, sureText = "我知道了")
                    return@onClick
                }
                dynBean?.let {
                    if (!activity.informationComplete()) return@onClick
                    activity.scopeNetLife {
                        StateDetailsActivityPrivateChatRequest(it, activity)(this)
                    }
                }
            }

            profileRow.onClick(1000) {
                // Shadows the activity's id with the related profile id and does nothing when that
                // is missing.
                val id = dynBean?.relatedData?.id ?: return@onClick
                activity.start(LookUserActivity::class.java) {
                    putExtra("ID", id)
                }
            }

            ivEmoji.onClick(1000) {
                if (!activity.informationComplete()) return@onClick
                // Opens the input with the emoji panel showing, and the callback's value is sent
                // as an emoji comment.
                activity.contentInputDialog(
                    onShow = { activity.setupRecyclerViewBottomInsetForKeyboard() },
                    onDismiss = { activity.resetRecyclerViewPadding() },
                    autoShowEmoji = true
                ) { img, dismiss ->
                    scopeDialog {
                        StateDetailsActivityEmojiCommentRequest(activity, img, dismiss)(this)
                    }
                }
            }

            btnMenu3.onClick(1000) {
                // All four share fields may be null before the post loads.
                activity.showShareDialog(
                    dynBean?.shareUrl,
                    dynBean?.shareTitle,
                    dynBean?.shareDesc,
                    dynBean?.shareImg
                )
            }

            btnMenu1.onClick(1000) {
                // Same self-check as messaging, applied before the gift dialog opens. The chosen
                // gift item goes to the payment request.
                if (dynBean?.user_id == UserManager.get()?.id) {
                    activity.showTipDialog(message = "不能给自己打赏！", cancelText = null, sureText = "我知道了")
                    return@onClick
                }
                activity.showGiftDialog { item ->
                    activity.scopeNetLife {
                        StateDetailsActivityGiftPayRequest(activity, item)(this)
                    }
                }
            }
        }
    }
}
