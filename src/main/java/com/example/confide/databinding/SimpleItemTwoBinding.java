/*
 * Binds the simple_item_two layout, where one ShapeTextView is the whole tree. inflate builds it
 * and hands it to bind. bind casts that view and uses it as both the root and tvContent, so no id
 * lookups are involved.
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

public final class SimpleItemTwoBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * The same view as the root, because bind passes the one cast object for both constructor
   * arguments.
   */
  @NonNull
  public final ShapeTextView tvContent;

  private SimpleItemTwoBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemTwoBinding bind(@NonNull View rootView) {
    // A null root stops here with the message rootView. Without a child search, nothing later
    // would name the problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a ShapeTextView.
    ShapeTextView tvContent = (ShapeTextView) rootView;
    return new SimpleItemTwoBinding((ShapeTextView) rootView, tvContent);
  }
}
