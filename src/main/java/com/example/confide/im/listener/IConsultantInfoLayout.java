package com.example.confide.im.listener;

import android.view.View;

/**
 * Click hooks of the consultant card shown in a chat.
 */
public interface IConsultantInfoLayout {
    void setOnOrderClickListener(View.OnClickListener listener);

    void setOnIvAvatarClickListener(View.OnClickListener listener);
}
