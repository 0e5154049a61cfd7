/*
 * Binds the simple_item layout, whose root is itself the only view, a ShapeTextView. inflate
 * creates that view and passes it to bind. bind exposes it both through getRoot and as tvContent,
 * with no child lookup.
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

public final class SimpleItemBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Always the same object as the root, because bind passes the one cast view for both arguments.
   */
  @NonNull
  public final ShapeTextView tvContent;

  private SimpleItemBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemBinding bind(@NonNull View rootView) {
    // With no child lookup to follow, this check is the only guard: a null root fails here with
    // the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShapeTextView.
    ShapeTextView tvContent = (ShapeTextView) rootView;
    return new SimpleItemBinding((ShapeTextView) rootView, tvContent);
  }
}
