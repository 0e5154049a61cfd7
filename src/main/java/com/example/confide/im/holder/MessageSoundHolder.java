/*
 * Binds a voice message. The length label comes from the SDK sound element, and the click handler
 * drives the shared AudioPlayer singleton. Playback uses the first source available: the element's
 * own path, then a cached file in the app cache dir named by the element's UUID, then a download
 * into that cache file followed by playback.
 */
package com.example.confide.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.confide.R;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.utils.AudioPlayer;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import java.io.File;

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
        // Shows the duration as seconds with a double-prime mark, e.g. 7 becomes 7''; a missing
        // element shows 0''.
        audioTimeText.setText((elem == null ? 0 : elem.getDuration()) + "''");
        audioContent.setOnClickListener(v -> {
            // Checks the singleton, so a tap while any voice message is playing stops it, even one
            // started from another row.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
            } else if (elem != null) {
                String path = elem.getPath();
                if (!TextUtils.isEmpty(path)) {
                    AudioPlayer.getInstance().startPlay(path, success -> { });
                    return;
                }
                // The UUID names the cache file, so a later tap finds the downloaded file and
                // plays it without fetching again.
                String local = new File(v.getContext().getCacheDir(), elem.getUUID()).getPath();
                if (new File(local).exists()) {
                    AudioPlayer.getInstance().startPlay(local, success -> { });
                    return;
                }
                // Progress and errors are ignored; only a successful download starts playback of
                // the cached file.
                elem.downloadSound(local, new V2TIMDownloadCallback() {
                    @Override
                    public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                    }

                    @Override
                    public void onSuccess() {
                        AudioPlayer.getInstance().startPlay(local, success -> { });
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }
        });
    }
}
