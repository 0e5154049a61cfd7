/*
 * Gift bubble. After the shared row binding, this loads the gift picture with Glide and shows the
 * count after an x.
 */
package com.example.confide.im.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.confide.R;
import com.example.confide.im.bean.MessageCustomGift;
import com.example.confide.im.bean.MessageInfo;

/**
 * A gift: its picture and "x count".
 */
public class MessageGiftHolder extends MessageContentHolder {
    private final ImageView giftImage;
    private final TextView countText;

    public MessageGiftHolder(View itemView) {
        super(itemView);
        giftImage = itemView.findViewById(R.id.iv_image);
        countText = itemView.findViewById(R.id.tv_count);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_gift;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The cast requires the adapter to bind a MessageCustomGift here.
        MessageCustomGift gift = (MessageCustomGift) msg;
        // When giftBean is null, neither the picture nor the count is touched.
        if (gift.giftBean != null) {
            Glide.with(giftImage).load(gift.giftBean.getImage()).into(giftImage);
            // A count of 3 shows as "x3".
            countText.setText("x" + gift.giftBean.getGiftnum());
        }
    }
}
