/*
 * Holds typed references to the five required children of the dialog_im_accept layout and to its
 * LinearLayout root. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves the children in a fixed order and only then constructs the holder, so a binding object
 * never exists with a missing view.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.pelsafen.widget.CircleImageView;

public final class DialogImAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * The view with id iv_user_avatar must be an instance of the imported CircleImageView class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvAcceptBtn;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  private DialogImAcceptBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull CircleImageView ivUserAvatar, @NonNull TextView tvAcceptBtn, @NonNull TextView tvType,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAcceptBtn = tvAcceptBtn;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogImAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching, when requested, is done by the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_im_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImAcceptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run cancel_btn, iv_user_avatar, tv_accept_btn, tv_type, tv_user_name. If both tv_type
    // and tv_user_name were absent, only tv_type would be named in the exception, because the scan
    // stops at the first miss.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_accept_btn;
      TextView tvAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptBtn == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new DialogImAcceptBinding((LinearLayout) rootView, cancelBtn, ivUserAvatar, tvAcceptBtn,
          tvType, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
