/*
 * Wraps the item_pic layout. bind finds the iv_pic view by id and stores it, while the parent
 * field is simply the root cast to ConstraintLayout, the same object that getRoot returns. Both
 * inflate overloads end in bind, so a layout lacking iv_pic throws right away.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ConstraintLayout parent;

  private ItemPicBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivPic,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until a container gives it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent adds the view by hand and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    int id;
    // If iv_pic is missing, breaking out makes the exception report its resource name, for example
    // one of the form package:id/iv_pic.
    missingId: {
      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The parent field is the root view itself, so it needs no lookup. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ItemPicBinding((ConstraintLayout) rootView, ivPic, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
