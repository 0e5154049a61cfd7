package com.example.confide.im.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Bottom bar of the chat camera, holding the capture button.
 */
public class CaptureLayout extends FrameLayout {
    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
