/*
 * Handles taps and long presses on chat messages for C2CChatActivity, acting on the chat view in
 * the given binding. Avatar taps open the sender's home page. A revoked text message is put back
 * into the input for editing. A recall on a call message starts a new call of the same media type.
 * Long presses and text selection open the item's pop-up menu. Long presses on avatars and link
 * taps do nothing.
 */
package com.example.confide.im

import android.view.View
import com.example.confide.databinding.ActivityC2cChatBinding
import com.example.confide.im.bean.MessageCallingBean
import com.example.confide.im.bean.MessageInfo
import com.example.confide.im.listener.OnMessageClickListener
import com.example.confide.ui.activity.mood.HomePageActivity
import com.pelsafen.extension.start
import com.tencent.cloud.tuikit.engine.call.TUICallDefine

class C2CChatActivityMessageClickListener(
    private val binding: ActivityC2cChatBinding,
    private val activity: C2CChatActivity
) :
    OnMessageClickListener {
    override fun onUserIconClick(view: View?, position: Int, message: MessageInfo?) {
        message?.run {
            // senderId must be numeric text, since toInt() throws otherwise. A null message or
            // sender does nothing.
            senderId?.let {
                activity.start(HomePageActivity::class.java) { _ ->
                    putExtra("ID", it.toInt())
                }
            }
        }
    }

    override fun onUserIconLongClick(view: View?, position: Int, message: MessageInfo?) {

    }

    override fun onReEditRevokeMessage(view: View?, position: Int, messageInfo: MessageInfo?) {
        if (messageInfo == null) {
            return
        }
        // type 1 is a text message
        if (messageInfo.msgType == 1) {
            // The revoked text is appended to whatever is already typed.
            binding.c2cChatView.inputLayout.appendText(messageInfo.v2TIMMessage.textElem.text)
        }
    }

    override fun onRecallClick(view: View?, position: Int, messageInfo: MessageInfo) {
        if (messageInfo is MessageCallingBean) {
            // callType 1 redials as audio; any other value redials as video.
            binding.c2cChatView.senCall(
                if (messageInfo.callType == 1) TUICallDefine.MediaType.Audio else TUICallDefine.MediaType.Video
            )
        }
    }

    override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        binding.c2cChatView.messageLayout.showItemPopMenu(messageInfo, view)
    }

    override fun onTextSelected(view: View?, position: Int, messageInfo: MessageInfo?) {
        // Selecting text marks that position before showing the same menu as a long press.
        binding.c2cChatView.messageLayout.setSelectedPosition(position)
        binding.c2cChatView.messageLayout.showItemPopMenu(messageInfo, view)
    }

    override fun onTextLinkClick(view: View?, url: String?) {
    }

}
