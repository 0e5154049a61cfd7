/*
 * Binds the second-level reply rows under a comment and wires their actions. Each bind fills the
 * avatar, name colour, level badge, label, reply target, content, time, area, like state and
 * delete button from a DynComment. Likes run StateCommentRepliesAdapterReplyLikeRequest in the
 * RecyclerView's scope. Replies go out through commentReply, and a confirmed deletion removes the
 * row and then calls onCommentDeleted.
 */
package com.example.confide.ext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.net.utils.TipUtils
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ItemStateCommonSubBinding
import com.example.confide.ui.activity.mood.HomePageActivity
import com.pelsafen.api.DynComment
import com.pelsafen.api.delDynComment
import com.pelsafen.base.R as BaseR
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.removeAt
import com.pelsafen.extension.start
import com.pelsafen.ext.showTipDialog

/**
 * 评论二级回复的适配器
 */
class StateCommentRepliesAdapter internal constructor(
    context: Context,
    recyclerView: RecyclerView,
    private val commentReply: (data: DynComment) -> Unit,//回复
    private val onCommentDeleted: (id: Int) -> Unit,
) : BindingAdapter() {

    /**
     * The context resolves colours and starts HomePageActivity. The RecyclerView supplies
     * resources and the network scope for click requests.
     */
    private val mContext = context
    private val mRecyclerView = recyclerView
    init {
        addType<DynComment>(R.layout.item_state_common_sub)
        models = arrayListOf()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = holder.getModel<DynComment?>() ?: return
        val binding = holder.getBinding<ItemStateCommonSubBinding>()
        binding.ivCommonAvatar.load((data.user.avatar ?: R.drawable.ic_avatar_default).toString())
        binding.tvUserName.text = data.user.nickname ?: "匿名用户"
        // An isVip of 1 gives the VIP name colour; any other value gives color_333333.
        if (data.user.isVip == 1) { //vip会员
            binding.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.VipText))
        } else {
            binding.tvUserName.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
        }



        // The badge background and text colour are rebuilt on every bind, so a recycled view does
        // not keep the previous row's style.
        if (!data.user.level.isNullOrEmpty()){
            binding.tvNewLabel.text = data.user.level
            binding.tvNewLabel.visibility =View.VISIBLE

            // Type 4 gets a black badge with white text, and every other type gets the level
            // colours. Both use a rounded rectangle with the dp_2 corner radius.
            if (data.user.type != 4){   //其他用户 展示
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = mRecyclerView.resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                drawable.setColor(ContextCompat.getColor(mContext,R.color.levelBg) )
                binding.tvNewLabel.background = drawable
                binding.tvNewLabel.setTextColor(ContextCompat.getColor(mContext,R.color.levelText))
            }else{
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = mRecyclerView.resources.getDimension(com.hjq.widget.R.dimen.dp_2)
                drawable.setColor(ContextCompat.getColor(mContext,R.color.black) )
                binding.tvNewLabel.background = drawable
                binding.tvNewLabel.setTextColor(ContextCompat.getColor(mContext,R.color.white))
            }

        }else{
            binding.tvNewLabel.visibility =View.GONE
        }

        //标签
        binding.tvUserLabel.text = " · " + (data.user.label ?: "")

        val toName = data.user.toUserName //回复某人的名字
        // The text is set even when the view is hidden, so an empty name leaves only the arrow in
        // a gone view.
        binding.tvToUser.visibility = if (toName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvToUser.text = " ▶ " + (toName ?: "")
        binding.tvContent.text = data.content ?: ""
        binding.tvCommonTime.text = data.time_ago ?: ""
        binding.tvCommonArea.text = " · 来自" + (data.address ?: "未知")
        binding.tvPraiseNum.text = data.like_num.toString()
        binding.ivPraise.isSelected = data.is_like
        binding.tvCommonDelete.visibility = if (data.auth_delete) View.VISIBLE else View.GONE

        //点赞
        binding.apply {
            arrayOf(ivPraise, tvPraiseNum).onClick {
                // The like request changes data and this row's binding directly, without notifying
                // the adapter.
                mRecyclerView.scopeNetLife(block = StateCommentRepliesAdapterReplyLikeRequest(data, binding))
            }
        }
        //点击头像
        binding.apply {
            ivCommonAvatar.onClick {
                // The avatar's user_id goes to HomePageActivity under the extra key "ID".
                mContext.start<HomePageActivity> { putExtra("ID", data.user_id) }
            }
        }
        //点击回复
        binding.apply {

            tvCommonHuifu.onClick {
                commentReply(data)
            }
        }
        //点击删除
        binding.apply {
            tvCommonDelete.onClick {
                mContext.showTipDialog("确定要删除这条评论吗？", cancelText = "取消", sureText = "确认") { dialog ->
                    if (dialog.id == BaseR.id.sure_btn){
                        mRecyclerView.scopeNetLife {
                            val delCommonResult = delDynComment(id = data.id)
                            TipUtils.toast(delCommonResult.msg)
                            if (delCommonResult.code == 1) {
                                // The position is read when the response arrives, not at bind
                                // time, because rows may have moved or been removed in the
                                // meantime. NO_POSITION means the row is already detached, so
                                // nothing is removed.
                                val currentPosition = holder.bindingAdapterPosition
                                if (currentPosition != RecyclerView.NO_POSITION) removeAt(currentPosition)
                                // onCommentDeleted runs with the id even when NO_POSITION skipped
                                // the removal.
                                onCommentDeleted(data.id)
                            }
                        }
                    }
                }
            }

        }
    }


}
