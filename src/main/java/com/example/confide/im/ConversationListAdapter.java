/*
 * Shows a conversation list whose first row is a fixed system-message entry and whose other rows
 * are conversations, so adapter position p always maps to data index p - 1. Data comes from an
 * IConversationProvider, and the adapter registers itself with that provider. A system-message
 * bean and an unread count fill the top row. Conversation rows can be swiped open to show top and
 * delete actions; lastSelectPos tracks the open row so that dragging another row closes it. Clicks
 * on both row types go to an OnItemClick listener, with positions turned back into data indices.
 */
package com.example.confide.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.confide.R;
import com.example.confide.im.bean.ConversationInfo;
import com.example.confide.im.holder.ConversationBaseHolder;
import com.example.confide.im.holder.ConversationC2CHolder;
import com.example.confide.im.holder.ConversationTopHolder;
import com.example.confide.im.provider.IConversationProvider;
import com.example.confide.im.rxjava.RxViewUtil;
import com.example.confide.im.utils.ItemTouchHelperCallback;
import com.pelsafen.api.SystemMessageBean;
import com.pelsafen.extension.DateExtensionKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表界面布局配置类
 * 提供会话基础布局UI扩展
 */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are distinct view-type values: position 0 gets CONVERSATION_TOP and every other
     * position gets CONVERSATION_CHAT.
     */
    private static final int CONVERSATION_TOP = 0x03e9;
    private static final int CONVERSATION_CHAT = 0x03ea;
    private final Context mContext;
    private List<ConversationInfo> mDataSource = new ArrayList<>();
    private OnItemClick itemClick;
    private SystemMessageBean systemMessageBean;
    private int unReadMessageNum;

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Adapter position of the row left swiped open, or -1 when no row is open.
     */
    private int lastSelectPos = -1;

    public int getLastSelectPos() {
        return lastSelectPos;
    }

    /**
     * 设置系统消息内容
     */
    public void setSystemMessageBean(SystemMessageBean msg, int unReadMessageNum) {
        // Only stored here; the top row shows these values when position 0 is next bound.
        this.systemMessageBean = msg;
        this.unReadMessageNum = unReadMessageNum;
    }

    /**
     * 设置会话列表原始数据
     *
     * @param dataProvider
     */
    public void setDataProvider(IConversationProvider dataProvider) {
        // Takes the provider's list and registers this adapter with the provider, then redraws
        // every row.
        mDataSource = dataProvider.getDataSource();
        dataProvider.attachAdapter(this);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Only CONVERSATION_TOP gets the top holder; every other view type gets a C2C conversation
        // holder.
        if (viewType == CONVERSATION_TOP) {
            View view = inflater.inflate(R.layout.item_conversation_top, parent, false);
            return new ConversationTopHolder(view);
        }
        View itemView1 = inflater.inflate(R.layout.item_conversation_c2c, parent, false);
        return getConversationBaseHolder(itemView1);
    }

    private ConversationBaseHolder getConversationBaseHolder(View itemView) {
        final ConversationBaseHolder holder = new ConversationC2CHolder(itemView);
        holder.setAdapter(this);
        holder.setTouchHelperViewHolder(new ItemTouchHelperCallback.ItemTouchHelperViewHolder() {

            @Override
            public void onItemSelect() {
                // When a different row starts a drag, the row that was swiped open is rebound,
                // which resets its scroll in onBindViewHolder, and the mark is cleared.
                if (lastSelectPos != -1 && lastSelectPos != holder.getBindingAdapterPosition()) {
                    notifyItemChanged(lastSelectPos);
                    lastSelectPos = -1;
                }
            }

            @Override
            public void onItemClear(boolean isSwiped, int pos) {
                // A swipe that ends open records this row; any other release clears the mark.
                lastSelectPos = isSwiped ? holder.getBindingAdapterPosition() : -1;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        if (holder instanceof ConversationTopHolder) {
            ConversationTopHolder topHolder = (ConversationTopHolder) holder;
            // The title and time are set only when present, so a rebound top row otherwise keeps
            // the text it already shows.
            if (systemMessageBean != null && !TextUtils.isEmpty(systemMessageBean.getTitle())) {
                topHolder.messageTitle.setText(systemMessageBean.getTitle());
            }
            if (systemMessageBean != null && !TextUtils.isEmpty(systemMessageBean.getCreate_time_text())) {
                // create_time is multiplied by 1000 before formatting; the 1000L literal keeps the
                // product in long range.
                topHolder.conversationTime.setText(DateExtensionKt.getIMConversationTime(systemMessageBean.getCreate_time() * 1000L));
            }
            // A count of zero or less hides the badge instead of showing 0.
            if (unReadMessageNum > 0) {
                topHolder.messageUnreadTxt.setText(String.valueOf(unReadMessageNum));
                topHolder.messageUnreadTxt.setVisibility(View.VISIBLE);
            } else {
                topHolder.messageUnreadTxt.setVisibility(View.GONE);
            }


            RxViewUtil.onClickAction(topHolder.systemMessageLayout, () -> {
                if (itemClick != null) itemClick.onSystemMessageClick();
            });
        } else if (holder instanceof ConversationBaseHolder) {
            ConversationBaseHolder viewHolderBase = (ConversationBaseHolder) holder;
            // A recycled holder may still be scrolled open from an earlier swipe. Snapping it back
            // to 0 also clears the open-row mark.
            if (viewHolderBase.itemView.getScrollX() != 0) {
                viewHolderBase.itemView.scrollTo(0, 0);
                lastSelectPos = -1;
            }
            // Adapter position 1 maps to data index 0.
            ConversationInfo conversationInfo = getItem(position);

            viewHolderBase.layoutViews(conversationInfo, position);
            // 长按点击事件
            RxViewUtil.onLongClickAction(holder.itemView, () -> {
                // Each handler keeps the position from this bind and reports it as a data index
                // (position - 1).
                if (itemClick != null)
                    itemClick.onConversationLongClick(holder.itemView, getDataPosition(position), conversationInfo);
            });
            // 点击会话事件
            RxViewUtil.onClickAction(holder.itemView, () -> {
                if (itemClick != null)
                    itemClick.onConversationClick(conversationInfo);
            });
            // 置顶操作
            RxViewUtil.clicks(viewHolderBase.topText, () -> {
                if (itemClick != null) itemClick.onConversationTop(getDataPosition(position), conversationInfo);
            });
            // 删除操作
            RxViewUtil.clicks(viewHolderBase.deleteText, () -> {
                if (itemClick != null)
                    itemClick.onConversationDelete(getDataPosition(position), conversationInfo);
            });
        }
    }

    public ConversationInfo getItem(int position) {
        // Returns null for an empty list. Otherwise it reads index position - 1, so it is only
        // meaningful for conversation rows, not for position 0.
        if (mDataSource.isEmpty()) {
            return null;
        }
        return mDataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // The extra row is the system-message entry, which is present even when there is no data.
        if (mDataSource != null) {
            return mDataSource.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return CONVERSATION_TOP;
        }
        return CONVERSATION_CHAT;
    }

    public void notifyDataSourceChanged(String str) {
        // Refreshes only the first conversation with a matching id. Its row is one past its data
        // index: index 0 refreshes row 1.
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.equals(str, mDataSource.get(i).getConversationId())) {
                notifyItemChanged(i + 1);
                break;
            }
        }
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Receives all row actions. Position arguments are data indices, not adapter positions.
     */
    public interface OnItemClick {

        /**
         * 系统消息点击
         */
        void onSystemMessageClick();

        /**
         * 长按item时回调
         *
         * @param position     点击的位置
         * @param selectedBean model对象
         */
        void onConversationLongClick(View view, int position, ConversationInfo selectedBean);

        /**
         * 点击会话时回调
         *
         * @param selectedBean model对象
         */
        void onConversationClick(ConversationInfo selectedBean);


        /**
         * 置顶操作
         *
         * @param position     点击 的位置
         * @param selectedBean model对象
         */
        void onConversationTop(int position, ConversationInfo selectedBean);


        /**
         * 删除操作
         *
         * @param position     点击 的位置
         * @param selectedBean model对象
         */
        void onConversationDelete(int position, ConversationInfo selectedBean);
    }

    /**
     * Removes the header offset: adapter row 3 becomes data index 2.
     */
    private int getDataPosition(int position) {
        return position - 1;
    }
}
