package com.example.confide.im.holder;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.MessageVideoBean;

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
        videoDurationText.setText(TimeUtils.millis2String(video.getDuration() * 1000L, "mm:ss"));
        Glide.with(contentImage).load(video.getSnapshotImagePath()).into(contentImage);
    }
}
