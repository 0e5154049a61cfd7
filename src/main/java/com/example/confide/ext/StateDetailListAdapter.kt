/*
 * Renders a post detail screen as one list mixing a DynBean post header, DynComment rows and a
 * String footer row. getItemViewType maps each model's type, and for comments its level, to a
 * layout id. onBindViewHolder repeats those checks to fill the matching binding, so the two
 * methods must stay in step. Liking, deleting, expanding replies and opening level info run as
 * request objects launched with recyclerView.scopeNetLife. Replying, adding a comment and loading
 * more comments go back to the host through constructor callbacks. Deletes lower comment_count on
 * each DynBean in the list in place and redraw that row.
 */
package com.example.confide.ext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ItemStateCommonBinding
import com.example.confide.databinding.ItemStateCommonSubBinding
import com.example.confide.databinding.ItemStateDetailsBinding
import com.example.confide.databinding.ItemStateDetailsFooterBinding
import com.example.confide.ui.activity.mood.HomePageActivity
import com.pelsafen.api.DynBean
import com.pelsafen.api.DynComment
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.getImageUrlPath
import com.pelsafen.extension.gone
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.preview
import com.pelsafen.extension.start
import com.pelsafen.extension.visible
import java.util.concurrent.atomic.AtomicReference

/**
 * context supplies colors and starts screens. recyclerView is the outer list: it is used for
 * resources and as the lifecycle scope of every network request started here. onLoadBulletinData
 * and onBulletinItemClick are only passed on to initBulletinView.
 */
class StateDetailListAdapter internal constructor(
    private val context: Context,
    private val onLoadBulletinData: (callback: (List<String>) -> Unit) -> Unit,
    private val onBulletinItemClick: ((Int) -> Unit),
    private val recyclerView: RecyclerView,
    private val onAddComment:()->Unit,
    private val commentReply:(DynComment)->Unit,
    private val callMoreComment:()->Unit

) : BindingAdapter() {

    /**
     * Declares the four layouts this adapter inflates. Both DynComment layouts are registered
     * here, and getItemViewType below decides by level which one a given comment gets.
     */
    init {
        addType<DynBean>(R.layout.item_state_details)
        addType<DynComment>(R.layout.item_state_common)
        addType<DynComment>(R.layout.item_state_common_sub)
        addType<String>(R.layout.item_state_details_footer)
    }

     /**
      * The returned view type is the layout id itself. Example: a DynComment with level 1 gets
      * item_state_common, while level 2 or any other value gets item_state_common_sub. A model of
      * none of the four types falls back to the base lookup.
      */
     override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        return when(model){
            is DynBean-> R.layout.item_state_details
            is DynComment-> {
                when(model.level){
                    1-> R.layout.item_state_common
                    else-> R.layout.item_state_common_sub
                }
            }
            is String -> R.layout.item_state_details_footer
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The base bind runs first. The branches below then read the holder's model and cast its
        // binding. Each cast only holds because these checks match the layout that getItemViewType
        // picked.
        super.onBindViewHolder(holder, position)
        val model = holder.getModel<Any?>()

        if (model is DynBean) {
            // 获取或创建 ViewBinding
            val binding = holder.getBinding<ItemStateDetailsBinding>().apply {
                // 基本信息绑定
                ivAvatar.load(model.user.avatar)
                tvUserName.text = model.user.nickname
                // Rows are recycled, so both branches set a color. isVip equal to 1 gives the VIP
                // color; any other value gives the default one.
                if (model.user.isVip == 1) {
                    tvUserName.setTextColor(ContextCompat.getColor(context, R.color.VipText))
                } else {
                    tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                }
                // A null or empty level hides the badge. Otherwise, user type 4 gets a black badge
                // with white text and any other type gets the level colors. Each is drawn on a new
                // rounded rectangle with 2dp corners, built on every bind.
                if ((model.user.level ?: "").isEmpty()) {
                    tvNewLabel.visibility = View.GONE
                } else {
                    tvNewLabel.text = model.user.level
                    tvNewLabel.visibility = View.VISIBLE
                    if (model.user.type == 4) {
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.shape = GradientDrawable.RECTANGLE
                        gradientDrawable.cornerRadius = recyclerView.resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                        gradientDrawable.setColor(ContextCompat.getColor(context,R.color.black))
                        tvNewLabel.background =gradientDrawable
                        tvNewLabel.setTextColor(ContextCompat.getColor(context,R.color.white))
                    } else {
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.shape = GradientDrawable.RECTANGLE

                        gradientDrawable.cornerRadius =recyclerView.resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                        gradientDrawable.setColor(ContextCompat.getColor(context,R.color.levelBg))
                        tvNewLabel.background =gradientDrawable
                        tvNewLabel.setTextColor(ContextCompat.getColor(context,R.color.levelText))
                    }
                }

                // 点击事件
                tvNewLabel.onClick {
                    // Tapping the badge runs StateDetailListAdapterLevelInfoRequest, which fetches
                    // rich text and opens it in a web screen; the request is tied to the outer
                    // list's lifecycle.
                    recyclerView.scopeNetLife(
                        block = StateDetailListAdapterLevelInfoRequest(context)
                    )
                }

                tvLabel.text = model.label_name
                tvLocation.text = model.address
                tvTime.text = model.time_ago
                tvContent.text = model.content
                tvViewedNum.text = model.watch_num
                tvCommonNum.text = model.comment_count.toString()
                // images is a comma-separated list; for example, "a.jpg,b.jpg" gives two
                // thumbnails. Only a null field hides the grid: an empty string splits to one
                // empty entry and is still shown.
                val images = model.images?.split(",")
                if (images.isNullOrEmpty()) {
                    recyclerViewImage.gone()
                } else {
                    recyclerViewImage.visible()
                    // 先移除所有现有的装饰器
                    while (recyclerViewImage.itemDecorationCount > 0) {
                        recyclerViewImage.removeItemDecorationAt(0)
                    }
                    recyclerViewImage.picAdapter(3) { position ->
                        val list = model.init_images?.split(",")
                        val resultList = mutableListOf<String>()
                        list?.forEach { item ->
                            resultList.add(item.getImageUrlPath())
                        }
                        context.preview(position, resultList)
                    }.setModels(images)
                }
                // Zero hides the total; for example, 5 shows 共5条评论.
                if (model.comment_count == 0) {
                    tvCommentCount.visibility = View.GONE
                } else {
                    tvCommentCount.visibility = View.VISIBLE
                    tvCommentCount.text = "共${model.comment_count}条评论"
                }
                // 用户信息点击跳转
                arrayOf(ivAvatar, tvUserName).onClick {
                    context.start<HomePageActivity> {
                        putExtra("ID", model.user_id)
                    }
                }
                // The prompt to write a comment appears only while the post has no comments.
                tvGoComment.visibility = if (model.comment_count > 0) View.GONE else View.VISIBLE
                tvGoComment.onClick {
                    onAddComment.invoke()
                }
                // initBulletinView receives this header binding together with the host's bulletin
                // callbacks.
                initBulletinView(context, this, onLoadBulletinData, onBulletinItemClick)
            }
        } else if (model is DynComment) {
            // Top-level comments use item_state_common and carry their own nested list of replies.
            if(model.level ==1){
                val binding = holder.getBinding<ItemStateCommonBinding>().apply {
                    ivCommonAvatar.load(model.user.avatar)
                    // 姓名
                    tvUserName.text = model.user.nickname
                    if (model.user.isVip == 1) {
                        tvUserName.setTextColor(ContextCompat.getColor(context, R.color.VipText))
                    } else {
                        tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    }
                    // 标签
                    if ((model.user.level ?: "").isEmpty()) {
                        tvNewLabel.visibility = View.GONE
                    } else {
                        tvNewLabel.text = model.user.level
                        tvNewLabel.visibility = View.VISIBLE
                        if (model.user.type == 4) {
                            val gradientDrawable = GradientDrawable()
                            gradientDrawable.shape = GradientDrawable.RECTANGLE
                            gradientDrawable.cornerRadius = recyclerView.resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                            gradientDrawable.setColor(ContextCompat.getColor(context,R.color.black))
                            tvNewLabel.background =gradientDrawable
                            tvNewLabel.setTextColor(ContextCompat.getColor(context,R.color.white))
                        } else {
                            val gradientDrawable = GradientDrawable()
                            gradientDrawable.shape = GradientDrawable.RECTANGLE

                            gradientDrawable.cornerRadius =recyclerView.resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                            gradientDrawable.setColor(ContextCompat.getColor(context,R.color.levelBg))
                            tvNewLabel.background =gradientDrawable
                            tvNewLabel.setTextColor(ContextCompat.getColor(context,R.color.levelText))
                        }
                    }
                    // 职位
                    tvUserLabel.text = " · " + model.user.label
                    // 内容
                    tvContent.text = model.content
                    // 时间
                    tvCommonTime.text = model.time_ago
                    // 来自
                    tvCommonArea.text = " · 来自" + model.address
                    // 点赞个数
                    tvPraiseNum.text = model.like_num.toString()
                    // 是否点赞
                    ivPraise.isSelected = model.is_like
                    // The delete action is shown only when auth_delete is true for this comment.
                    tvCommonDelete.visibility = if(model.auth_delete)View.VISIBLE else View.GONE

                    // This block and the one after it both configure recyclerViewSubCommon for the
                    // same replies. The second one runs last, so its adapter and expand state are
                    // what the row ends up with.
                    if (model.child_comment.isNullOrEmpty()) {
                        recyclerViewSubCommon.gone()
                    } else {
                        recyclerViewSubCommon.visible()
                        // The first callback forwards the tapped reply to commentReply. The second
                        // runs after a nested reply is deleted. Here, models is this outer
                        // adapter's list: each DynBean in it loses one from comment_count and is
                        // redrawn, so the header total stays in step.
                        val adapter = recyclerViewSubCommon.stateCommonSubAdapter(context, {
                            commentReply.invoke(it)
                        },{
                            models?.forEachIndexed { itemPosition, item ->
                                if (item is DynBean) {
                                    item.comment_count--
                                    notifyItemChanged(itemPosition)
                                }
                            }
                        })
                        recyclerViewSubCommon.layoutManager =
                            LinearLayoutManager(context)
                        recyclerViewSubCommon.adapter = adapter
                        adapter.models = model.child_comment
                    }
                    if (model.child_comment.isNullOrEmpty()) {
                        recyclerViewSubCommon.gone()
                        tvExpandSubCommon.gone()
                    } else {
                        recyclerViewSubCommon.visible()
                        // These AtomicReference boxes are created fresh on each bind and shared by
                        // the click handler below and StateDetailListAdapterMoreRepliesRequest. As
                        // a result, a recycled row always starts collapsed, showing only the first
                        // replies.
                        val originalCommentList = AtomicReference<List<DynComment>?>(model.child_comment)
                        val moreCommentList = AtomicReference<List<DynComment>?>()
                        val isExpanded = AtomicReference<Boolean?>(false) // 记录展开状态
                        // rest is how many replies are not yet shown. Example: child_comment_count
                        // 8 with 3 loaded gives rest 5 and the label ——展开5条回复. A rest of 0 or less
                        // hides the button.
                        val rest = model.child_comment_count - model.child_comment.size

                        // 更新展开按钮显示状态
                        tvExpandSubCommon.visibility = if (rest > 0) View.VISIBLE else View.GONE
                        // 更新展开按钮文字
                        fun updateExpandText() {
                            // Rebuilds the toggle label from isExpanded: ——收起 once expanded,
                            // otherwise the count of hidden replies.
                            tvExpandSubCommon.text = if (isExpanded.get() == true) {
                                "——收起"
                            } else {
                                "——展开${rest}条回复"
                            }
                        }
                        // 初始化显示状态
                        updateExpandText()

                        // 设置适配器
                        val adapter = recyclerViewSubCommon.stateCommonSubAdapter(context, {
                            commentReply.invoke(it)
                        },{
                            models?.forEachIndexed { itemPosition, item ->// 确保 models 不为空
                                if (item is DynBean) {
                                    item.comment_count--
                                    notifyItemChanged(itemPosition)
                                }
                            }

                        })
                        recyclerViewSubCommon.layoutManager = LinearLayoutManager(context)
                        recyclerViewSubCommon.adapter = adapter
                        // The nested list starts with the replies that came with the comment.
                        adapter.models = originalCommentList.get()
                        tvExpandSubCommon.onClick {
                            // When collapsed, the tap fetches the remaining replies through the
                            // request, which sets isExpanded to true on success. When expanded, it
                            // puts back the original replies and resets the flag and label without
                            // a network call.
                            if (isExpanded.get() != true) {
                                // The request gets this row's binding and rest so it can refresh
                                // the same label after loading.
                                recyclerView.scopeNetLife(
                                    block = StateDetailListAdapterMoreRepliesRequest(
                                        model, moreCommentList, originalCommentList, adapter, isExpanded, this@apply, rest
                                    )
                                )
                            } else {
                                adapter.models = originalCommentList.get()
                                isExpanded.set(false)
                                updateExpandText()
                            }
                        }
                    }

                    // 回复
                    tvCommonHuifu.onClick {
                        // Replying to a top-level comment passes the comment itself to the host.
                        commentReply.invoke(model)
                    }

                    // 点赞
                    arrayOf(ivPraise, tvPraiseNum).onClick {
                        // The request toggles the like and updates the model and these views only
                        // after the server answers with code 1.
                        recyclerView.scopeNetLife(
                            block = StateDetailListAdapterCommentLikeRequest(model, this@apply)
                        )
                    }

                    // 点击头像
                    ivCommonAvatar.onClick {
                        context.start<HomePageActivity> {
                            putExtra("ID", model.user_id)
                        }
                    }
                    // 删除评论
                    tvCommonDelete.onClick {
                        context.showTipDialog("确定要删除这条评论吗？", cancelable = true, cancelText = "取消" , sureText = "确认"){
                            // Only the confirm button starts the delete. The position captured at
                            // bind time tells the request which row to remove.
                            if (it.id == com.pelsafen.base.R.id.sure_btn) {
                                recyclerView.scopeNetLife(
                                    block = StateDetailListAdapterCommentDeleteRequest(
                                        model, this@StateDetailListAdapter, position
                                    )
                                )
                            }
                        }

                    }
                }

            }else{
                // Replies at any level other than 1 use the sub layout. It shows the same header
                // fields plus the replied-to user, and has no nested list.
                val binding = holder.getBinding<ItemStateCommonSubBinding>().apply {
                    ivCommonAvatar.load(model.user.avatar)
                    // 姓名
                    tvUserName.text = model.user.nickname
                    if (model.user.isVip == 1) {
                        tvUserName.setTextColor(ContextCompat.getColor(context, R.color.VipText))
                    } else {
                        tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    }


                    // 标签
                    if ((model.user.level ?: "").isEmpty()) {
                        tvNewLabel.visibility = View.GONE
                    } else {
                        tvNewLabel.text = model.user.level
                        tvNewLabel.visibility = View.VISIBLE
                        if (model.user.type == 4) {
                            val gradientDrawable = GradientDrawable()
                            gradientDrawable.shape = GradientDrawable.RECTANGLE
                            gradientDrawable.cornerRadius = recyclerView.resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                            gradientDrawable.setColor(ContextCompat.getColor(context,R.color.black))
                            tvNewLabel.background =gradientDrawable
                            tvNewLabel.setTextColor(ContextCompat.getColor(context,R.color.white))
                        } else {
                            val gradientDrawable = GradientDrawable()
                            gradientDrawable.shape = GradientDrawable.RECTANGLE

                            gradientDrawable.cornerRadius =recyclerView.resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                            gradientDrawable.setColor(ContextCompat.getColor(context,R.color.levelBg))
                            tvNewLabel.background =gradientDrawable
                            tvNewLabel.setTextColor(ContextCompat.getColor(context,R.color.levelText))
                        }
                    }

                    // 职位
                    tvUserLabel.text = " · " + model.user.label
                    // 回复人
                    val toUserName = model.user.toUserName
                    // The replied-to name is shown only when toUserName is non-empty; its text is
                    // set either way.
                    tvToUser.visibility =
                        if (!toUserName.isNullOrEmpty()) View.VISIBLE else View.GONE
                    tvToUser.text = " ▶ " + toUserName
                    // 内容
                    tvContent.text = model.content
                    // 时间
                    tvCommonTime.text = model.time_ago.toString()
                    // 来自
                    tvCommonArea.text = " · 来自" + model.address
                    // 点赞个数
                    tvPraiseNum.text = model.like_num.toString()
                    // 是否点赞
                    ivPraise.isSelected = model.is_like
                    tvCommonDelete.visibility = if(model.auth_delete)View.VISIBLE else View.GONE
                    // 点赞
                    arrayOf(ivPraise, tvPraiseNum).onClick {
                        // Reply likes and deletes go through the reply variants of the requests,
                        // which take the sub binding.
                        recyclerView.scopeNetLife(
                            block = StateDetailListAdapterReplyLikeRequest(model, this@apply)
                        )
                    }

                    // 点击头像
                    ivCommonAvatar.onClick {
                        context.start<HomePageActivity> {
                            putExtra("ID", model.user_id)
                        }
                    }

                    // 回复
                    tvCommonHuifu.onClick {
                        commentReply.invoke(model)
                    }

                    // 删除评论
                    tvCommonDelete.onClick {
                        context.showTipDialog("确定要删除这条评论吗？", cancelable = true, cancelText = "取消" , sureText = "确认"){
                            if (it.id == com.pelsafen.base.R.id.sure_btn) {
                                // As with top-level comments, only the confirm button deletes, and
                                // the bind-time position picks the row.
                                recyclerView.scopeNetLife(
                                    block = StateDetailListAdapterReplyDeleteRequest(
                                        model, this@StateDetailListAdapter, position
                                    )
                                )
                            }
                        }

                    }
                }
            }

        } else if (model is String) {
            // The footer row shows no text from its String model. Tapping it asks the host to load
            // more comments.
            val binding = holder.getBinding<ItemStateDetailsFooterBinding>().apply {
                tvMoreCommon.onClick {
                    callMoreComment.invoke()
                }
            }
        }
    }

}
