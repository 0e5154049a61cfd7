/*
 * Binds the item_state_common_sub layout to thirteen typed child fields plus its ConstraintLayout
 * root: a ConstraintLayout, a CircleImageView, an ImageView, a ShapeTextView and nine TextViews.
 * Compared with ItemStateCommonBinding, it has tvToUser but no line, RecyclerView or
 * tvExpandSubCommon field. The inflate overloads build the tree and always end in bind. bind looks
 * up the thirteen ids in a fixed order and throws naming the first absent one, so a returned
 * binding has no null field.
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
import com.pelsafen.widget.CircleImageView;

public final class ItemStateCommonSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final CircleImageView ivCommonAvatar;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final TextView tvCommonArea;

  @NonNull
  public final TextView tvCommonDelete;

  @NonNull
  public final TextView tvCommonHuifu;

  @NonNull
  public final TextView tvCommonTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvNewLabel;

  @NonNull
  public final TextView tvPraiseNum;

  /**
   * The one child this layout has that ItemStateCommonBinding does not; bind requires it, so the
   * layout must contain tv_to_user.
   */
  @NonNull
  public final TextView tvToUser;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ItemStateCommonSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentContainer, @NonNull CircleImageView ivCommonAvatar,
      @NonNull ImageView ivPraise, @NonNull TextView tvCommonArea, @NonNull TextView tvCommonDelete,
      @NonNull TextView tvCommonHuifu, @NonNull TextView tvCommonTime, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvNewLabel, @NonNull TextView tvPraiseNum, @NonNull TextView tvToUser,
      @NonNull TextView tvUserLabel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.ivCommonAvatar = ivCommonAvatar;
    this.ivPraise = ivPraise;
    this.tvCommonArea = tvCommonArea;
    this.tvCommonDelete = tvCommonDelete;
    this.tvCommonHuifu = tvCommonHuifu;
    this.tvCommonTime = tvCommonTime;
    this.tvContent = tvContent;
    this.tvNewLabel = tvNewLabel;
    this.tvPraiseNum = tvPraiseNum;
    this.tvToUser = tvToUser;
    this.tvUserLabel = tvUserLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateCommonSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateCommonSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params and addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_state_common_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateCommonSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id values are shared by every layout in the app, so comment_container, iv_common_avatar
      // and the other ids here resolve to the same ints as in ItemStateCommonBinding; each one is
      // still searched only under this rootView.
      id = R.id.comment_container;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.iv_common_avatar;
      CircleImageView ivCommonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonAvatar == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_common_area;
      TextView tvCommonArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonArea == null) {
        break missingId;
      }

      id = R.id.tv_common_delete;
      TextView tvCommonDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDelete == null) {
        break missingId;
      }

      id = R.id.tv_common_huifu;
      TextView tvCommonHuifu = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonHuifu == null) {
        break missingId;
      }

      id = R.id.tv_common_time;
      TextView tvCommonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      // The ShapeTextView type is enforced at assignment, so an ordinary TextView with this id
      // throws ClassCastException instead of being skipped.
      ShapeTextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      // Checked after tv_praise_num and before tv_user_label; if several ids are absent, the
      // message names whichever comes first in this order.
      id = R.id.tv_to_user;
      TextView tvToUser = ViewBindings.findChildViewById(rootView, id);
      if (tvToUser == null) {
        break missingId;
      }

      id = R.id.tv_user_label;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments are positional and most share the TextView type, so their order must match the
      // constructor exactly, or views bind to the wrong fields without a compile error.
      return new ItemStateCommonSubBinding((ConstraintLayout) rootView, commentContainer,
          ivCommonAvatar, ivPraise, tvCommonArea, tvCommonDelete, tvCommonHuifu, tvCommonTime,
          tvContent, tvNewLabel, tvPraiseNum, tvToUser, tvUserLabel, tvUserName);
    }
    // id holds the value of the lookup that broke out; for example, if only tv_user_name is
    // absent, the twelve earlier lookups pass and the message names tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
