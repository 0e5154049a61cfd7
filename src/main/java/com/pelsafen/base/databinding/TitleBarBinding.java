/*
 * Binds title_bar: a RelativeLayout root, also exposed as titleBar, holding the images mArrowImg,
 * mBackImg and selected and the text views mTvNext, mTvSelectNum and mTvSetName. The inflate
 * overloads inflate the layout and pass it to bind. bind finds the six children in a fixed order,
 * casts the root for titleBar and builds the holder, or throws naming the first child it cannot
 * find.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mArrowImg;

    @NonNull
    public final ImageView mBackImg;

    @NonNull
    public final TextView mTvNext;

    @NonNull
    public final TextView mTvSelectNum;

    @NonNull
    public final TextView mTvSetName;

    @NonNull
    public final ImageView selected;

    /**
     * Same object as rootView, so getRoot and titleBar are two routes to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout titleBar;

    private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mArrowImg,
            @NonNull ImageView mBackImg, @NonNull TextView mTvNext, @NonNull TextView mTvSelectNum,
            @NonNull TextView mTvSetName, @NonNull ImageView selected,
            @NonNull RelativeLayout titleBar) {
        this.rootView = rootView;
        this.mArrowImg = mArrowImg;
        this.mBackImg = mBackImg;
        this.mTvNext = mTvNext;
        this.mTvSelectNum = mTvSelectNum;
        this.mTvSetName = mTvSetName;
        this.selected = selected;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters.
        // attachToParent true adds the view next, and then parent must be non-null.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Lookups run mArrowImg, mBackImg, mTvNext, mTvSelectNum, mTvSetName, selected. Each
            // assigns id first, so a null result breaks out with id on that view. If mBackImg and
            // selected are both missing, the message names mBackImg.
            id = R.id.mArrowImg;
            ImageView mArrowImg = ViewBindings.findChildViewById(rootView, id);
            if (mArrowImg == null) {
                break missingId;
            }

            id = R.id.mBackImg;
            ImageView mBackImg = ViewBindings.findChildViewById(rootView, id);
            if (mBackImg == null) {
                break missingId;
            }

            id = R.id.mTvNext;
            TextView mTvNext = ViewBindings.findChildViewById(rootView, id);
            if (mTvNext == null) {
                break missingId;
            }

            id = R.id.mTvSelectNum;
            TextView mTvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (mTvSelectNum == null) {
                break missingId;
            }

            id = R.id.mTvSetName;
            TextView mTvSetName = ViewBindings.findChildViewById(rootView, id);
            if (mTvSetName == null) {
                break missingId;
            }

            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            // The title bar is the root itself, so it is cast rather than searched for; a root of
            // another type throws ClassCastException.
            RelativeLayout titleBar = (RelativeLayout) rootView;

            return new TitleBarBinding((RelativeLayout) rootView, mArrowImg, mBackImg, mTvNext,
                    mTvSelectNum, mTvSetName, selected, titleBar);
        }
        // id still holds the id of the lookup that failed, which getResourceName turns into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
