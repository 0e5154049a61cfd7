/*
 * Binds the layout_common_list layout, whose root is a PageRefreshLayout wrapping a RecyclerView.
 * The inflate overloads inflate the layout and pass it to bind. bind finds the RecyclerView,
 * treats the root as the refresh layout and builds the holder. getRoot and the refreshLayout field
 * hold the same object.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.pelsafen.base.R;

/**
 * Common lists
 */
public final class LayoutCommonListBinding implements ViewBinding {
    @NonNull
    private final PageRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PageRefreshLayout refreshLayout;

    private LayoutCommonListBinding(@NonNull PageRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand applies the parent's layout
        // parameters but adds the view only on request; a null parent with attachToParent true
        // fails in addView.
        View root = inflater.inflate(R.layout.layout_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // If the RecyclerView id is missing, the break leaves the labeled block and goes to
            // the throw below instead of reaching the constructor.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The refresh layout is the root itself, so it comes from a cast; any other root type
            // throws ClassCastException.
            PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

            return new LayoutCommonListBinding((PageRefreshLayout) rootView, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
