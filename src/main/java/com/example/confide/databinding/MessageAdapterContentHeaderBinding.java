package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.confide.R;

/**
 * A view binding class for the layout resource {@code message_adapter_content_header.xml}.
 *
 * <p>This class provides type-safe access to the IDs of the views defined in
 * the corresponding layout. It also contains a static factory method for
 * inflating and binding a View hierarchy.
 */
public final class MessageAdapterContentHeaderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private MessageAdapterContentHeaderBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View _inflate_root = inflater.inflate(R.layout.message_adapter_content_header, parent, false);
        if (attachToParent) {
            parent.addView(_inflate_root);
        }
        return bind(_inflate_root);
    }

    @NonNull
    public static MessageAdapterContentHeaderBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RelativeLayout rootView = (RelativeLayout) view;

        // The layout has no children with IDs, so the binding only holds the root.
        return new MessageAdapterContentHeaderBinding(rootView);
    }
}
