/*
 * Adapter of a LabelFlowlayout: the labels' data and one view per label.
 */
package com.example.confide.ui.widgets.flow;

import android.view.View;
import java.util.List;

public abstract class LabelAdapter<T> {
    private final List<T> data;

    public LabelAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(LabelFlowlayout parent, int position, T t);
}
