/*
 * Draws RIPPLES rings spreading from the centre behind its children while a looping ValueAnimator
 * runs. Each frame stores the animated fraction in progress and redraws. onDraw derives every
 * ring's radius and alpha from that one value. Stopping drops the animator, which also ends the
 * drawing.
 */
package com.example.confide.im.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Rings that spread out from the centre and fade while the animation runs (voice recording).
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;
    private int rippleColor = 0xFF666666;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this flag no rings would appear.
        setWillNotDraw(false);
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        invalidate();
    }

    public void startRippleAnimation() {
        // A second start while running is ignored, so only one animator updates progress.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // One cycle goes from 0 to 1 over two seconds and repeats until stopRippleAnimation.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no animator nothing extra is drawn, so stopping clears the rings on the next draw.
        if (animator == null) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLES; i++) {
            // Rings are offset by a third of a cycle and wrap around. Example: progress 0.5 gives
            // phases 0.5, 0.833 and 0.167. On a 200x300 view the first ring has radius 50 and
            // alpha 127, growing fainter as it widens.
            float p = (progress + i / (float) RIPPLES) % 1f;
            paint.setColor(rippleColor);
            paint.setAlpha((int) (255 * (1 - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * p, paint);
        }
    }
}
