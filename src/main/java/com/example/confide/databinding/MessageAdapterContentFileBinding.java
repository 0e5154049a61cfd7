package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

/**
 * A view binding class for the layout resource {@code message_adapter_content_file.xml}.
 *
 * <p>This class provides type-safe access to the IDs of the views defined in
 * the corresponding layout. It also contains a static factory method for
 * inflating and binding a View hierarchy.
 */
public final class MessageAdapterContentFileBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final TextView fileNameTv;

    private MessageAdapterContentFileBinding(@NonNull LinearLayout rootView, TextView fileNameTv) {
        this.rootView = rootView;
        this.fileNameTv = fileNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterContentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterContentFileBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View _inflate_root = inflater.inflate(R.layout.message_adapter_content_file, parent, false);
        if (attachToParent) {
            parent.addView(_inflate_root);
        }
        return bind(_inflate_root);
    }

    @NonNull
    public static MessageAdapterContentFileBinding bind(@NonNull View rootView) {
        // Attempt to get the required view by its ID.
        TextView fileNameTv = ViewBindings.findChildViewById(rootView, R.id.file_name_tv);
        if (fileNameTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.file_name_tv));
        }

        // If the view is found, return the binding object.
        return new MessageAdapterContentFileBinding((LinearLayout) rootView, fileNameTv);
    }
}
