package com.example.confide.im.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.confide.R;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.utils.AudioPlayer;
import com.tencent.imsdk.v2.V2TIMSoundElem;

/**
 * A voice bubble with its length; a tap plays it, another tap stops it.
 */
public class MessageSoundHolder extends MessageContentHolder {
    private final TextView audioTimeText;
    private final LinearLayout audioContent;

    public MessageSoundHolder(View itemView) {
        super(itemView);
        audioTimeText = itemView.findViewById(R.id.audio_time_tv);
        audioContent = itemView.findViewById(R.id.audio_content_ll);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_audio;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        V2TIMSoundElem elem = msg.getV2TIMMessage().getSoundElem();
        audioTimeText.setText((elem == null ? 0 : elem.getDuration()) + "''");
        audioContent.setOnClickListener(v -> {
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
            } else if (elem != null) {
                AudioPlayer.getInstance().startPlay(elem.getPath(), success -> { });
            }
        });
    }
}
