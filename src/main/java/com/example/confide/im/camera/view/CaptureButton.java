/*
 * Custom view that draws the shutter button itself, with no image resources.
 */
package com.example.confide.im.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round shutter button: a grey ring around a white disc.
 */
public class CaptureButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, so the disc fits a view that is not square. For 200x160 px the
        // radius is 80.
        float radius = Math.min(cx, cy);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        // A white disc at 0.75 of the radius leaves the outer quarter grey, a 20 px ring for
        // radius 80.
        canvas.drawCircle(cx, cy, radius * 0.75f, paint);
    }
}
