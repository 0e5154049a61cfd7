/*
 * Wraps the item_select_city_header layout so callers reach its two RecyclerViews and three
 * TextViews through typed final fields instead of repeated lookups. Callers either use an inflate
 * overload, which always ends in bind, or pass an already inflated view straight to bind. bind
 * resolves each child by id in a fixed order and either builds the instance or throws, so a
 * returned binding never holds a null field.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemSelectCityHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hotRecycleView;

  @NonNull
  public final RecyclerView recentRecycleView;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRecent;

  private ItemSelectCityHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hotRecycleView, @NonNull RecyclerView recentRecycleView,
      @NonNull TextView tvHot, @NonNull TextView tvLocation, @NonNull TextView tvRecent) {
    this.rootView = rootView;
    this.hotRecycleView = hotRecycleView;
    this.recentRecycleView = recentRecycleView;
    this.tvHot = tvHot;
    this.tvLocation = tvLocation;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflater no container from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it, and attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_city_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hot_recycle_view;
      RecyclerView hotRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycleView == null) {
        break missingId;
      }

      id = R.id.recent_recycle_view;
      RecyclerView recentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new ItemSelectCityHeaderBinding((ConstraintLayout) rootView, hotRecycleView,
          recentRecycleView, tvHot, tvLocation, tvRecent);
    }
    // For example, a layout without tv_hot gets a message naming tv_hot, and the later tv_location
    // and tv_recent lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
