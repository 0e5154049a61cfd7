/*
 * Base holder for chat message rows, plus a factory that picks the concrete holder from an integer
 * view type. Each holder keeps its item view and context; the adapter and click listener are added
 * later through setters. Subclasses fill their views in layoutViews.
 */
package com.example.confide.im.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.confide.R;
import com.example.confide.im.MessageAdapter;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.listener.OnMessageClickListener;

/**
 * Abstract base class view holder (factory), please store common view components
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setOnItemClickListener is called; the factory never sets it.
     */
    protected OnMessageClickListener onItemClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        mContext = itemView.getContext();
    }

    protected MessageAdapter mAdapter;
    protected View rootView;
    protected Context mContext;

    /**
     * Set adapter
     *
     * @param adapter message adapter
     */
    public void setAdapter(MessageAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setOnItemClickListener(OnMessageClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * set layout
     *
     * @param message message data
     * @param position   item position
     */
    public abstract void layoutViews(MessageInfo message, int position);

    public static class Factory {
        /**
         * Inflates one of three layouts by view type. -99 gives the header, any value of 256 or
         * more gives the tips layout, and every other value uses the content layout with a holder
         * chosen by exact match. For example, 32 yields an image holder in the content layout,
         * while 300 yields a tips holder.
         */
        public static MessageBaseHolder getInstance(Context context, ViewGroup parent, MessageAdapter adapter, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view;
            if (viewType == -99) {
                view = layoutInflater.inflate(R.layout.message_adapter_content_header, parent, false);
                // The header holder is returned without an adapter, unlike every other branch.
                return new MessageHeaderHolder(view);
            } else if (viewType >= 256) {
                view = layoutInflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                MessageBaseHolder holder = new MessageTipsHolder(view);
                holder.setAdapter(adapter);
                return holder;
            }

            view = layoutInflater.inflate(R.layout.message_adapter_item_content, parent, false);
            MessageBaseHolder holder;
            // Generate view holder according to view type
            if (viewType == 16) {
                holder = new MessageTextHolder(view);
            } else if (viewType == 32) {
                holder = new MessageImageHolder(view);
            } else if (viewType == 48) {
                holder = new MessageSoundHolder(view);
            } else if (viewType == 64) {
                holder = new MessageVideoHolder(view);
            } else if (viewType == 80) {
                holder = new MessageFileHolder(view);
            } else if (viewType == 145) {
                holder = new MessageReplyHolder(view);
            } else if (viewType == 144) {
                holder = new MessageMergeHolder(view);
            } else if (viewType == 136) {
                holder = new MessageCallingHolder(view);
            } else if (viewType == 113) {
                holder = new MessageGiftHolder(view);
            } else {
                // Unmatched content types still get a holder, so the adapter always receives one.
                holder = new MessageTypeNoHolder(view);
            }
            holder.setAdapter(adapter);
            return holder;
        }
    }
}
