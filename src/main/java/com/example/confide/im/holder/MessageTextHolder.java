/*
 * Binds text-like messages into the msg_body_tv view. Subclasses such as the merge and
 * unsupported-type holders reuse that view, each with its own text.
 */
package com.example.confide.im.holder;

import android.view.View;
import android.widget.TextView;

import com.example.confide.R;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageTextBean;
import com.example.confide.im.utils.FaceManager;

/**
 * A text bubble; a long press selects the whole text for the copy/forward menu.
 */
public class MessageTextHolder extends MessageContentHolder {
    protected TextView msgBodyText;
    private MessageInfo message;

    public MessageTextHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        message = msg;
        // A MessageTextBean supplies its text. Any other message falls back to its extra string,
        // which is rendered with emoji the same way.
        String text = msg instanceof MessageTextBean ? ((MessageTextBean) msg).getText() : msg.getExtra();
        msgBodyText.setText(FaceManager.emojiJudge(text));
    }

    public void resetSelectableText() {
        // Only text beans get a selectable text; for other messages the call changes nothing.
        if (message instanceof MessageTextBean) {
            message.setSelectText(((MessageTextBean) message).getText());
        }
    }
}
