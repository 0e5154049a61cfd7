/*
 * Binds the item_user layout, a LinearLayout root holding two ImageViews and five TextViews,
 * exposed as final fields. The one-argument inflate passes a null parent, and the three-argument
 * one inflates and optionally attaches. Both return whatever bind builds, so a missing child
 * surfaces as an exception at inflation time rather than as a null later.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two distinct ImageViews; iv_avatar and iv_user are looked up separately and both must
   * exist.
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Spelled tvUsername to match id tv_username, unlike tvUserName in ItemStateListLayoutBinding.
   */
  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView ivUser;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvUsername, @NonNull TextView tvNewLabel, @NonNull TextView tvDesc, @NonNull TextView tvSlogan, @NonNull TextView tvLocation, @NonNull ImageView ivUser) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.tvNewLabel = tvNewLabel;
    this.tvDesc = tvDesc;
    this.tvSlogan = tvSlogan;
    this.tvLocation = tvLocation;
    this.ivUser = ivUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated layout itself; the parent only contributes layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // A worked case: if iv_user is the only absent child, the six earlier lookups succeed, id ends
    // as R.id.iv_user, and the thrown message ends with that id's full resource name.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // Runs only after all seven children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemUserBinding((LinearLayout) rootView, ivAvatar, tvUsername, tvNewLabel, tvDesc, tvSlogan, tvLocation, ivUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing child fails the inflate or bind call outright.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
