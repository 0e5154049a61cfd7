/*
 * Binds the simple_item_three layout, a lone ShapeTextView acting as both the root and tvContent.
 * inflate creates the view from the resource and optionally adds it to parent, then calls bind.
 * bind casts the view and builds the binding without searching for children.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;

public final class SimpleItemThreeBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Refers to the root view itself, not to a child, since bind passes the same object twice.
   */
  @NonNull
  public final ShapeTextView tvContent;

  private SimpleItemThreeBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_item_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemThreeBinding bind(@NonNull View rootView) {
    // Checked explicitly because bind performs no lookup that could report a missing view. A null
    // root fails immediately with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeTextView throws ClassCastException here.
    ShapeTextView tvContent = (ShapeTextView) rootView;
    return new SimpleItemThreeBinding((ShapeTextView) rootView, tvContent);
  }
}
