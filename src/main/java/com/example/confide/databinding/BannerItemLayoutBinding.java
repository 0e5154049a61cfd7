/*
 * Gives typed access to the banner item layout: inflate builds banner_item_layout and bind finds
 * its one ShapeableImageView by id. If that view is missing, bind throws a NullPointerException
 * naming the resource, and a root that is not a ConstraintLayout fails the cast.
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

public final class BannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  private BannerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies its layout params, then added only
    // when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // With only one lookup, a missing imageView is the only way to reach the exception after this
    // block.
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new BannerItemLayoutBinding((ConstraintLayout) rootView, imageView);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
