/*
 * Wraps View click listeners so that rapid taps run the action once.
 */
package com.example.confide.im.rxjava;

import android.view.View;

/**
 * Click handlers that ignore repeated taps within 500 ms of the last one handled.
 */
public class RxViewUtil {
    private static final long WINDOW = 500;

    public static void clicks(View view, Runnable action) {
        onClickAction(view, action);
    }

    public static void onClickAction(View view, Runnable action) {
        // A one-element array lets the lambda update the last handled time, and each onClickAction
        // call gets its own window.
        long[] last = {0};
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            // With taps at 0, 300 and 600 ms, the first runs, 300 is dropped, and 600 runs.
            // Starting from 0 lets the first tap through.
            if (now - last[0] >= WINDOW) {
                last[0] = now;
                action.run();
            }
        });
    }

    public static void onLongClickAction(View view, Runnable action) {
        view.setOnLongClickListener(v -> {
            action.run();
            return true;
        });
    }
}
