/*
 * Base row holder for the conversation list. Subclasses bind a ConversationInfo in layoutViews.
 * The topText and deleteText views are public so outside code can label and wire them. Item-touch
 * select and clear events are forwarded to an optional delegate set through
 * setTouchHelperViewHolder.
 */
package com.example.confide.im.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.confide.im.bean.ConversationInfo;
import com.example.confide.im.utils.ItemTouchHelperCallback;

/**
 * Conversation base holder
 */
public abstract class ConversationBaseHolder extends RecyclerView.ViewHolder implements ItemTouchHelperCallback.ItemTouchHelperViewHolder {

    protected View rootView;
    /**
     * Lets subclasses reach the owning adapter; it stays null until setAdapter is called.
     */
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public TextView topText;
    public TextView deleteText;


    public ConversationBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * Set adapter
     *
     * @param adapter conversation adapter
     */
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.mAdapter = adapter;
    }

    /**
     * set layout
     *
     * @param conversation conversation data
     * @param position     item position
     */
    public abstract void layoutViews(ConversationInfo conversation, int position);

    /**
     * Optional delegate; while it is null, select and clear events are dropped.
     */
    private ItemTouchHelperCallback.ItemTouchHelperViewHolder touchHelperViewHolder;

    public void setTouchHelperViewHolder(ItemTouchHelperCallback.ItemTouchHelperViewHolder mTouchHelperViewHolder) {
        this.touchHelperViewHolder = mTouchHelperViewHolder;
    }

    @Override
    public void onItemSelect() {
        if (touchHelperViewHolder != null)
            touchHelperViewHolder.onItemSelect();
    }

    @Override
    public void onItemClear(boolean isOpen, int position) {
        if (touchHelperViewHolder != null)
            touchHelperViewHolder.onItemClear(isOpen, position);
    }
}
