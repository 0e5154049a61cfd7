/*
 * Binds view_verify_code: a RelativeLayout root holding a TextView content and a View cursor_view.
 * The inflate overloads inflate the layout and pass it to bind. bind finds both children, content
 * first, and builds the holder, or throws naming the first one missing.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class ViewVerifyCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView content;

    /**
     * Typed as plain View, so only View methods such as visibility and animation are available on
     * it without a cast.
     */
    @NonNull
    public final View cursorView;

    private ViewVerifyCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
            @NonNull View cursorView) {
        this.rootView = rootView;
        this.content = content;
        this.cursorView = cursorView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters during inflation. The view is added
        // afterwards when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVerifyCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id is set before each lookup, so a null result breaks out with id naming that view;
            // if both are missing, the message names content.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cursor_view;
            View cursorView = ViewBindings.findChildViewById(rootView, id);
            if (cursorView == null) {
                break missingId;
            }

            return new ViewVerifyCodeBinding((RelativeLayout) rootView, content, cursorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
