/*
 * A RelativeLayout whose content comes entirely from the reply-preview layout, inflated into it by
 * every constructor.
 */
package com.example.confide.im.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.example.confide.R;

public class ReplyPreviewBar extends RelativeLayout {

    public ReplyPreviewBar(Context context) {
        super(context);
        initViews();
    }

    public ReplyPreviewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ReplyPreviewBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        // Passing this as root attaches the inflated views directly as children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reply_preview, this);
    }
}
