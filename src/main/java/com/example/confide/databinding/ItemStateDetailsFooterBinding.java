/*
 * Holds typed references to the views of the item_state_details_footer layout: a FrameLayout root
 * and a single TextView child. Both inflate overloads end in bind, which finds the child by id and
 * either builds the holder or throws an exception naming the missing id.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemStateDetailsFooterBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMoreCommon;

  private ItemStateDetailsFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMoreCommon) {
    this.rootView = rootView;
    this.tvMoreCommon = tvMoreCommon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so the call returns
    // the layout's own root rather than the parent. The parent still supplies layout params.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_state_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateDetailsFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_more_common;
      TextView tvMoreCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCommon == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemStateDetailsFooterBinding((FrameLayout) rootView, tvMoreCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
