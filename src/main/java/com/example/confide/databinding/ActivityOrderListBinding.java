/*
 * Gives typed access to the activity_order_list layout's LinearLayout root and its four children:
 * a RecyclerView, a PageRefreshLayout, an ExtendCommonTabLayout and a TextView. inflate creates
 * the tree and hands it to bind, which finds each child by id and returns a binding only when all
 * four exist.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.example.confide.R;
import com.pelsafen.widget.ExtendCommonTabLayout;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final ExtendCommonTabLayout tabLayout;

  /**
   * tv_date is bound as a plain TextView, so any TextView subclass with that id satisfies the
   * typed lookup.
   */
  @NonNull
  public final TextView tvDate;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout,
      @NonNull ExtendCommonTabLayout tabLayout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's root is returned instead of the parent, giving bind the view it
    // casts; attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // If both recyclerView and refreshLayout are absent, only recyclerView is reported, since the
    // block exits at the first failure.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ExtendCommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the four lookups succeed; another root class
      // throws ClassCastException.
      return new ActivityOrderListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          tabLayout, tvDate);
    }
    // The message names the failed id; for example, if only tab_layout and tv_date are missing, it
    // carries the full resource name of tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
