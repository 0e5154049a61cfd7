/*
 * Holds an item view with no bindings, for rows that show only their layout.
 */
package com.example.confide.im.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * empty item
 */
public class ConversationEmptyHolder extends RecyclerView.ViewHolder {
    public ConversationEmptyHolder(View itemView) {
        super(itemView);
    }
}
