/*
 * Holds the root FrameLayout of layout_common_loding. No child views are bound by id, so the
 * binding is only a typed handle to that root.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsafen.base.R;

/**
 * common loding
 */
public final class LayoutCommonLodingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutCommonLodingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonLodingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonLodingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent only when attachToParent is true,
        // and in that case parent must not be null.
        View root = inflater.inflate(R.layout.layout_common_loding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonLodingBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so a null rootView is rejected here with a
        // NullPointerException naming the argument; a root that is not a FrameLayout fails the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutCommonLodingBinding((FrameLayout) rootView);
    }
}
