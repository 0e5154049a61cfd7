/*
 * Shows conversations as rows with title, last message and time, and opens a one-to-one chat for
 * the tapped row. The list it was given is read on every bind and count, so the caller can change
 * that list in place and then notify.
 */
package com.example.confide.im

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.confide.R
import com.pelsafen.api.ConversationBean

/**
 * 搜索结果适配器
 */
class SearchResultAdapter(private val data: List<ConversationBean>) :
    RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes holder creation fail at once if the row layout lacks any of these IDs.
         */
        val tvTitle: TextView = itemView.findViewById(R.id.conversation_title)!!
        val tvLastMsg: TextView = itemView.findViewById(R.id.conversation_last_msg)!!
        val tvTime: TextView = itemView.findViewById(R.id.conversation_time)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_conversation_c2c, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = item.title
        holder.tvLastMsg.text = item.lastMsg
        holder.tvTime.text = item.time

        // 点击跳转到会话详情
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, C2CChatActivity::class.java)
            intent.putExtra("UserID", item.id)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount() = data.size
}
