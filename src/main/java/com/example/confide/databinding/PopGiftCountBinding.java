/*
 * Holds typed references to the views of the pop_gift_count layout: a ShapeLinearLayout root with
 * a ShapeTextView and a RecyclerView beneath it. inflate builds the view tree from the layout
 * resource and passes it to bind, and bind can also be called directly on a tree that is already
 * inflated. bind looks up each required child and throws if any is absent, so a constructed
 * instance never has a null field.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PopGiftCountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, because bind passes
   * the one root view for both arguments.
   */
  @NonNull
  private final ShapeLinearLayout rootView_;

  @NonNull
  public final ShapeTextView giftCount0;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout rootView;

  private PopGiftCountBinding(@NonNull ShapeLinearLayout rootView_,
      @NonNull ShapeTextView giftCount0, @NonNull RecyclerView recyclerView,
      @NonNull ShapeLinearLayout rootView) {
    this.rootView_ = rootView_;
    this.giftCount0 = giftCount0;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree, while parent still supplies the
    // layout params. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_gift_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gift_count_0;
      ShapeTextView giftCount0 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount0 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ShapeLinearLayout.
      ShapeLinearLayout rootView1 = (ShapeLinearLayout) rootView;

      return new PopGiftCountBinding((ShapeLinearLayout) rootView, giftCount0, recyclerView,
          rootView1);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
