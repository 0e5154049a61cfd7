/*
 * Builds the app's list screens as RecyclerView extension functions: each one sets a layout
 * manager and dividers, registers a BRV binding adapter for one model type, and copies that
 * model's fields into the item's view binding. The adapter is returned, so callers fill it by
 * assigning models. Selectable lists share one pattern: a click calls setChecked, the onChecked
 * callback writes the flag back into the model's checked field, rebinds that row and reports newly
 * checked items. Image rows nest a picAdapter grid inside the item. Network actions such as
 * liking, deleting or unblocking are passed to scopeNetLife as request blocks, along with the
 * model and, where needed, the adapter and view holder they change.
 */
package com.example.confide.ext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.TipUtils
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ItemAssessmentBinding
import com.example.confide.databinding.ItemAssessmentQuestBinding
import com.example.confide.databinding.ItemBalanceLayoutBinding
import com.example.confide.databinding.ItemBlacklistBinding
import com.example.confide.databinding.ItemCommentRecordBinding
import com.example.confide.databinding.ItemConsultantLayoutBinding
import com.example.confide.databinding.ItemExpertiseLabelBinding
import com.example.confide.databinding.ItemFeedbackRecordBinding
import com.example.confide.databinding.ItemGiftListBinding
import com.example.confide.databinding.ItemOrderLayoutBinding
import com.example.confide.databinding.ItemPackagePriceBinding
import com.example.confide.databinding.ItemPicAddBinding
import com.example.confide.databinding.ItemPicBinding
import com.example.confide.databinding.ItemRechargeConsultantBinding
import com.example.confide.databinding.ItemRechargeTabBinding
import com.example.confide.databinding.ItemReportReasonBinding
import com.example.confide.databinding.ItemReportRecordBinding
import com.example.confide.databinding.ItemSelectCityBinding
import com.example.confide.databinding.ItemSelectCityHeaderBinding
import com.example.confide.databinding.ItemSelectCityRecentBinding
import com.example.confide.databinding.ItemSelectCityTitleBinding
import com.example.confide.databinding.ItemShareRecordBinding
import com.example.confide.databinding.ItemStateCommonBinding
import com.example.confide.databinding.ItemStateDetailsBinding
import com.example.confide.databinding.ItemStateListLayoutBinding
import com.example.confide.databinding.ItemSystemMessageBinding
import com.example.confide.databinding.ItemTestResultLayoutBinding
import com.example.confide.databinding.ItemWithdrawAccountBinding
import com.example.confide.im.C2CChatActivity
import com.example.confide.ui.activity.mood.HomePageActivity
import com.example.confide.ui.adapter.TextBulletinAdapter
import com.pelsafen.api.BlackUserItem
import com.pelsafen.api.CityEntity
import com.pelsafen.api.CommentBean
import com.pelsafen.api.ConsultDomain
import com.pelsafen.api.ConsultantBean
import com.pelsafen.api.DynBean
import com.pelsafen.api.DynComment
import com.pelsafen.api.FeedbackBean
import com.pelsafen.api.GiftBean
import com.pelsafen.api.HoverHeaderModel
import com.pelsafen.api.MealBean
import com.pelsafen.api.MealListBean
import com.pelsafen.api.MoneyLog
import com.pelsafen.api.OrderData
import com.pelsafen.api.PayBean
import com.pelsafen.api.PayMealBean
import com.pelsafen.api.PicAddData
import com.pelsafen.api.QuestionClass
import com.pelsafen.api.QuestionOptions
import com.pelsafen.api.ReportBean
import com.pelsafen.api.ReportReason
import com.pelsafen.api.SelectCityHeader
import com.pelsafen.api.ShareLog
import com.pelsafen.api.SystemMessageBean
import com.pelsafen.api.TestListBean
import com.pelsafen.api.WithdrawAccount
import com.pelsafen.base.R as BaseR
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.getImageUrlPath
import com.pelsafen.extension.gone
import com.pelsafen.extension.load
import com.pelsafen.extension.loadFile
import com.pelsafen.extension.loadHtml
import com.pelsafen.extension.loadLocal
import com.pelsafen.extension.onClick
import com.pelsafen.extension.onTextChanged
import com.pelsafen.extension.pk
import com.pelsafen.extension.preview
import com.pelsafen.extension.start
import com.pelsafen.extension.visible
import com.pelsafen.extension.dp
import java.util.concurrent.atomic.AtomicReference

/**
 * Feed list of DynBean posts with an 8dp vertical gap, including one after the last item. The
 * callback fires for taps on the image strip or its container and receives the whole post, not an
 * image index.
 */
internal fun RecyclerView.stateAdapter(callback: (DynBean) -> Unit) = linear().divider {
    setDivider(8.dp)
    orientation = DividerOrientation.VERTICAL
    endVisible = true
}.setup {
    addType<DynBean>(R.layout.item_state_list_layout)
    onBind {
        val model = getModel<DynBean>()
        val binding = getBinding<ItemStateListLayoutBinding>()
        binding.ivAvatar.load(model.user.avatar)
        binding.tvUserName.text = model.user.nickname

        // Every branch below sets the name colour and label visibility explicitly, because a
        // recycled row may still carry the previous post's VIP colour or visible label.
        if (model.user.isVip == 1) {
            binding.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.VipText))
        } else {
            binding.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }
        // A null or empty level hides the label. Any other level shows it with a 2dp rounded
        // rectangle: users of type 4 get a black background with white text, and every other type
        // gets the levelBg and levelText colours.
        model.user.level?.let {
            if (it.isNotEmpty()) {
                binding.tvNewLabel.text = it
                binding.tvNewLabel.visibility = View.VISIBLE
                if (model.user.type != 4) {
                    // A new GradientDrawable is built on each bind, so every label owns its own
                    // background and setting a colour never affects other rows.
                    val shape = GradientDrawable()
                    shape.shape = GradientDrawable.RECTANGLE
                    shape.cornerRadius =
                        resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                    shape.setColor(ContextCompat.getColor(context, R.color.levelBg))
                    binding.tvNewLabel.background = shape
                    binding.tvNewLabel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.levelText
                        )
                    )
                } else {
                    val shape = GradientDrawable()
                    shape.shape = GradientDrawable.RECTANGLE
                    shape.cornerRadius =
                        resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                    shape.setColor(ContextCompat.getColor(context, R.color.black))
                    binding.tvNewLabel.background = shape
                    binding.tvNewLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            } else {
                binding.tvNewLabel.visibility = View.GONE
            }
        } ?: run {
            binding.tvNewLabel.visibility = View.GONE
        }
        binding.tvNewLabel.onClick {
            // Runs StateAdapterLevelInfoRequest as the scopeNetLife block, scoped to this outer
            // RecyclerView and given the current view holder.
            this@stateAdapter.scopeNetLife(block = StateAdapterLevelInfoRequest(this@onBind))
        }
        binding.tvLabel.text = model.label_name
        binding.tvAddress.text = model.address
        binding.tvTimeAgo.text = model.time_ago
        binding.tvContent.text = model.content
        binding.tvViewedNum.text = model.watch_num
        binding.tvCommonNum.text = model.comment_count.toString()

        // A null images string gives an empty list. An empty string splits into [""], which the
        // blank check below still treats as having no images, so the strip is hidden.
        val imagesList = model.images?.split(",") ?: emptyList()
        if (imagesList.any { it.isNotBlank() }) {
            binding.recyclerViewImage.visible()
            // picAdapter adds two new dividers each time it is called, so this removes the
            // decorations left from earlier binds; without it the gaps would grow every time the
            // row is recycled.
            while (binding.recyclerViewImage.itemDecorationCount > 0) {
                binding.recyclerViewImage.removeItemDecorationAt(0)
            }
            // Shows at most three images: for example, "a,b,c,d" becomes [a, b, c]. The per-image
            // index that picAdapter passes is ignored, and the post itself is reported instead.
            val onlyOneImages =
                if (imagesList.size > 3) imagesList.take(3)
                else imagesList
            binding.recyclerViewImage.picAdapter(3) {
                callback.invoke(model)
            }.models = onlyOneImages
            // startX, startY and touchSlop are captured by the listener below and persist across
            // the events of one gesture, so MOVE and UP can measure distance from the DOWN point.
            var startX = 0f
            var startY = 0f
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            // Every branch returns false, so the inner list still receives all events and handles
            // its own scrolling and clicks. The listener only decides whether the parent may
            // intercept the gesture, and it treats short gestures as taps.
            binding.recyclerViewImage.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        v.parent.requestDisallowInterceptTouchEvent(false) // 允许外层拦截
                        false // 不消费事件，让点击能传递下去
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = Math.abs(event.x - startX)
                        val dy = Math.abs(event.y - startY)
                        // The parent loses the gesture only on a mostly horizontal drag past the
                        // slop. For example, with a 16px slop, a move from (100,200) to (150,210)
                        // gives dx=50 and dy=10, so the inner strip keeps the swipe; a vertical
                        // drag keeps the outer list scrolling.
                        if (dx > touchSlop && dx > dy) {
                            // 横向滑动，禁止外层拦截（内层处理）
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        false // 不消费 move
                    }

                    MotionEvent.ACTION_UP -> {
                        // 判断是否为点击
                        val dx = Math.abs(event.x - startX)
                        val dy = Math.abs(event.y - startY)
                        // Counts as a tap only when the finger moved less than the slop on both
                        // axes. Returning false still lets the item's own click run, so one tap
                        // can reach both paths.
                        if (dx < touchSlop && dy < touchSlop) {
                            callback.invoke(model)
                        }
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        false // 不消费 up
                    }

                    else -> false
                }
            }
        } else binding.recyclerViewImage.gone()
        binding.ivAvatar.onClick {
            context.start(HomePageActivity::class.java) {
                putExtra("ID", model.user_id)
            }
        }
        binding.contentImageContainer.onClick {
            callback.invoke(model)
        }
    }
}

/**
 * Report-reason list in single-select mode, with an 8dp gap that is also shown before the first
 * item. The callback receives each reason as it becomes selected.
 */
internal fun RecyclerView.reasonSelectAdapter(callback: (ReportReason) -> Unit) = linear().divider {
    setDivider(8.dp)
    orientation = DividerOrientation.VERTICAL
    /**
     * true 显示起点分割线 否则不显示
     */
    startVisible = true
}.setup {
    isSingleMode = true
    addType<ReportReason>(R.layout.item_report_reason)
    onBind {
        val model = getModel<ReportReason>()
        val binding = getBinding<ItemReportReasonBinding>()
        binding.tvName.text = model.name
        binding.ivSelect.isSelected = model.checked
    }
    onFastClick(R.id.iv_select) {
        // Tapping a reason that is already checked does nothing, so the user can switch between
        // reasons but cannot clear the selection this way.
        if (!getModel<ReportReason>().checked) setChecked(modelPosition, true)
    }
    // In single mode, checking a new row also fires this callback with checked=false for the
    // previous row. Both rows have their model flag updated and are rebound, but the caller is
    // told only about the newly checked reason.
    onChecked { pos, checked, allChecked ->
        val model = getModel<ReportReason>(pos)
        model.checked = checked
        notifyItemChanged(pos)
        if (checked) {
            callback(model)
        }
    }
}

/**
 * Three-column photo picker with three tile states. An isAdd tile shows only the add button. An
 * uploaded photo loads halfPath from the network and can be removed. A photo that is not yet
 * uploaded loads its local filePath with the remove button hidden.
 */
fun RecyclerView.picAddAdapter() = grid(spanCount = 3).setup {
    addType<PicAddData>(R.layout.item_pic_add)
    onBind {
        val model = getModel<PicAddData>()
        val binding = getBinding<ItemPicAddBinding>()
        if (model.isAdd) {
            binding.ivAdd.visible()
            binding.ivRemove.gone()
        } else {
            binding.ivAdd.gone()
            if (model.isUploaded) {
                binding.ivPic.load(model.halfPath)
                binding.ivRemove.visible()
            } else {
                binding.ivPic.loadFile(model.filePath)
                binding.ivRemove.gone()
            }
        }
    }
}

/**
 * Image grid with spanCount columns, a 15dp horizontal gap and a 10dp vertical gap that also shows
 * at the start. Each call adds both dividers again, so callers that rebind clear the old
 * decorations first. A tap passes the image's position to the callback.
 */
internal fun RecyclerView.picAdapter(spanCount: Int = 3, callback: (Int) -> Unit) =
    grid(spanCount).divider {
        setDivider(15.dp)
        orientation = DividerOrientation.HORIZONTAL
    }.divider {
        setDivider(10.dp)
        orientation = DividerOrientation.VERTICAL
        startVisible = true
    }.setup {
        addType<String>(R.layout.item_pic)
        onBind {
            val model = getModel<String>()
            val binding = getBinding<ItemPicBinding>()
            binding.ivPic.load(model)
            itemView.onClick {
                callback.invoke(modelPosition)
            }
        }
    }

/**
 * City picker holding three row types in one list: a single header with the current location and
 * two nested lists, title rows, and plain city rows. Both nested lists and the city rows report a
 * pick through the same callback.
 */
internal fun RecyclerView.selectCityAdapter(callback: (CityEntity) -> Unit) = linear().setup {
    addType<SelectCityHeader>(R.layout.item_select_city_header)
    addType<HoverHeaderModel>(R.layout.item_select_city_title)
    addType<CityEntity>(R.layout.item_select_city)
    onBind {
        when (val model = getModel<Any>()) {
            is SelectCityHeader -> {
                val binding = getBinding<ItemSelectCityHeaderBinding>()
                binding.tvLocation.text = model.location
                // The recent and hot lists are rebuilt with fresh adapters on every header bind,
                // and their models are taken from the SelectCityHeader.
                binding.recentRecycleView.selectCityRecentAdapter(callback).models =
                    model.recentCity
                binding.hotRecycleView.selectCityHotAdapter(callback).models = model.hotCity
            }

            is HoverHeaderModel -> {
                val binding = getBinding<ItemSelectCityTitleBinding>()
                binding.tvTitle.text = model.title
            }

            is CityEntity -> {
                val binding = getBinding<ItemSelectCityBinding>()
                binding.tvCityName.text = model.name
                itemView.onClick {
                    callback.invoke(model)
                }
            }
        }
    }
}

/**
 * Recent cities scroll horizontally in one row, with 20dp gaps between them.
 */
internal fun RecyclerView.selectCityRecentAdapter(callback: (CityEntity) -> Unit) = linear(
    orientation = RecyclerView.HORIZONTAL, scrollEnabled = true
).divider {
    setDivider(20.dp)
    orientation = DividerOrientation.HORIZONTAL
}.setup {
    addType<CityEntity>(R.layout.item_select_city_recent)
    onBind {
        val model = getModel<CityEntity>()
        val binding = getBinding<ItemSelectCityRecentBinding>()
        binding.tvCityName.text = model.name
        itemView.onClick {
            callback.invoke(model)
        }
    }
}

/**
 * Hot cities appear in a non-scrolling three-column grid, so the grid takes its full height inside
 * the header and the outer list does the scrolling.
 */
internal fun RecyclerView.selectCityHotAdapter(callback: (CityEntity) -> Unit) = grid(
    spanCount = 3, orientation = RecyclerView.VERTICAL, scrollEnabled = false
).divider {
    setDivider(10.dp)
}.setup {
    addType<CityEntity>(R.layout.item_select_city_recent)
    onBind {
        val model = getModel<CityEntity>()
        val binding = getBinding<ItemSelectCityRecentBinding>()
        binding.tvCityName.text = model.name
        itemView.onClick {
            callback.invoke(model)
        }
    }
}

/**
 * Wraps StateDetailListAdapter, passing its arguments in a different order from this signature,
 * and installs it with a vertical LinearLayoutManager before returning it.
 */
internal fun RecyclerView.stateDetailAdapter(
    context: Context,
    callMoreComment: () -> Unit,
    commentReply: (DynComment) -> Unit,
    onAddComment: () -> Unit,
    onLoadBulletinData: (((List<String>) -> Unit) -> Unit),
    onBulletinItemClick: (Int) -> Unit
): BindingAdapter = StateDetailListAdapter(
    context,
    onLoadBulletinData,
    onBulletinItemClick,
    this,
    onAddComment,
    commentReply,
    callMoreComment
).also {
    layoutManager = LinearLayoutManager(context)
    adapter = it
}

/**
 * Only creates the replies adapter and does not attach it; the caller in stateCommonAdapter sets
 * the layout manager and adapter itself.
 */
internal fun RecyclerView.stateCommonSubAdapter(
    context: Context, commentReply: (DynComment) -> Unit,
    onCommentDeleted: (Int) -> Unit = {}
): BindingAdapter = StateCommentRepliesAdapter(context, this, commentReply, onCommentDeleted)

internal fun initBulletinView(
    context: Context, binding: ItemStateDetailsBinding,
    onLoadBulletinData: (((List<String>) -> Unit) -> Unit),
    onBulletinItemClick: (Int) -> Unit
) {
    // Nothing is shown until the caller passes a list to the consumer given to onLoadBulletinData.
    // If the list is delivered more than once, each delivery replaces the adapter and the click
    // listener. The listener forwards the clicked index.
    onLoadBulletinData { bulletinList ->
        binding.bulletinView.setAdapter(
            TextBulletinAdapter(context, bulletinList, R.layout.simple_item_two)
        )
        binding.bulletinView.setOnBulletinItemClickListener { int ->
            onBulletinItemClick(int)
        }
    }
}

/**
 *  动态详情评论回复适配器
 */
internal fun RecyclerView.stateCommonAdapter(context: Context, commentReply: (DynComment) -> Unit, onCommentDeleted: (Int) -> Unit = {}) =
    linear(1, scrollEnabled = true).setup {
        addType<DynComment>(R.layout.item_state_common)
        onBind {
            val model = getModel<DynComment>()
            val binding = getBinding<ItemStateCommonBinding>()
            binding.ivCommonAvatar.load(model.user.avatar)
            binding.tvUserName.text = model.user.nickname
            if (model.user.isVip == 1) {
                binding.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.VipText))
            } else {
                binding.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            }
            model.user.level?.let {
                if (it.isNotEmpty()) {
                    binding.tvNewLabel.text = it
                    binding.tvNewLabel.visibility = View.VISIBLE
                    if (model.user.type != 4) {
                        val shape = GradientDrawable()
                        shape.shape = GradientDrawable.RECTANGLE
                        shape.cornerRadius =
                            resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                        shape.setColor(ContextCompat.getColor(context, R.color.levelBg))
                        binding.tvNewLabel.background = shape
                        binding.tvNewLabel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.levelText
                            )
                        )
                    } else {
                        val shape = GradientDrawable()
                        shape.shape = GradientDrawable.RECTANGLE
                        shape.cornerRadius =
                            resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                        shape.setColor(ContextCompat.getColor(context, R.color.black))
                        binding.tvNewLabel.background = shape
                        binding.tvNewLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                } else {
                    binding.tvNewLabel.visibility = View.GONE
                }
            } ?: run {
                binding.tvNewLabel.visibility = View.GONE
            }
            // The label, area and time are shown as fragments with a " · " separator before them;
            // a null label or address is printed as text by string concatenation.
            binding.tvUserLabel.text = " · " + model.user.label
            binding.tvContent.text = model.content
            binding.tvCommonTime.text = model.time_ago.toString()
            binding.tvCommonArea.text = " · 来自" + model.address
            binding.tvPraiseNum.text = model.like_num.toString()
            binding.ivPraise.isSelected = model.is_like
            // The delete button appears only when the server marks the comment as deletable by
            // this user.
            binding.tvCommonDelete.visibility = if (model.auth_delete) View.VISIBLE else View.GONE

            if (!model.child_comment.isNullOrEmpty()) {
                binding.recyclerViewSubCommon.visible()

                // These AtomicReferences act as shared mutable holders: the click lambda and
                // StateCommonAdapterMoreRepliesRequest both hold them, so changes the request
                // makes are seen by later taps on this row. subComments keeps the first-loaded
                // replies so they can be restored on collapse.
                val subComments = AtomicReference<List<DynComment>?>(model.child_comment)
                val subCommentsList = AtomicReference<List<DynComment>?>(null)
                val isExpanded = AtomicReference<Boolean?>(false)
                // Replies not yet loaded equal the total count minus those already inlined. For
                // example, a count of 7 with 2 inlined gives 5, so the text reads "——展开5条回复". A
                // result of zero or less hides the expand button.
                val remainingCount = model.child_comment_count - subComments.get()!!.size
                binding.tvExpandSubCommon.visibility = if (remainingCount > 0) View.VISIBLE else View.GONE

                // Compares with == true so that a null isExpanded counts as collapsed.
                fun updateExpandText() {
                    binding.tvExpandSubCommon.text =
                        if (isExpanded.get() == true) "——收起" else "——展开${remainingCount}条回复"
                }

                updateExpandText()
                // The replies adapter's delete callback reports the parent comment's id, not the
                // id of the reply that was removed.
                val subAdapter = binding.recyclerViewSubCommon.stateCommonSubAdapter(context, commentReply) {
                    onCommentDeleted(model.id)
                }
                binding.recyclerViewSubCommon.layoutManager = LinearLayoutManager(context)
                binding.recyclerViewSubCommon.adapter = subAdapter
                subAdapter.models = subComments.get()

                binding.tvExpandSubCommon.onClick {
                    // When collapsed, the tap hands every holder, the adapter, the binding and
                    // remainingCount to the more-replies request. When expanded, it only restores
                    // the first-loaded replies and resets the text, with no network call.
                    if (isExpanded.get() != true) {
                        this@stateCommonAdapter.scopeNetLife(
                            block = StateCommonAdapterMoreRepliesRequest(
                                model, subCommentsList, subComments, subAdapter, isExpanded, binding, remainingCount
                            )
                        )
                    } else {
                        subAdapter.models = subComments.get()
                        isExpanded.set(false)
                        updateExpandText()
                    }
                }
            } else {
                binding.recyclerViewSubCommon.gone()
                binding.tvExpandSubCommon.gone()
            }

            // The praise icon and the like count share one handler, so tapping either starts the
            // same like request.
            arrayOf(binding.ivPraise, binding.tvPraiseNum).onClick {
                this@stateCommonAdapter.scopeNetLife(
                    block = StateCommonAdapterCommentLikeRequest(model, binding)
                )
            }

            binding.tvCommonHuifu.onClick {
                commentReply.invoke(model)
            }

            binding.ivCommonAvatar.onClick {
                context.start(HomePageActivity::class.java) {
                    putExtra("ID", model.user_id)
                }
            }

            // 删除按钮点击事件
            binding.tvCommonDelete.onClick {
                // The delete request runs only when the dialog's confirm button is pressed; cancel
                // or dismiss does nothing. It receives the adapter, the view holder and
                // onCommentDeleted.
                context.showTipDialog("确定要删除这条评论吗？", cancelable = true, cancelText = "取消", sureText = "确认") { dialog ->
                    if (dialog.id == BaseR.id.sure_btn) {
                        this@stateCommonAdapter.scopeNetLife(
                            block = StateCommonAdapterCommentDeleteRequest(
                                model, this@setup, this@onBind, onCommentDeleted
                            )
                        )
                    }
                }
            }
        }
    }

/**
 * Consultant list. A tap on the row opens a chat, or shows a notice if the consultant is resting,
 * and the avatar opens their home page.
 */
internal fun RecyclerView.consultantAdapter(context: Context) = linear().setup {
    addType<ConsultantBean>(R.layout.item_consultant_layout)
    onBind {
        val model = getModel<ConsultantBean>()
        val binding = getBinding<ItemConsultantLayoutBinding>()
        binding.ivAvatar.load(model.avatar)
        binding.tvUserName.text = model.nickname
//        关键点： 动态标签
        val inflater = LayoutInflater.from(context)
        // Domain tags are inflated into the container on every bind, so the container must be
        // emptied first; otherwise a recycled row would keep the previous consultant's tags.
        binding.tvSpecialtyLabel.removeAllViews() // 防止重复添加

        // Splits the comma-separated domain, drops blank entries and trims the rest. For example,
        // " 焦虑, ,抑郁" gives two tags, "焦虑" and "抑郁". The index in filterIndexed is not used.
        model.domain.split(",").filterIndexed { _, tag -> tag.isNotBlank() }.forEach {
            val labelView = inflater.inflate(R.layout.item_state_detalis_domin, null).apply {
                findViewById<TextView>(R.id.tv_label).text = it.trim()
            }
            binding.tvSpecialtyLabel.addView(labelView)
        }

        binding.tvContent.text = model.intro
        binding.tvPrice.text = "￥" + model.mealArr?.price
        binding.tvPeopleNum.text = "倾诉人数 " + model.consult_num
        binding.tvReviewRate.text = "好评率  " + model.comment_rank + "%"
        // onlineStatus 2 means resting: the button text changes, and the row tap shows a
        // non-cancelable notice instead of opening a chat. Every other status launches a C2C chat
        // with the user id as a string.
        if (model.onlineStatus == 2) {
            binding.tvContact.text = "休息中..."
        } else {
            binding.tvContact.text = "找TA倾诉"
        }
        itemView.onClick {
            if (model.onlineStatus == 2) {
                context.showTipDialog("咨询师正在休息中...暂时无法接单！", cancelable = false, sureText = "我知道了")
            } else {
                C2CChatActivity.launch(context, model.user_id.toString())
            }
        }
        binding.ivAvatar.onClick {
            context.start(HomePageActivity::class.java) {
                putExtra("ID", model.user_id)
            }
        }
    }
}

internal fun RecyclerView.testResultAdapter() = linear().setup {
    addType<TestListBean>(R.layout.item_test_result_layout)
    onBind {
        val model = getModel<TestListBean>()
        val binding = getBinding<ItemTestResultLayoutBinding>()
        binding.tvTitle.text = model.name
        // a_explain is parsed as HTML in legacy mode, so its markup appears as styled text rather
        // than raw tags.
        binding.tvContent.text = Html.fromHtml(model.a_explain, Html.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * Coin ledger with 12dp gaps before the first row, between rows and after the last row.
 */
internal fun RecyclerView.balanceAdapter() = linear().divider {
    setDivider(12.dp)
    /**
     * true 显示分割线 否则不显示
     */
    orientation = DividerOrientation.VERTICAL
    startVisible = true
    endVisible = true
}.setup {
    addType<MoneyLog>(R.layout.item_balance_layout)
    onBind {
        val model = getModel<MoneyLog>()
        val binding = getBinding<ItemBalanceLayoutBinding>()
        binding.tvTime.text = model.createtime_text
        binding.tvTitle.text = model.memo
        // Type "2" is shown as spending and any other type as income. For example, type "2" with
        // money "30" gives "-30金币".
        binding.tvMoney.text = (if (model.type == "2") "-" else "+") + model.money + "金币"
        // A null status hides the state text. Otherwise red is set first, so "1" and any value
        // that is not handled below stay red; "2" switches to green and "3" sets red again.
        if (model.status != null) {
            binding.tvState.visible()
            binding.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000))
            when (model.status) {
                "1" -> {
                    binding.tvState.text = "申请中"
                }

                "2" -> {
                    binding.tvState.text = "提现成功"
                    binding.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_13B919))
                }

                "3" -> {
                    binding.tvState.text = "冻结"
                    binding.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF0000))
                }
            }
        } else binding.tvState.gone()
    }
}

/**
 *  充值---根据服务金币
 */
internal fun RecyclerView.rechargeConsultantAdapter(callback: (MealListBean) -> Unit) =
    grid(spanCount = 3, orientation = RecyclerView.VERTICAL, scrollEnabled = false).divider {
        setDivider(10.dp)
        orientation = DividerOrientation.HORIZONTAL
    }.divider {
        setDivider(12.dp)
        orientation = DividerOrientation.VERTICAL
    }.setup {
        isSingleMode = true
        addType<MealListBean>(R.layout.item_recharge_consultant)
        onBind {
            val model = getModel<MealListBean>()
            val binding = getBinding<ItemRechargeConsultantBinding>()
            binding.tvConsultantLayout.isSelected = model.checked
            binding.tvConsultantTime.text = model.time_num.toString() + "小时"
            binding.tvConsultantPrice.text = model.price.toString()
        }
        onFastClick(R.id.rootView) {
            // The toggle reads the model's checked flag, which onChecked keeps in step with the
            // adapter's selection.
            if ((getModel<MealListBean>()).checked) {
                setChecked(modelPosition, false)
            } else {
                setChecked(modelPosition, true)
            }
        }

        onChecked { pos, checked, allChecked ->
            val model = getModel<MealListBean>(pos)
            model.checked = checked
            notifyItemChanged(pos)
            if (checked) {
                callback(model)
            }
        }
    }

/**
 * 充值金币适配器
 */
internal fun RecyclerView.rechargeTabAdapter(callback: (PayBean) -> Unit) =
    grid(spanCount = 3, orientation = RecyclerView.VERTICAL, scrollEnabled = false).divider {
        setDivider(10.dp)
        orientation = DividerOrientation.HORIZONTAL
    }.divider {
        setDivider(12.dp)
        orientation = DividerOrientation.VERTICAL
    }.setup {
        isSingleMode = true
        addType<PayBean>(R.layout.item_recharge_tab)
        onBind {
            // Models are fetched as Any and matched with is PayBean, so rows of any other type are
            // ignored in bind, click and check.
            when (val model = getModel<Any>()) {
                is PayBean -> {
                    val binding = getBinding<ItemRechargeTabBinding>()
                    if (modelPosition == 0) {
                        binding.ivRechargeRecommend.visible()
                    } else {
                        binding.ivRechargeRecommend.gone()
                    }
                    binding.layoutSelect.isSelected = model.checked
                    binding.tvCoin.text = model.gold_num.toString()
                    binding.tvCoinValue.text = "¥ " + model.price
                }
            }
        }
        onFastClick(R.id.layout_select) {
            when (val model = getModel<Any>()) {
                is PayBean -> {
                    if (!model.checked) {
                        setChecked(modelPosition, true)
                    }
                }
            }
        }

        onChecked { pos, checked, allChecked ->
            when (val model = getModel<Any>(pos)) {
                is PayBean -> {
                    model.checked = checked
                    notifyItemChanged(pos)
                    if (checked) {
                        callback(model)
                    }
                }
            }
        }
    }

/**
 *   邀请记录
 */
internal fun RecyclerView.invitationRecordAdapter() =
    linear(scrollEnabled = true).divider {
        setDivider(12.dp)
        /**
         * true 显示分割线
         */
        orientation = DividerOrientation.VERTICAL
        endVisible = true
    }.setup {
        addType<ShareLog>(R.layout.item_share_record)
        onBind {
            val model = getModel<ShareLog>()
            val binding = getBinding<ItemShareRecordBinding>()
            binding.tvNickName.text = model.user.nickname.pk("昵称")
            binding.tvUserId.text = model.user_id.toString()
            binding.tvState.text = if (model.status == "1") "已注册" else "已下单"
        }
    }

/**
 *  标签适配器
 */
fun RecyclerView.expertiseLabelAdapter(spanCount: Int = 4, scrollEnabled: Boolean = true) =
    grid(spanCount = spanCount, orientation = RecyclerView.VERTICAL, scrollEnabled = scrollEnabled).divider {
        setDivider(8.dp)
        orientation = DividerOrientation.HORIZONTAL
    }.divider {
        setDivider(20.dp)
        orientation = DividerOrientation.VERTICAL
        endVisible = true
    }.setup {
        isSingleMode = false
        addType<ConsultDomain>(R.layout.item_expertise_label)
        onBind {
            val model = getModel<ConsultDomain>()
            val binding = getBinding<ItemExpertiseLabelBinding>()
            binding.tvLabel.isSelected = model.checked
            binding.tvLabel.text = model.name
        }
        onFastClick(R.id.tv_label) {
            if (getModel<ConsultDomain>().checked) {
                setChecked(modelPosition, false)
            } else {
                setChecked(modelPosition, true)
            }
        }
        onChecked { pos, checked, allChecked ->
            val model = getModel<ConsultDomain>(pos)
            model.checked = checked
            notifyItemChanged(pos)
        }
    }

/**
 *  选择套餐
 */
fun RecyclerView.packagePriceAdapterNew(spanCount: Int = 3, scrollEnabled: Boolean = true) =
    grid(spanCount = spanCount, orientation = RecyclerView.VERTICAL, scrollEnabled = scrollEnabled).divider {
        setDivider(10.dp)
        orientation = DividerOrientation.HORIZONTAL
    }.divider {
        setDivider(12.dp)
        orientation = DividerOrientation.VERTICAL
    }.setup {
        isSingleMode = false
        addType<PayMealBean>(R.layout.item_recharge_consultant)
        onBind {
            val model = getModel<PayMealBean>()

            val binding = getBinding<ItemRechargeConsultantBinding>()
            binding.tvConsultantLayout.isSelected = model.checked
            binding.tvConsultantTime.text = model.time_num.toString() + "小时"
            binding.tvConsultantPrice.text = model.price
            binding.rootView.onClick {
                if (model.checked) {
                    setChecked(modelPosition, false)
                } else {
                    // The count is taken before checking, so with 3 already checked a fourth tap
                    // shows a toast and changes nothing, while unchecking is always allowed.
                    if (getCheckedModels<PayMealBean>().size >= 3) {
                        TipUtils.toast("最多可选3个")
                        return@onClick
                    } else {
                        setChecked(modelPosition, true)
                    }
                }
            }

            onChecked { pos, checked, allChecked ->
                val model = getModel<PayMealBean>(pos)
                model.checked = checked
                notifyItemChanged(pos)
            }
        }
    }

/**
 * 套餐价格 （编辑）
 */
internal fun RecyclerView.packagePriceAdapter() = linear(scrollEnabled = false).setup {

    addType<MealBean>(R.layout.item_package_price)
    onBind {
        val model = getModel<MealBean>()
        val binding = getBinding<ItemPackagePriceBinding>()
        binding.tvPackageTitle.text = "套餐${modelPosition + 1}"
        binding.tvTimeNum.text = model.time_num.toString() + "小时"
        binding.etPrice.hint = "请输入价格（¥${model.price}）"
        // Each keystroke writes the typed text into model.price, so the edited prices live in the
        // models list for the caller to read. Clearing the field stores an empty string.
        binding.etPrice.onTextChanged { s, start, before, count ->
            model.price = s.toString()
        }
    }
}

/**
 *  订单记录
 */
internal fun RecyclerView.orderAdapter() = linear().divider {
    setDivider(12.dp)
    /**
     * true 显示分割线
     */
    orientation = DividerOrientation.VERTICAL
    endVisible = true
    startVisible = true
}.setup {
    addType<OrderData>(R.layout.item_order_layout)
    onBind {
        val model = getModel<OrderData>()
        val binding = getBinding<ItemOrderLayoutBinding>()
        binding.tvTime.text = model.create_time_text
        binding.tvTitle.text = model.title
        binding.tvCoin.text = model.total_amount
    }
}

/**
 *  意见反馈记录
 */
internal fun RecyclerView.feedbackAdapter() = linear().divider {
    setDivider(12.dp)
    /**
     * true 显示分割线
     */
    orientation = DividerOrientation.VERTICAL
    endVisible = true
    startVisible = true
}.setup {
    addType<FeedbackBean>(R.layout.item_feedback_record)
    onBind {
        val model = getModel<FeedbackBean>()
        val binding = getBinding<ItemFeedbackRecordBinding>()
        binding.tvTime.text = model.create_time_text
        binding.tvContent.text = model.content
        // 处理图片拼接
        val imagesList = model.images?.split(",")
        // Both checks guard the same case: a null or empty images string hides the grid. A string
        // such as "a,,b" still yields three entries, including an empty one.
        if (model.images.isNullOrEmpty() || imagesList.isNullOrEmpty()) {
            binding.recyclerViewImage.gone()
        } else {
            binding.recyclerViewImage.visible()
            // Clears the decorations left by picAdapter on earlier binds, so the gaps do not stack
            // each time the row is recycled.
            while (binding.recyclerViewImage.itemDecorationCount > 0) {
                binding.recyclerViewImage.removeItemDecorationAt(0)
            }
            binding.recyclerViewImage.picAdapter(3) {
                // On tap, converts every image path currently in the nested adapter with
                // getImageUrlPath and opens the previewer at the tapped index, so the user can
                // swipe through all of this row's images.
                val pathList: MutableList<String?> = mutableListOf();
                (binding.recyclerViewImage.bindingAdapter.models as MutableList<String>).forEach {
                    pathList.add(getImageUrlPath(it))
                }
                context.preview(it, pathList)
            }.models = imagesList
        }
        if (model.reply_content.isNullOrEmpty()) {
            binding.layoutOfficialReply.gone()
        } else {
            binding.layoutOfficialReply.visible()
            binding.tvReplyContent.text = model.reply_content
        }
    }
}

/**
 *  举报记录
 */
internal fun RecyclerView.reportAdapter() = linear().divider {
    setDivider(12.dp)
    /**
     * true 显示分割线
     */
    orientation = DividerOrientation.VERTICAL
    endVisible = true
    startVisible = true
}.setup {
    addType<ReportBean>(R.layout.item_report_record)
    onBind {
        val model = getModel<ReportBean>()
        val binding = getBinding<ItemReportRecordBinding>()
        binding.tvTime.text = model.create_time_text
        binding.tvContent.text = model.content
        // 处理图片拼接
        val imagesList = model.images?.split(",")
        // A null or empty images string hides the grid; otherwise every comma-separated part
        // becomes one image.
        if (model.images.isNullOrEmpty() || imagesList.isNullOrEmpty()) {
            binding.recyclerViewImage.gone()
        } else {
            binding.recyclerViewImage.visible()
            while (binding.recyclerViewImage.itemDecorationCount > 0) {
                binding.recyclerViewImage.removeItemDecorationAt(0)
            }
            binding.recyclerViewImage.picAdapter(3) {
                // Builds full URLs for all of this row's images and opens the previewer at the
                // tapped position.
                val pathList: MutableList<String?> = mutableListOf();
                (binding.recyclerViewImage.bindingAdapter.models as MutableList<String>).forEach {
                    pathList.add(getImageUrlPath(it))
                }
                context.preview(it, pathList)
            }.models = imagesList
        }
        if (model.reply_content.isNullOrEmpty()) {
            binding.layoutOfficialReply.gone()
        } else {
            binding.layoutOfficialReply.visible()
            binding.tvReplyContent.text = model.reply_content
        }
    }
}

/**
 * 评论记录
 * @param onAvatarOrNickNameClick 点击头像或昵称时的回调
 * @param onDynOrContentClick 点击动态或内容时的回调
 */
internal fun RecyclerView.commentAdapter(
    onAvatarOrNickNameClick: ((CommentBean) -> Unit)? = null,
    onDynOrContentClick: ((CommentBean) -> Unit)? = null
) = linear().divider {
    setDivider(12.dp)
    /**
     * true 显示分割线
     */
    orientation = DividerOrientation.VERTICAL
    endVisible = true
    startVisible = true
}.setup {
    addType<CommentBean>(R.layout.item_comment_record)
    onBind {
        val model = getModel<CommentBean>()
        val binding = getBinding<ItemCommentRecordBinding>()
        binding.ivAvatar.load(model.to_user_avatar)
        binding.tvNickname.text = model.to_user_nickname ?: "匿名用户"
        binding.tvDynContent.text = model.dyn_content ?: ""
        binding.tvContent.text = model.content
        // 处理图片拼接
        val imagesList = model.dyn_images?.split(",")
        if (model.dyn_images.isNullOrEmpty() || imagesList.isNullOrEmpty()) {
            binding.recyclerViewImage.gone()
        } else {
            binding.recyclerViewImage.visible()
            while (binding.recyclerViewImage.itemDecorationCount > 0) {
                binding.recyclerViewImage.removeItemDecorationAt(0)
            }
            // 只处理一张图片
            val onlyOneImages = listOf(imagesList[0])
            binding.recyclerViewImage.picAdapter(1) { index ->
                // 此时 index 一定是 0
                context.preview(index, arrayListOf(getImageUrlPath(onlyOneImages[index])))
            }.models = onlyOneImages
        }
        // Plain setOnClickListener is used here, so these taps are not throttled the way onClick
        // handlers may be.
        binding.ivAvatar.setOnClickListener {
            onAvatarOrNickNameClick?.invoke(model)
        }
        binding.tvNickname.setOnClickListener {
            onAvatarOrNickNameClick?.invoke(model)
        }
        binding.tvDynContent.setOnClickListener {
            onDynOrContentClick?.invoke(model)
        }
        binding.tvContent.setOnClickListener {
            onDynOrContentClick?.invoke(model)
        }
    }
}


/**
 * 礼物列表
 */
internal fun RecyclerView.giftListAdapter(callback: (GiftBean) -> Unit) =
    grid(spanCount = 4, orientation = RecyclerView.VERTICAL).divider {
        setDivider(10.dp)
        orientation = DividerOrientation.VERTICAL
    }.divider {
        setDivider(15.dp)
        orientation = DividerOrientation.HORIZONTAL
    }.setup {
        isSingleMode = true
        addType<GiftBean>(R.layout.item_gift_list)
        onBind {
            val model = getModel<GiftBean>()
            val binding = getBinding<ItemGiftListBinding>()
            binding.giftImage.load(model.image)
            binding.giftName.text = model.name
            // The price is joined as a string with the coin suffix, for example "10" gives "10金币".
            binding.giftPrice.text = model.price + "金币"
            binding.giftListLayout.isSelected = model.checked
            binding.giftListLayout.onClick {
                setChecked(modelPosition, true)
            }

            onChecked { pos, checked, allChecked ->
                val model = getModel<GiftBean>(pos)
                model.checked = checked
                notifyItemChanged(pos)
                if (checked) {
                    callback(model)
                }
            }
        }
    }

/**
 * 评测列表
 */
internal fun RecyclerView.assessmentClassAdapter(callback: (QuestionClass) -> Unit) = linear(scrollEnabled = false).setup {
    addType<QuestionClass>(R.layout.item_assessment)
    onBind {
        val model = getModel<QuestionClass>()
        val binding = getBinding<ItemAssessmentBinding>()
        binding.ivAssessment.load(model.image)
        binding.tvAssessment.text = model.name
        binding.tvJieshao.text = model.jianjie
        itemView.onClick {
            callback.invoke(model)
        }
    }
}

/**
 * 评测问题
 */
internal fun RecyclerView.assessmentOptionAdapter(callback: (QuestionOptions) -> Unit) =
    linear(scrollEnabled = false).setup {
        isSingleMode = true
        addType<QuestionOptions>(R.layout.item_assessment_quest)
        onBind {
            val model = getModel<QuestionOptions>()
            val binding = getBinding<ItemAssessmentQuestBinding>()
            binding.tvOptionName.text = model.name
            binding.layoutAnswer.isSelected = model.checked
            binding.tvOptionName.isSelected = model.checked
            binding.ivSelect.isSelected = model.checked
            binding.layoutAnswer.onClick {
                setChecked(modelPosition, true)
            }
            // Options that already arrive checked in the data are recorded in checkedPosition
            // during bind, so in single mode the adapter knows they are checked and can uncheck
            // them when another option is picked.
            if (model.checked) {
                checkedPosition.add(modelPosition)
            }
            onChecked { pos, checked, allChecked ->
                val model = getModel<QuestionOptions>(pos)
                model.checked = checked
                notifyItemChanged(pos)
                if (checked) {
                    callback(model)
                }
            }
        }
    }

/**
 * 系统/公告消息
 */
internal fun RecyclerView.systemMessageAdapter(callback: (SystemMessageBean) -> Unit) =
    linear(scrollEnabled = true).setup {
        addType<SystemMessageBean>(R.layout.item_system_message)
        onBind {
            val model = getModel<SystemMessageBean>()
            val binding = getBinding<ItemSystemMessageBinding>()
            binding.tvTime.text = model.create_time_text
            if (!model.title.isNullOrEmpty()) {
                binding.tvTitle.visible()
                binding.tvTitle.text = model.title
            } else binding.tvTitle.gone()
            if (model.status == 0) {
                binding.messageUnread.visible()
            } else binding.messageUnread.gone()
            // pk() is applied to desc before loading it as HTML.
            binding.tvContent.loadHtml(model.desc.pk())
            binding.layoutSystemMessage.onClick {
                callback.invoke(model)
            }
        }
    }


/**
 *  提现账号
 */
internal fun RecyclerView.withdrawAccountAdapter(
    callback: (WithdrawAccount) -> Unit,
    editCall: (WithdrawAccount) -> Unit
) = linear(scrollEnabled = true).setup {
    isSingleMode = true
    addType<WithdrawAccount>(R.layout.item_withdraw_account)
    onBind {
        val model = getModel<WithdrawAccount>()
        val binding = getBinding<ItemWithdrawAccountBinding>()
        // Only the type "alipay" gets the Alipay logo; any other type, including null, shows the
        // WeChat Pay logo.
        if (model.type == "alipay") {
            binding.ivLogo.loadLocal(R.drawable.ic_ali_pay_w)
        } else binding.ivLogo.loadLocal(R.drawable.ic_wechat_pay_w)

        binding.tvUserName.text = model.real_name
        binding.tvAccount.text = model.card_no
        binding.layoutWithdraw.isSelected = model.checked
        binding.tvAccountEdit.onClick {
            editCall.invoke(model)
        }
        binding.layoutWithdraw.onClick {
            setChecked(modelPosition, true)
        }
        onChecked { pos, checked, allChecked ->
            val model = getModel<WithdrawAccount>(pos)
            model.checked = checked
            notifyItemChanged(pos)
            if (checked) {
                callback(model)
            }
        }
    }
}

/**
 *  黑名单列表
 */
internal fun RecyclerView.blacklistAdapter() =
    linear().setup {
        addType<BlackUserItem>(R.layout.item_blacklist)
        onBind {
            val model = getModel<BlackUserItem>()
            val binding = getBinding<ItemBlacklistBinding>()
            binding.ivAvatar.load(model.other_user.avatar)
            binding.tvUserId.text = "ID：${model.other_user.id}"
            binding.tvRemove.onClick {
                this@blacklistAdapter.scopeNetLife(
                    block = BlacklistAdapterUnblockRequest(model, this@setup, this@onBind)
                )
            }
        }
    }
