/*
 * Binds the item_pic_add layout. inflate builds the tree, and bind looks up iv_add, iv_pic and
 * iv_remove by id, stopping with an exception at the first one that is absent. The parent field is
 * never looked up. It is the root view itself, so parent and getRoot() give back the same object.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ConstraintLayout parent;

  private ItemPicAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ShapeableImageView ivPic, @NonNull ImageView ivRemove,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPic = ivPic;
    this.ivRemove = ivRemove;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below, so attachToParent set to true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicAddBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: iv_add, iv_pic, iv_remove. id is reassigned before each
    // one, so the message names the first miss. If iv_add exists but iv_pic does not, iv_remove is
    // never searched.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The parent field names the root view itself, so no child search is done; this cast and the
      // one on the next line give the same object.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ItemPicAddBinding((ConstraintLayout) rootView, ivAdd, ivPic, ivRemove, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
