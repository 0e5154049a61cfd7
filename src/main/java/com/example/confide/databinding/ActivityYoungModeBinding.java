/*
 * Gives typed access to the young mode layout: inflate builds activity_young_mode and bind looks
 * up four child views by id, in order. The root itself is exposed twice, as getRoot and as main. A
 * missing child stops the lookup and throws a NullPointerException naming its resource.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityYoungModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  private ActivityYoungModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout main, @NonNull ShapeTextView tvOpen, @NonNull TextView tvState,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.main = main;
    this.tvOpen = tvOpen;
    this.tvState = tvState;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent still supplies its layout params, and
    // is added only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_young_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding the view
    // that was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so main takes the root view directly
      // instead of a lookup, and main and getRoot return the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_open;
      ShapeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityYoungModeBinding((ConstraintLayout) rootView, ivIcon, main, tvOpen,
          tvState, tvTips);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
