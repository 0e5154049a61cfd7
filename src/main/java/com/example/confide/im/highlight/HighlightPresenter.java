package com.example.confide.im.highlight;

import android.animation.ValueAnimator;

import java.util.HashMap;
import java.util.Map;

/**
 * Flashes a message (jump to message): the row showing it registers under the message id and is
 * told of the start, each step of a 1 s fade (alpha 255 to 0) and the end.
 */
public class HighlightPresenter {
    private static final Map<String, HighlightListener> listeners = new HashMap<>();

    public static void registerHighlightListener(String msgId, HighlightListener listener) {
        listeners.put(msgId, listener);
    }

    public static void unregisterHighlightListener(String msgId) {
        listeners.remove(msgId);
    }

    public static void startHighlight(String msgId) {
        HighlightListener listener = listeners.get(msgId);
        if (listener == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(255, 0).setDuration(1000);
        animator.addUpdateListener(a -> listener.onHighlightUpdate((int) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onHighlightEnd();
            }
        });
        listener.onHighlightStart();
        animator.start();
    }
}
