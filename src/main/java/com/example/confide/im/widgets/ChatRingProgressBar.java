/*
 * Draws a circular progress ring: a translucent full circle as the track, with an opaque arc on
 * top whose sweep follows a 0 to 100 progress value set by setProgress.
 */
package com.example.confide.im.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelsafen.groupavatars.utils.DisplayUtils;

public class ChatRingProgressBar extends View {

    private float progress;
    private int progressColor = Color.WHITE;
    private int secondProgressColor = 0x66FFFFFF;
    private final Paint paint = new Paint();
    private final RectF rectF = new RectF();


    public ChatRingProgressBar(Context context) {
        super(context);
    }

    public ChatRingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        paint.setAntiAlias(true); // 设置画笔为抗锯齿
        int strokeWidth = DisplayUtils.dp2px(getContext(), 3);
        paint.setStrokeWidth(strokeWidth); // 线宽
        paint.setStyle(Paint.Style.STROKE); // 画笔样式
        Paint.Cap cap = Paint.Cap.ROUND; // 线帽样式：圆线帽
        paint.setStrokeCap(cap); // 设置线帽

        // 画底圈
        paint.setColor(secondProgressColor); // 底圈颜色
        // Insetting the oval by the stroke width keeps the stroke, which straddles the oval's
        // edge, inside the view bounds.
        rectF.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        canvas.drawArc(rectF, 270, 360, false, paint);

        // 画进度
        paint.setColor(progressColor); // 进度颜色
        // Angle 270 is the top of the circle and the sweep runs clockwise at 3.6 degrees per unit;
        // e.g. progress 25 sweeps 90 degrees, ending at the right side.
        canvas.drawArc(rectF, 270, progress * 3.6f, false, paint);
    }

    public void setProgress(float progress) {
        // Negative values are ignored and keep the old progress, and values above 100 are clamped.
        // postInvalidate allows this to be called from a non-UI thread.
        if (progress < 0) {
            return;
        }
        this.progress = Math.min(progress, 100);
        postInvalidate();
    }
}
