package com.example.confide.im.imagevideoscan.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plays a chat video in the preview screens.
 */
public class VideoView extends android.widget.VideoView {
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
