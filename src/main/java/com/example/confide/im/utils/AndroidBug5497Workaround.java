package com.example.confide.im.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen activity's content above the soft keyboard: on each layout pass the content
 * view's height is set to the visible part of the window.
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            childOfContent.getLayoutParams().height = usableHeightNow;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
