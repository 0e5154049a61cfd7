/*
 * Drives a chat message list whose row 0 is a loading header and whose other rows are messages, so
 * adapter position p shows data index p - 1. A chat provider supplies the list and reports changes
 * through the two onDataSourceChange overloads. These post notifications to the UI thread, hide
 * the loading header, and scroll to or highlight a message when asked. Multi-select mode keeps
 * checked message ids in a set and sends content-row clicks to a toggle instead. The attached
 * RecyclerView must be a MessageRecyclerView, since scrolling, selection lookup and load-finish
 * signals go through it.
 */
package com.example.confide.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.confide.R;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.highlight.HighlightPresenter;
import com.example.confide.im.holder.MessageBaseHolder;
import com.example.confide.im.holder.MessageContentHolder;
import com.example.confide.im.holder.MessageHeaderHolder;
import com.example.confide.im.holder.MessageReplyHolder;
import com.example.confide.im.holder.MessageTextHolder;
import com.example.confide.im.listener.IMessageAdapter;
import com.example.confide.im.listener.OnMessageClickListener;
import com.example.confide.im.provider.IChatProvider;
import com.example.confide.im.utils.BackgroundTasks;
import com.example.confide.im.widgets.MessageRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息列表界面布局配置类
 */
@SuppressLint("NotifyDataSetChanged")
public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> implements IMessageAdapter {

    // 数据源变更的类型
    public static final int DATA_CHANGE_TYPE_LOAD = 1;
    /**
     * Change types that the provider passes to onDataSourceChange(int, int); each one selects a
     * different notify call.
     */
    public static final int DATA_CHANGE_TYPE_ADD_FRONT = 2;
    public static final int DATA_CHANGE_TYPE_ADD_BACK = 3;
    public static final int DATA_CHANGE_TYPE_UPDATE = 4;
    public static final int DATA_CHANGE_TYPE_DELETE = 5;
    public static final int DATA_CHANGE_NEW_MESSAGE = 8;

    // 数据需要特殊处理的类型
    public static final int DATA_CHANGE_LOCATE_TO_POSITION = 7;
    public static final int DATA_CHANGE_SCROLL_TO_POSITION = 10;
    // 滚动到消息的条件
    public static final int SCROLL_TO_POSITION = 9;
    public static final int SCROLL_TO_END_OFFSET = -999999;

    /**
     * View type of the loading header at position 0.
     */
    public static final int MSG_TYPE_HEADER_VIEW = -99;

    private final Context context;
    /**
     * Set in onAttachedToRecyclerView; the methods that use it expect the adapter to be attached
     * already.
     */
    private MessageRecyclerView mRecycleView;
    /**
     * Starts as true, so the header first binds in the loading state until refreshLoadView clears
     * it.
     */
    private boolean mLoading = true;

    private OnMessageClickListener clickListener;
    /**
     * 聊天界面数据源
     */
    private List<MessageInfo> mDataSource = new ArrayList<>();

    protected boolean isShowMultiSelectCheckBox = false;
    /**
     * Holds message ids, not positions; membership decides which check image a row shows.
     */
    private final Set<String> mSelectedPositions = new HashSet<>();
    private boolean isForwardMode = false;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void setForwardMode(boolean forwardMode) {
        isForwardMode = forwardMode;
    }

    public OnMessageClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnMessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void showLoading() {
        // Row 0 is rebound only when the state actually changes.
        if (mLoading) {
            return;
        }
        mLoading = true;
        notifyItemChanged(0);
    }

    /**
     * 刷新加载条状态
     */
    public void refreshLoadView() {
        if (!mLoading) {
            return;
        }
        // Called after every data change. The first call hides the header spinner, and later calls
        // return early.
        mLoading = false;
        notifyItemChanged(0);
    }

    /**
     * 设置原始数据
     *
     * @param dataSource 数据源提供者
     */
    public void setDataSource(IChatProvider dataSource) {
        // Takes the provider's list and registers with the provider, which then reports changes
        // through onDataSourceChange. No refresh is triggered here.
        mDataSource = dataSource.getDataSource();
        dataSource.setAdapter(this);
    }

    public void resetSelectableText() {
        // Asks the recycler which row holds selected text. The text is cleared only if that row is
        // on screen and is a text or reply holder.
        int position = mRecycleView.getSelectedPosition();
        if (position >= 0) {
            RecyclerView.ViewHolder holder = mRecycleView.findViewHolderForAdapterPosition(position);
            if (holder instanceof MessageTextHolder) {
                MessageTextHolder textHolder = (MessageTextHolder) holder;
                textHolder.resetSelectableText();
            } else if (holder instanceof MessageReplyHolder) {
                MessageReplyHolder replyHolder = (MessageReplyHolder) holder;
                replyHolder.resetSelectableText();
            }

        }
    }

    public void setShowMultiSelectCheckBox(boolean showMultiSelectCheckBox) {
        this.isShowMultiSelectCheckBox = showMultiSelectCheckBox;
        // Leaving multi-select drops every checked id, so entering it again starts with nothing
        // checked. Row check boxes change only when those rows are rebound.
        if (!isShowMultiSelectCheckBox) {
            mSelectedPositions.clear();
        }
    }

    public ArrayList<MessageInfo> getSelectedItem() {
        // Returns null, not an empty list, when nothing is checked.
        if (mSelectedPositions.isEmpty()) {
            return null;
        }
        ArrayList<MessageInfo> list = new ArrayList<>();
        // getItemCount() - 1 equals the data size, so the loop visits every message. The result
        // follows chat order, not the order of clicks.
        for (int i = 0; i < getItemCount() - 1; i++) {
            if (isItemChecked(mDataSource.get(i).getId())) {
                list.add(mDataSource.get(i));
            }
        }
        return list;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageBaseHolder holder;
        // The factory picks the holder class from viewType.
        holder = MessageBaseHolder.Factory.getInstance(context, parent, this, viewType);
        if (holder instanceof MessageContentHolder) {
            // 转发模式下设置消息包含的所有消息数据
            MessageContentHolder contentHolder = (MessageContentHolder) holder;
            // In forward mode each content holder receives the whole message list.
            if (isForwardMode) {
                contentHolder.setForwardDataSource(mDataSource);
            }
        }
        return holder;
    }

    /**
     * 绑定消息数据并交由 holder.layoutViews() 渲染
     *
     * @param holder   {@link MessageBaseHolder}
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        // This is null for the header row, so msg is dereferenced only in the content branch.
        final MessageInfo msg = getItem(position);
        // Set before the mode check so that setCheckBoxStatus can replace it in multi-select mode.
        holder.setOnItemClickListener(getClickListener());
        if (holder instanceof MessageHeaderHolder) {
            final MessageHeaderHolder headerHolder = (MessageHeaderHolder) holder;
            headerHolder.setLoadingStatus(mLoading);
        } else if (holder instanceof MessageContentHolder) {
            MessageContentHolder contentHolder = (MessageContentHolder) holder;
            contentHolder.isForwardMode = isForwardMode;
            setCheckBoxStatus(position, msg.getId(), contentHolder);
        }
        // Runs last, after the mode flags and listeners have been set.
        holder.layoutViews(msg, position);
    }

    private void setCheckBoxStatus(int position, final String msgId, MessageContentHolder contentHolder) {
        // Holders whose layout has no check box are left unchanged.
        if (contentHolder.mMultipleSelectCheckBox != null) {
            contentHolder.isMultiSelectMode = isShowMultiSelectCheckBox;
            final ImageView checkoutBox = contentHolder.mMultipleSelectCheckBox;
            if (!isShowMultiSelectCheckBox) {
                checkoutBox.setVisibility(View.GONE);
                // Leaving multi-select puts back the shared click listener and removes the content
                // frame's toggle handler.
                contentHolder.setOnItemClickListener(getClickListener());
                if (contentHolder.msgContentFrame != null) {
                    contentHolder.msgContentFrame.setOnClickListener(null);
                }
            } else {
                checkoutBox.setVisibility(View.VISIBLE);
                checkoutBox.setImageResource(isItemChecked(msgId) ? R.drawable.ic_checked_circle : R.drawable.ic_uncheck_circle);

                // In multi-select, the box, the whole row and the content frame all toggle the
                // same id.
                checkoutBox.setOnClickListener(v -> changeCheckedStatus(checkoutBox, msgId));
                contentHolder.itemView.setOnClickListener(v -> changeCheckedStatus(checkoutBox, msgId));
                // Replacement listener: icon, reply and message clicks, plus icon long-presses,
                // toggle the selection. Resend, re-edit, recall and message long-press do nothing.
                contentHolder.setOnItemClickListener(new OnMessageClickListener() {
                    @Override
                    public void onReEditRevokeMessage(View view, int position, MessageInfo messageInfo) {
                    }

                    @Override
                    public void onMessageResendClick(View view, int position, MessageInfo messageInfo) {
                    }

                    @Override
                    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                        changeCheckedStatus(checkoutBox, msgId);
                    }

                    @Override
                    public void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {
                        changeCheckedStatus(checkoutBox, msgId);
                    }

                    @Override
                    public void onReplyMessageClick(View view, int position, String id) {
                        changeCheckedStatus(checkoutBox, msgId);
                    }

                    @Override
                    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

                    }

                    @Override
                    public void onMessageClick(View view, int position, MessageInfo info) {
                        changeCheckedStatus(checkoutBox, msgId);
                    }

                    @Override
                    public void onRecallClick(View view, int position, MessageInfo messageInfo) {
                    }
                });
                if (contentHolder.msgContentFrame != null)
                    contentHolder.msgContentFrame.setOnClickListener(v -> changeCheckedStatus(checkoutBox, msgId));

            }
        }
    }

    private void changeCheckedStatus(ImageView src, String position) {
        // Toggles membership and swaps the image in place, with no adapter notification.
        if (isItemChecked(position)) {
            mSelectedPositions.remove(position);
            src.setImageResource(R.drawable.ic_uncheck_circle);
        } else {
            mSelectedPositions.add(position);
            src.setImageResource(R.drawable.ic_checked_circle);
        }
    }

    private boolean isItemChecked(String position) {
        if (mSelectedPositions.isEmpty()) {
            return false;
        }
        return mSelectedPositions.contains(position);
    }

    /**
     * Replaces any existing selection with exactly this one id.
     */
    public void setItemChecked(String position) {
        mSelectedPositions.clear();
        mSelectedPositions.add(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Throws ClassCastException if attached to a plain RecyclerView. The next line keeps five
        // off-screen holders cached for reuse.
        mRecycleView = (MessageRecyclerView) recyclerView;
        mRecycleView.setItemViewCacheSize(5);
    }

    @Override
    public int getItemCount() {
        // Always at least 1, because of the header row.
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header always occupies position 0.
        if (position == 0) {
            return MSG_TYPE_HEADER_VIEW;
        } else {
            MessageInfo message = getItem(position);

            // 已撤回的消息按提示类型展示
            if (message.getStatus() == 275) {
                return 256;
            }

            // Otherwise the message picks its own holder type.
            return message.getViewHolderType();
        }
    }

    @Override
    public void onDataSourceChange(int dataSourceChangeType, final int startPosition) {
        // Every notify call goes through runOnUiThread, because RecyclerView notifications must
        // happen on the main thread.
        BackgroundTasks.getInstance().runOnUiThread(() -> {
            // A full load redraws everything, jumps to the newest message and tells the recycler
            // that loading has finished.
            if (dataSourceChangeType == DATA_CHANGE_TYPE_LOAD) {
                notifyDataSetChanged();
                onScrollToEnd();
                mRecycleView.loadMessageFinish();
            } else if (dataSourceChangeType == DATA_CHANGE_TYPE_ADD_FRONT) {
                // For ADD_FRONT the second argument is the number of messages added; a count of 0
                // sends no notification.
                if (startPosition != 0) {
                    notifyItemRangeInserted(0, startPosition);
                }
            } else if (dataSourceChangeType == DATA_CHANGE_TYPE_ADD_BACK) {
                // For ADD_BACK and NEW_MESSAGE the second argument is also a count, and the range
                // starts at mDataSource.size() + 1.
                notifyItemRangeInserted(mDataSource.size() + 1, startPosition);
            } else if (dataSourceChangeType == DATA_CHANGE_NEW_MESSAGE) {
                notifyItemRangeInserted(mDataSource.size() + 1, startPosition);
                // Only NEW_MESSAGE also lets the recycler react to a message added at the bottom.
                mRecycleView.onMsgAddBack();
            } else if (dataSourceChangeType == DATA_CHANGE_TYPE_UPDATE) {
                // For UPDATE and DELETE the second argument is a data index; adding 1 skips the
                // header, so index 4 becomes row 5.
                notifyItemChanged(startPosition + 1);
            } else if (dataSourceChangeType == DATA_CHANGE_TYPE_DELETE) {
                notifyItemRemoved(startPosition + 1);
            }
            // Every type, including unknown ones, ends by hiding the loading header.
            refreshLoadView();
        });
    }

    @Override
    public void onDataSourceChange(int dataSourceChangeType, final MessageInfo messageInfo) {
        // Runs after a 100 ms delay, and the target position is looked up against the list as it
        // stands at that moment.
        BackgroundTasks.getInstance().postDelayed(() -> {
            refreshLoadView();
            // SCROLL_TO_POSITION rebinds only the target row and jumps to it. The other two types
            // rebind everything first, then smooth-scroll or jump. All three highlight the target
            // message by id.
            if (dataSourceChangeType == SCROLL_TO_POSITION) {
                int position = getMessagePosition(messageInfo);
                notifyItemChanged(position);
                mRecycleView.scrollToPosition(position);
                HighlightPresenter.startHighlight(messageInfo.getId());
            } else if (dataSourceChangeType == DATA_CHANGE_SCROLL_TO_POSITION) {
                notifyDataSetChanged();
                int position = getMessagePosition(messageInfo);
                mRecycleView.smoothScrollToPosition(position);
                HighlightPresenter.startHighlight(messageInfo.getId());
            } else if (dataSourceChangeType == DATA_CHANGE_LOCATE_TO_POSITION) {
                notifyDataSetChanged();
                int position = getMessagePosition(messageInfo);
                mRecycleView.scrollToPosition(position);
                HighlightPresenter.startHighlight(messageInfo.getId());
            }
        }, 100);
    }

    @Override
    public void onScrollToEnd() {
        if (mRecycleView != null) {
            mRecycleView.scrollToEnd();
        }
    }

    @Override
    public void onViewRecycled(@NonNull MessageBaseHolder holder) {
        super.onViewRecycled(holder);
        // Content holders drop their bubble background and release their own state, so a reused
        // holder doesn't keep the previous message's bubble.
        if (holder instanceof MessageContentHolder) {
            MessageContentHolder contentHolder = (MessageContentHolder) holder;
            contentHolder.setMessageBubbleBackground(null);
            contentHolder.onRecycled();
        }
    }

    public int getMessagePosition(MessageInfo messageInfo) {
        // Returns 0, the header, for an empty list.
        if (mDataSource == null || mDataSource.isEmpty()) {
            return 0;
        }

        int position = 0;
        // Scans the whole list and keeps the last index whose id matches. With no match, position
        // stays 0 and the method returns 1.
        for (int i = 0; i < mDataSource.size(); i++) {
            if (TextUtils.equals(mDataSource.get(i).getId(), messageInfo.getId())) {
                position = i;
            }
        }
        // Adds the header offset: a match at index 2 returns row 3.
        return position + 1;
    }

    public MessageInfo getItem(int position) {
        // Returns null for the header row and for any row past the end, such as row 6 when there
        // are five messages.
        if (position == 0 || mDataSource == null || mDataSource.isEmpty()) {
            return null;
        }
        if (position >= mDataSource.size() + 1) {
            return null;
        }
        return mDataSource.get(position - 1);
    }
}
