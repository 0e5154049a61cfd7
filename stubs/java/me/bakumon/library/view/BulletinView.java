// Stand-in for BulletinView (me.bakumon.library.view), not served here: a ViewFlipper that flips through
// the adapter's items and reports a tap with the item's index.
package me.bakumon.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;
import me.bakumon.library.adapter.BulletinAdapter;

public class BulletinView extends ViewFlipper {
    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }

    private BulletinAdapter<?> adapter;
    private OnBulletinItemClickListener listener;

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public BulletinAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(BulletinAdapter<?> adapter) {
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            android.view.View item = adapter.getView(i);
            item.setOnClickListener(v -> {
                if (listener != null) listener.onBulletinItemClick(index);
            });
            addView(item);
        }
        if (adapter.getCount() > 1) startFlipping();
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        this.listener = listener;
    }
}
