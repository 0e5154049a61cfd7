/*
 * Inflates the tips content into the row's content frame once, in the constructor, then binds each
 * note under a time label. layoutViews chooses the text in this order: revoke status first, then
 * MessageTipsBean text, then the message's extra string as the fallback.
 */
package com.example.confide.im.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.example.confide.R;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageTipsBean;

/**
 * A centred note: a group tip, a local tip, or a revoked message ("你撤回了一条消息", with
 * "重新编辑" for own text messages).
 */
public class MessageTipsHolder extends MessageBaseHolder {
    private final TextView chatTimeText;
    private final TextView tipsText;
    private final TextView reEditText;

    public MessageTipsHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.chat_time_tv);
        FrameLayout content = itemView.findViewById(R.id.msg_content_fl);
        // With attachToRoot set to true, the tips views become children of the frame, so the
        // following findViewById calls find them.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.message_adapter_content_tips, content, true);
        tipsText = itemView.findViewById(R.id.chat_tips_tv);
        reEditText = itemView.findViewById(R.id.re_edit);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // The message time is multiplied by 1000 because millis2String takes milliseconds; the
        // label shows month-day hour:minute.
        chatTimeText.setText(TimeUtils.millis2String(msg.getMsgTime() * 1000, "MM-dd HH:mm"));
        // Hidden on each bind, so a recycled row shows re-edit only when the current message
        // qualifies.
        reEditText.setVisibility(View.GONE);
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            if (msg.isSelf()) {
                tipsText.setText("你撤回了一条消息");
                // Re-edit is offered only when the message type is 1, and the listener receives
                // the whole revoked message.
                if (msg.getMsgType() == 1) {
                    reEditText.setVisibility(View.VISIBLE);
                    reEditText.setOnClickListener(v -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onReEditRevokeMessage(v, position, msg);
                        }
                    });
                }
            } else {
                tipsText.setText("对方撤回了一条消息");
            }
        } else if (msg instanceof MessageTipsBean) {
            tipsText.setText(((MessageTipsBean) msg).getText());
        } else {
            tipsText.setText(msg.getExtra());
        }
    }
}
