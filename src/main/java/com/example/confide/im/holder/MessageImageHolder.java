/*
 * Binds a picture message into the shared content bubble. layoutVariableViews hides the video
 * controls that the layout also holds, picks a picture source from the SDK image element and hands
 * it to Glide. MessageVideoHolder reuses the same views for its snapshot.
 */
package com.example.confide.im.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.confide.R;
import com.example.confide.im.bean.MessageInfo;
import com.tencent.imsdk.v2.V2TIMImageElem;

/**
 * A picture bubble: the local file for own pictures, else the first picture the message carries.
 */
public class MessageImageHolder extends MessageContentHolder {
    /**
     * Protected so MessageVideoHolder can load its snapshot here and show the play mark and length
     * label.
     */
    protected ImageView contentImage;
    protected ImageView videoPlayBtn;
    protected TextView videoDurationText;

    public MessageImageHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.content_image_iv);
        videoPlayBtn = itemView.findViewById(R.id.video_play_btn);
        videoDurationText = itemView.findViewById(R.id.video_duration_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_image;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Hidden on each bind, so a picture row never shows the video controls that the shared
        // layout contains.
        videoPlayBtn.setVisibility(View.GONE);
        videoDurationText.setVisibility(View.GONE);
        V2TIMImageElem elem = msg.getV2TIMMessage().getImageElem();
        // The local path comes first. When it is empty and the element lists images, the URL of
        // the first listed image is used instead. With no element at all, path stays null and null
        // is passed to Glide.
        String path = elem == null ? null : elem.getPath();
        if (TextUtils.isEmpty(path) && elem != null && !elem.getImageList().isEmpty()) {
            path = elem.getImageList().get(0).getUrl();
        }
        Glide.with(contentImage).load(path).into(contentImage);
    }
}
