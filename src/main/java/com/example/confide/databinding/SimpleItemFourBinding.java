/*
 * Binds the simple_item_four layout, which consists of a single ShapeTextView that serves as both
 * root and content. inflate inflates that view, attaches it if asked, and delegates to bind. bind
 * casts it once and stores it in both places.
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

public final class SimpleItemFourBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Identical to the value getRoot returns. Changing the text of one changes the other, because
   * both refer to the same view.
   */
  @NonNull
  public final ShapeTextView tvContent;

  private SimpleItemFourBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_item_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemFourBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView. No id lookup exists to report it in
    // any other way.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShapeTextView, or the cast throws ClassCastException.
    ShapeTextView tvContent = (ShapeTextView) rootView;
    return new SimpleItemFourBinding((ShapeTextView) rootView, tvContent);
  }
}
