/*
 * Labels laid out in rows that wrap; a tap selects a label (up to maxSelectNum; with one, the tap moves the
 * selection) or unselects it, and the listener gets the selected positions in order.
 */
package com.example.confide.ui.widgets.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class LabelFlowlayout extends ViewGroup {
    public interface OnLabelSelectedListener {
        void onSelected(List<Integer> positions);
    }

    private LabelAdapter<?> adapter;
    /**
     * At 0 or below, taps can only clear selections, never add one.
     */
    private int maxSelectNum = 1;
    private OnLabelSelectedListener listener;
    /**
     * 8dp in pixels, used both between labels in a row and between rows.
     */
    private final int gap;

    public LabelFlowlayout(Context context) {
        this(context, null);
    }

    public LabelFlowlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast truncates, so a density of 2.75 gives 22 px.
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public LabelAdapter<?> getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(LabelAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View label = ((LabelAdapter) adapter).getView(this, i, adapter.getItem(i));
            label.setOnClickListener(v -> toggle(position));
            addView(label);
        }
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    /**
     * Labels that are already selected stay so; a lower max only blocks new selections.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setLabelSelectedListener(OnLabelSelectedListener listener) {
        this.listener = listener;
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        // Children are scanned in index order, so the positions come back in ascending order.
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).isSelected()) positions.add(i);
        return positions;
    }

    /**
     * Tapping a selected label always unselects it. In single mode a tap on any other label
     * selects that label alone. In multi mode a label is added while fewer than maxSelectNum are
     * selected; at the limit the tap is ignored and the listener is not called. For example, with
     * max 3 and positions 0, 2, 5 selected, tapping 7 does nothing and tapping 2 leaves 0 and 5.
     */
    private void toggle(int position) {
        View label = getChildAt(position);
        if (label.isSelected()) {
            label.setSelected(false);
        } else if (maxSelectNum == 1) {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        } else if (getSelectedPositions().size() < maxSelectNum) {
            label.setSelected(true);
        } else {
            return;
        }
        // The listener gets a new list after each change, unselecting included.
        if (listener != null) listener.onSelected(getSelectedPositions());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The width is always the spec size; the height is the rows and gaps plus padding,
        // resolved against the height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // Each child keeps its measured size at the top of its row; shorter labels are not
            // centred vertically.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
