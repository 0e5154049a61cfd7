/*
 * Holds the views of the system-message entry row: its layout, title, unread count and time. They
 * are found by id once so outside code can fill them directly; the holder binds no data itself.
 */
package com.example.confide.im.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.confide.R;

/**
 * system message
 */
public class ConversationTopHolder extends RecyclerView.ViewHolder {

    public View systemMessageLayout;
    public TextView messageTitle;
    public TextView messageUnreadTxt;
    public TextView conversationTime;


    public ConversationTopHolder(View itemView) {
        super(itemView);
        systemMessageLayout = itemView.findViewById(R.id.layout_system_message);
        messageTitle = itemView.findViewById(R.id.tv_system_message);
        messageUnreadTxt = itemView.findViewById(R.id.conversation_unread);
        conversationTime = itemView.findViewById(R.id.conversation_time);
    }
}
