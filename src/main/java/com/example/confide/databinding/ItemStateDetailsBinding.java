/*
 * Holds typed references to the thirteen child views of the item_state_details layout under its
 * LinearLayout root: an ImageView, ten TextViews, a RecyclerView and a BulletinView. bind looks
 * the children up by resource id in field order and calls the private constructor only when all
 * thirteen are found. The first absent id ends binding with a NullPointerException naming that
 * resource, and a view of the wrong type under an id ends it with a ClassCastException. The
 * three-argument inflate accepts a parent so the root's layout parameters are generated from it
 * without attaching.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import me.bakumon.library.view.BulletinView;

public final class ItemStateDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvViewedNum;

  @NonNull
  public final TextView tvCommonNum;

  @NonNull
  public final BulletinView bulletinView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvGoComment;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemStateDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvNewLabel, @NonNull TextView tvLabel, @NonNull TextView tvLocation, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull RecyclerView recyclerViewImage, @NonNull TextView tvViewedNum, @NonNull TextView tvCommonNum, @NonNull BulletinView bulletinView, @NonNull TextView tvCommentCount, @NonNull TextView tvGoComment) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvNewLabel = tvNewLabel;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.recyclerViewImage = recyclerViewImage;
    this.tvViewedNum = tvViewedNum;
    this.tvCommonNum = tvCommonNum;
    this.bulletinView = bulletinView;
    this.tvCommentCount = tvCommentCount;
    this.tvGoComment = tvGoComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout parameters are not applied; pass a parent to the
    // three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root carrying layout parameters
    // generated by parent, and leaves adding it to the attachToParent flag.
    View root = inflater.inflate(R.layout.item_state_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Lookups run in field order, so when several children are missing only the earliest one here
    // is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Resource names are used as they stand; this id is recyclerView_image, with mixed case, not
      // recycler_view_image.
      id = R.id.recyclerView_image;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.tv_viewed_num;
      TextView tvViewedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedNum == null) {
        break missingId;
      }

      id = R.id.tv_common_num;
      TextView tvCommonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNum == null) {
        break missingId;
      }

      id = R.id.bulletin_view;
      // The view under bulletin_view must be a BulletinView or a subclass, or the assignment
      // throws ClassCastException.
      BulletinView bulletinView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_go_comment;
      TextView tvGoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGoComment == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; arguments follow the constructor's parameter order,
      // which matches the field order above.
      return new ItemStateDetailsBinding((LinearLayout) rootView, ivAvatar, tvUserName, tvNewLabel, tvLabel, tvLocation, tvTime, tvContent, recyclerViewImage, tvViewedNum, tvCommonNum, bulletinView, tvCommentCount, tvGoComment);
    }
    // Example: if tv_location is missing, the first four lookups pass, id keeps R.id.tv_location
    // and the message ends with its full name in the form package:id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
