/*
 * Reuses the picture bubble of MessageImageHolder to show a video. The snapshot goes into the same
 * image view, and the inherited play mark and length label are made visible.
 */
package com.example.confide.im.holder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageVideoBean;

import java.util.Locale;

/**
 * A video bubble: its snapshot, a play mark and the length.
 */
public class MessageVideoHolder extends MessageImageHolder {
    public MessageVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        MessageVideoBean video = (MessageVideoBean) msg;
        videoPlayBtn.setVisibility(View.VISIBLE);
        videoDurationText.setVisibility(View.VISIBLE);
        int seconds = video.getDuration();
        // Seconds become zero-padded minutes and seconds, e.g. 125 becomes 02:05. Locale.US keeps
        // the digits ASCII.
        videoDurationText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        Glide.with(contentImage).load(video.getSnapshotImagePath()).into(contentImage);
    }
}
