/*
 * Binds layout_common_splash: a FrameLayout root holding an ImageView with id launch. The inflate
 * overloads inflate the layout and hand it to bind. bind finds the image and builds the holder, or
 * throws if the layout lacks it.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

/**
 * common splash
 */
public final class LayoutCommonSplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView launch;

    private LayoutCommonSplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView launch) {
        this.rootView = rootView;
        this.launch = launch;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonSplashBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding keeps the parent's layout parameters while leaving
        // attachment to the flag; a null parent with the flag set throws at addView.
        View root = inflater.inflate(R.layout.layout_common_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonSplashBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.launch;
            // The lookup searches the views under rootView; a null result skips the return and
            // falls through to the exception.
            ImageView launch = ViewBindings.findChildViewById(rootView, id);
            if (launch == null) {
                break missingId;
            }

            return new LayoutCommonSplashBinding((FrameLayout) rootView, launch);
        }
        // Resolves the failed id to its resource name, so the message shows which view the layout
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
