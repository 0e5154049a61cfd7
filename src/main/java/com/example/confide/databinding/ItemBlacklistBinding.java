/*
 * Binds the blacklist item layout and gives callers typed references to an avatar image, a
 * ShapeTextView and two text fields under a ConstraintLayout root. Every instance is created
 * through bind, either directly or via inflate. bind resolves all four children by id before it
 * calls the private constructor, so a binding never holds a null view.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.CircleImageView;

public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvRemove;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  private ItemBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ShapeTextView tvRemove, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvRemove = tvRemove;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the returned view the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById is typed by its assignment target, so a view with this id but another
      // class fails with ClassCastException rather than returning null.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      ShapeTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Builds the binding only when all four lookups succeeded; the cast assumes the layout's
      // root is a ConstraintLayout.
      return new ItemBlacklistBinding((ConstraintLayout) rootView, ivAvatar, tvRemove, tvUserId,
          tvUserName);
    }
    // getResourceName turns the failed numeric id into its resource name for the message, for
    // example naming tv_remove if that lookup was the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
