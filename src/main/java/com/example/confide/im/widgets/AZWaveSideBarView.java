/*
 * Draws a vertical index bar of entries along the right edge of the view and turns touches on it
 * into entry selections. The constructor reads styled attributes and loads the default entries and
 * bitmaps. onMeasure then fixes mSlideBarRect, which onDraw and dispatchTouchEvent both use to map
 * positions to list indices. Touch handling writes mSelect and calls the listener, and drawing
 * reads mSelect to paint the highlight circle and a popup beside the bar. Wherever the entries "0"
 * and "1" appear, they are drawn as bitmaps instead of text.
 */
package com.example.confide.im.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.confide.R;
import com.example.confide.im.utils.VibrationUtils;

import java.util.Arrays;
import java.util.List;

/**
 * AZ List Index View
 */
public class AZWaveSideBarView extends View {

    //item字体大小
    private int mTextSize;
    //item字体颜色
    private int mTextColor;

    private int mSelectTextColor;
    private int mSelectTextSize;
    private int mSelectCircleRadius;
    private int mSelectCircleColor;
    private int mContentPadding;
    private int mBarPadding;
    private int mBarWidth;
    private int mSelectLeftMargin;
    private int mSelectTextLeftMargin;

    // 字母列表
    private List<String> mLetters;

    private TextPaint mTextPaint;
    private Paint mPaint;

    private RectF mSlideBarRect;

    //选中的位置
    private int mSelect;

    private OnLetterChangeListener mListener;

    private int mHintTextColor;
    private int mHintTextSize;
    /**
     * Only onMeasure uses this, to cap the bar height at entry count times this value; the row
     * spacing used for drawing is recomputed from the rect.
     */
    private int mItemHeight;

    private Bitmap bitmapSlide1;
    private Bitmap bitmapSlide2;
    private Bitmap bitmapSlide1White;
    private Bitmap bitmapSlide2White;
    private Bitmap bitmapSelectTextBg;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttribute(attrs, defStyle);
        initData();
    }

    /**
     * Each attribute falls back to a default converted from sp or dp to pixels with the current
     * display metrics, so defaults scale with density and font scale. The TypedArray is recycled
     * only after every read, since it must not be read once recycled.
     */
    private void initAttribute(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AZWaveSideBarView, defStyleAttr, 0);
        mTextColor = typedArray.getColor(R.styleable.AZWaveSideBarView_textColor, ContextCompat.getColor(getContext(), R.color.color_999999));
        mTextSize = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

        mSelectTextColor = typedArray.getColor(R.styleable.AZWaveSideBarView_selectTextColor, ContextCompat.getColor(getContext(), R.color.white));
        mSelectTextSize = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_selectTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        mSelectCircleRadius = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_selectCircleRadius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics()));
        mSelectCircleColor = typedArray.getColor(R.styleable.AZWaveSideBarView_selectCircleColor, ContextCompat.getColor(getContext(), R.color.color_66CC66));

        mHintTextColor = typedArray.getColor(R.styleable.AZWaveSideBarView_hintTextColor, ContextCompat.getColor(getContext(), R.color.color_FEFFFF));
        mHintTextSize = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_hintTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mContentPadding = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_contentPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        mBarPadding = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_barPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        mBarWidth = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_barWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        mItemHeight = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_itemHeight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        mSelectLeftMargin = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_selectLeftMargin, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        mSelectTextLeftMargin = typedArray.getDimensionPixelOffset(R.styleable.AZWaveSideBarView_selectTextLeftMargin, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));

        // A bar width of 0, which is also the default, becomes twice the item text size; e.g. a 30
        // px text size gives a 60 px bar.
        if (mBarWidth == 0) {//未设置，默认大小
            mBarWidth = mTextSize * 2;
        }
        typedArray.recycle();
    }

    /**
     * Runs after initAttribute in the constructor and must finish before the first measure,
     * because onMeasure and both draw methods read mLetters and the bitmaps without null checks.
     * mSelect starts at -1, which drawSelect treats as nothing selected.
     */
    private void initData() {
        mLetters = Arrays.asList(getContext().getResources().getStringArray(R.array.slide_bar_value_list));
        mTextPaint = new TextPaint();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mSelect = -1;
        bitmapSlide1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_letter_slide_1);
        bitmapSlide2 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_letter_slide_2);
        bitmapSlide1White = BitmapFactory.decodeResource(getResources(), R.drawable.ic_letter_slide_1_white);
        bitmapSlide2White = BitmapFactory.decodeResource(getResources(), R.drawable.ic_letter_slide_2_white);
        bitmapSelectTextBg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_im_forward_text_bg);
    }

    /**
     * Inserts "0" and "1" at the front and "#" at the end of the passed list itself, so the
     * caller's list changes, and passing the same list twice adds the markers twice. requestLayout
     * is needed because the bar height computed in onMeasure depends on the entry count.
     */
    public void setLetters(List<String> letters) {
        mLetters = letters;
        letters.add(0, "0");
        this.mLetters.add(1, "1");
        this.mLetters.add("#");
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mSlideBarRect == null) {
            mSlideBarRect = new RectF();
        }
        // The bar hugs the right edge, inset by mBarPadding, and is centred vertically. Example:
        // measured height 800, 28 entries and mItemHeight 20 give height 560, so top is
        // mBarPadding + 120 and bottom is 680 - mBarPadding. If the entries do not fit, the height
        // is clamped to the measured height.
        float left = getMeasuredWidth() - mBarWidth - mBarPadding;
        float right = getMeasuredWidth() - mBarPadding;
        float height = Math.min(mLetters.size() * mItemHeight, getMeasuredHeight());
        float top = mBarPadding + (getMeasuredHeight() - height) / 2;
        float bottom = getMeasuredHeight() - mBarPadding - (getMeasuredHeight() - height) / 2;

        mSlideBarRect.set(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLetters(canvas);
        drawSelect(canvas);
    }

    private void drawLetters(Canvas canvas) {
        // Splits the rect, minus mContentPadding at top and bottom, evenly among entries; e.g. a
        // 560 px rect, 2 px content padding and 28 entries give 556 / 28 ≈ 19.86 px rows, and row
        // i is centred at top + padding + (i + 0.5) * row height.
        float itemHeight = (mSlideBarRect.bottom - mSlideBarRect.top - 2 * mContentPadding) / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            String text = mLetters.get(i);
            float x = mSlideBarRect.left + (mSlideBarRect.right - mSlideBarRect.left) / 2;
            float y = mSlideBarRect.top + mContentPadding + i * itemHeight + itemHeight / 2;
            if (TextUtils.equals("0", text) || TextUtils.equals("1", text)) {
                Bitmap bitmap;
                if (TextUtils.equals("0", text)) {
                    bitmap = bitmapSlide1;
                } else {
                    bitmap = bitmapSlide2;
                }
                // Subtracting half the bitmap's width and height centres it on the row's centre
                // point.
                canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2.0f), y - (bitmap.getHeight() / 2.0f), mPaint);
            } else {
                mTextPaint.setColor(mTextColor);
                mTextPaint.setTextSize(mTextSize);
                mTextPaint.setStrokeWidth(8);
                mTextPaint.setTextAlign(Paint.Align.CENTER);

                // Turns the row centre into a baseline so the glyph box sits vertically centred;
                // the helper also resets the paint's text size.
                y = getTextBaseLineByCenter(y, mTextPaint, mTextSize);
                canvas.drawText(text, x, y, mTextPaint);
            }
        }
    }

    private void drawSelect(Canvas canvas) {
        // Draws nothing while no entry is selected (-1 after a release) or when the index falls
        // outside the current list.
        if (mSelect < 0 || mSelect >= mLetters.size()) {
            return;
        }
        // Uses the same row formula as drawLetters so the highlight circle lands exactly on the
        // drawn entry.
        float itemHeight = (mSlideBarRect.bottom - mSlideBarRect.top - 2 * mContentPadding) / mLetters.size();
        String text = mLetters.get(mSelect);
        float x = mSlideBarRect.left + (mSlideBarRect.right - mSlideBarRect.left) / 2;
        float y = mSlideBarRect.top + mContentPadding + mSelect * itemHeight + itemHeight / 2;

        //绘制圆圈
        mPaint.setColor(mSelectCircleColor);
        canvas.drawCircle(x, y, mSelectCircleRadius, mPaint);

        //绘制字母
        if (TextUtils.equals("0", text) || TextUtils.equals("1", text)) {
            Bitmap bitmap;
            if (TextUtils.equals("0", text)) {
                bitmap = bitmapSlide1White;
            } else {
                bitmap = bitmapSlide2White;
            }
            canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2.0f), y - (bitmap.getHeight() / 2.0f), mPaint);
        } else {
            mTextPaint.setColor(mSelectTextColor);
            mTextPaint.setTextSize(mSelectTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = getTextBaseLineByCenter(y, mTextPaint, mSelectTextSize);
            canvas.drawText(text, x, baseline, mTextPaint);
        }

        // The popup background sits left of the bar, with its right edge mSelectLeftMargin from
        // the bar's left, and is centred vertically on the selected row.
        float bitmapLeft = mSlideBarRect.left - mSelectLeftMargin - bitmapSelectTextBg.getWidth();
        //绘制弹出框
        canvas.drawBitmap(bitmapSelectTextBg, bitmapLeft, y - bitmapSelectTextBg.getHeight() / 2.0f, mPaint);
        //绘制弹出文字
        if (TextUtils.equals("0", text) || TextUtils.equals("1", text)) {
            Bitmap bitmap;
            if (TextUtils.equals("0", text)) {
                bitmap = bitmapSlide1;
            } else {
                bitmap = bitmapSlide2;
            }
            // Inside the popup, the bitmap's left edge is placed mSelectTextLeftMargin from the
            // popup's left edge.
            canvas.drawBitmap(bitmap, bitmapLeft + mSelectTextLeftMargin, y - bitmap.getHeight() / 2.0f, mPaint);
        } else {
            mTextPaint.setColor(mHintTextColor);
            mTextPaint.setTextSize(mHintTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = getTextBaseLineByCenter(y, mTextPaint, mHintTextSize);
            float textWidth = getTextWidth(text, mTextPaint, mHintTextSize);
            // Because the paint aligns to CENTER, adding half the measured width puts the text's
            // left edge, not its centre, at mSelectTextLeftMargin inside the popup.
            canvas.drawText(text, bitmapLeft + mSelectTextLeftMargin + textWidth / 2.0f, baseline, mTextPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float curY = event.getY();
        float curX = event.getX();
        int oldSelect = mSelect;

        // Maps y to an index across the full rect height. Example: top 120, bottom 680, 28 entries
        // and y 330 give (210 / 560) * 28 = 10.5, cast to 10. The cast truncates toward zero, so a
        // y slightly above the top still yields 0.
        int newSelect = (int) ((curY - mSlideBarRect.top) / (mSlideBarRect.bottom - mSlideBarRect.top) * mLetters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down left of the bar, or above or below it, declines the
                // whole gesture, so its later move and up events are not delivered here. Every
                // other event is consumed by returning true.
                if (curX < mSlideBarRect.left || curY < mSlideBarRect.top || curY > mSlideBarRect.bottom) {
                    return false;
                }
                // The listener and vibration fire only when the index changes and stays in range,
                // so sliding within one row reports that row once.
                if (oldSelect != newSelect && newSelect >= 0 && newSelect < mLetters.size()) {
                    mSelect = newSelect;
                    if (null != mListener) {
                        mListener.onLetterChange(mLetters.get(newSelect));
                    }
                    VibrationUtils.vibrateOneShot(50);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Follows the same rule as a down but skips the bounds check, so dragging beyond
                // the bar keeps selecting as long as the computed index stays in range.
                if (oldSelect != newSelect && newSelect >= 0 && newSelect < mLetters.size()) {
                    mSelect = newSelect;
                    if (null != mListener) {
                        mListener.onLetterChange(mLetters.get(newSelect));
                    }
                    VibrationUtils.vibrateOneShot(50);
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the selection, which hides the circle and popup on
                // the next draw; the listener is not told.
                mSelect = -1;
                invalidate();
                break;
        }
        return true;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the entry string exactly as stored in mLetters, including the "0", "1" and "#"
     * markers that setLetters adds.
     */
    public interface OnLetterChangeListener {

        void onLetterChange(String text);
    }

    /**
     * 获取文字垂直居中Baseline
     */
    private float getTextBaseLineByCenter(float center, TextPaint textPaint, int textSize) {
        // 重置字号
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // FontMetrics top is negative and bottom positive relative to the baseline, so shifting
        // the centre down by half the full height minus bottom centres the glyph box. Example: top
        // -12 and bottom 3 give baseline = center + 4.5, so the box spans center - 7.5 to center +
        // 7.5.
        return center + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }

    /**
     * get text width
     *
     * @param source   string value
     * @param paint    TextPaint
     * @param textSize text size
     * @return text width
     */
    private float getTextWidth(String source, TextPaint paint, int textSize) {
        // Null or empty text returns 0 and leaves the paint untouched; otherwise the paint's text
        // size is overwritten before measuring.
        if (source == null || source.isEmpty()) {
            return 0;
        }
        paint.setTextSize(textSize);
        return paint.measureText(source);
    }
}
