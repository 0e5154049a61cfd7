/*
 * Custom view that outlines its own bounds with a green square stroke.
 */
package com.example.confide.im.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square drawn where the camera focuses.
 */
public class FocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 4 px stroke is centred on the path, so an inset of 2 keeps the whole line inside the
        // view.
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
