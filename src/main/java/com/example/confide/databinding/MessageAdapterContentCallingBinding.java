package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

/**
 * A view binding class for the layout resource {@code message_adapter_content_calling.xml}.
 *
 * <p>This class provides type-safe access to the IDs of the views defined in
 * the corresponding layout. It also contains a static factory method for
 * inflating and binding a View hierarchy.
 */
public final class MessageAdapterContentCallingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final LinearLayout callingLayout;
    public final ImageView leftIcon;
    public final TextView msgBodyTv;
    public final ImageView rightIcon;

    private MessageAdapterContentCallingBinding(@NonNull LinearLayout rootView,
                                                LinearLayout callingLayout,
                                                ImageView leftIcon,
                                                TextView msgBodyTv,
                                                ImageView rightIcon) {
        this.rootView = rootView;
        this.callingLayout = callingLayout;
        this.leftIcon = leftIcon;
        this.msgBodyTv = msgBodyTv;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterContentCallingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterContentCallingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View _inflate_root = inflater.inflate(R.layout.message_adapter_content_calling, parent, false);
        if (attachToParent) {
            parent.addView(_inflate_root);
        }
        return bind(_inflate_root);
    }

    @NonNull
    public static MessageAdapterContentCallingBinding bind(@NonNull View view) {
        // The root view itself is the calling layout.
        LinearLayout rootView = (LinearLayout) view;

        // Attempt to get all the views by their IDs.
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.left_icon);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.left_icon));
        }
        TextView msgBodyTv = ViewBindings.findChildViewById(rootView, R.id.msg_body_tv);
        if (msgBodyTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.msg_body_tv));
        }
        ImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.right_icon);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.right_icon));
        }

        // If all views are found, return the binding object.
        return new MessageAdapterContentCallingBinding(rootView, rootView, leftIcon, msgBodyTv,
                rightIcon);
    }
}
