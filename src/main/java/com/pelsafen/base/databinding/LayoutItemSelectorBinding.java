/*
 * Binds layout_item_selector, whose root is itself the TextView selectorName, so no child lookup
 * is needed. The inflate overloads inflate the layout and pass it to bind. bind casts the root and
 * stores it both in getRoot's field and in selectorName.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsafen.base.R;

/**
 * item selector
 */
public final class LayoutItemSelectorBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView selectorName;

    private LayoutItemSelectorBinding(@NonNull TextView rootView, @NonNull TextView selectorName) {
        this.rootView = rootView;
        this.selectorName = selectorName;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters during inflation. The view is added afterwards
        // if attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSelectorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same TextView serves as root and as selectorName; a root of another type throws
        // ClassCastException here.
        TextView selectorName = (TextView) rootView;

        return new LayoutItemSelectorBinding((TextView) rootView, selectorName);
    }
}
