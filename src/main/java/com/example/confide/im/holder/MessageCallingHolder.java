/*
 * Call-record bubble. The base holder binds the shared row parts first, then this class shows the
 * call text and one of two icons, and sends taps to the re-call action.
 */
package com.example.confide.im.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.confide.R;
import com.example.confide.im.bean.MessageCallingBean;
import com.example.confide.im.bean.MessageInfo;

/**
 * A call record (what happened, with the call icon on the sender's side); a tap calls again.
 */
public class MessageCallingHolder extends MessageContentHolder {
    private final TextView msgBodyText;
    private final ImageView leftIcon;
    private final ImageView rightIcon;

    public MessageCallingHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
        leftIcon = itemView.findViewById(R.id.left_icon);
        rightIcon = itemView.findViewById(R.id.right_icon);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_calling;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The cast requires the adapter to bind a MessageCallingBean here, and any other type
        // throws ClassCastException.
        MessageCallingBean calling = (MessageCallingBean) msg;
        // The content from the message JSON wins. When it is missing, the audio or video label
        // from extra is shown.
        msgBodyText.setText(calling.getContent() != null ? calling.getContent() : calling.getExtra());
        // Only one icon is ever visible: the left one on a received record and the right one on
        // one's own.
        leftIcon.setVisibility(msg.isSelf() ? View.GONE : View.VISIBLE);
        rightIcon.setVisibility(msg.isSelf() ? View.VISIBLE : View.GONE);
        // This runs after the base class set its tap listener on the same frame and replaces it.
        // It is set even in multi-select mode, and it checks for a listener only at tap time.
        msgContentFrame.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onRecallClick(v, position, msg);
            }
        });
    }
}
