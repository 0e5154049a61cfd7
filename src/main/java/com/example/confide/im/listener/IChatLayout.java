/*
 * Lets the chat screen's logic reach the views it drives: the forward bar and its buttons, the
 * title and user state text, the consultant card, the input area and the message list. It also
 * lets that logic ask for chat actions: loading messages, sending, starting a call of a given
 * media type, and leaving the chat.
 */
package com.example.confide.im.listener;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.confide.im.bean.ChatInfo;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.input.ConsultantInfoLayout;
import com.example.confide.im.input.InputLayout;
import com.example.confide.im.widgets.MessageRecyclerView;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

/**
 * The chat screen's view: its parts, its chat and what it does.
 */
public interface IChatLayout {
    LinearLayout getForwardLayout();

    TextView getForwardOneByOneButton();

    TextView getForwardMergeButton();

    TextView getDeleteButton();

    TextView getTitleText();

    ImageView getChatDetailsAction();

    TextView getTvUserState();

    ConsultantInfoLayout getConsultantInfoLayout();

    InputLayout getInputLayout();

    MessageRecyclerView getMessageLayout();

    ChatInfo getChatInfo();

    void setChatInfo(ChatInfo chatInfo);

    void loadMessages(int type);

    void sendMessage(MessageInfo msg, boolean retry);

    void senCall(TUICallDefine.MediaType callType);

    void exitChat();
}
