/*
 * Binds layout_tab: a RelativeLayout root holding a MsgView rtv_msg_tip and a TextView
 * tv_tab_title. The inflate overloads inflate the layout and pass it to bind. bind looks up the
 * two children in a fixed order and builds the holder only when both are found.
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

import com.flyco.tablayout.widget.MsgView;
import com.pelsafen.base.R;

/**
 * tab item
 */
public final class LayoutTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MsgView rtvMsgTip;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTabBinding(@NonNull RelativeLayout rootView, @NonNull MsgView rtvMsgTip,
            @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.rtvMsgTip = rtvMsgTip;
        this.tvTabTitle = tvTabTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when attachToParent is true; a null parent
        // with that flag set throws in addView.
        View root = inflater.inflate(R.layout.layout_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Each lookup stores its id first, so when a lookup returns null and breaks out, id
            // names that view. If both views are absent, only rtv_msg_tip is reported, since it is
            // checked first.
            id = R.id.rtv_msg_tip;
            MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (rtvMsgTip == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, even when both
            // children were found.
            return new LayoutTabBinding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
