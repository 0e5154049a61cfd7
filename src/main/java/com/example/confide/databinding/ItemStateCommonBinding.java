/*
 * Binds the item_state_common layout to fifteen typed child fields plus its ConstraintLayout root:
 * a ConstraintLayout, a CircleImageView, an ImageView, a plain View, a RecyclerView, a
 * ShapeTextView and nine TextViews. The inflate overloads build the tree and always finish in
 * bind, which resolves the fifteen ids one at a time in a fixed order. The first absent id aborts
 * the whole bind with a NullPointerException naming it, so a returned binding never has a null
 * field and no partly built binding is ever handed out.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.CircleImageView;

public final class ItemStateCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children, not taken from the root by a cast.
   */
  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final CircleImageView ivCommonAvatar;

  @NonNull
  public final ImageView ivPraise;

  /**
   * Typed as plain View, so bind accepts any view type carrying the line id.
   */
  @NonNull
  public final View line;

  /**
   * The binding only exposes this RecyclerView and sets no adapter or layout manager on it, so the
   * caller must supply both before it shows rows.
   */
  @NonNull
  public final RecyclerView recyclerViewSubCommon;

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
  public final TextView tvExpandSubCommon;

  /**
   * The layout must hold a ShapeTextView under tv_new_label; an ordinary TextView there makes the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvNewLabel;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvUserLabel;

  @NonNull
  public final TextView tvUserName;

  private ItemStateCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentContainer, @NonNull CircleImageView ivCommonAvatar,
      @NonNull ImageView ivPraise, @NonNull View line,
      @NonNull RecyclerView recyclerViewSubCommon, @NonNull TextView tvCommonArea,
      @NonNull TextView tvCommonDelete, @NonNull TextView tvCommonHuifu,
      @NonNull TextView tvCommonTime, @NonNull TextView tvContent,
      @NonNull TextView tvExpandSubCommon, @NonNull ShapeTextView tvNewLabel,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvUserLabel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.ivCommonAvatar = ivCommonAvatar;
    this.ivPraise = ivPraise;
    this.line = line;
    this.recyclerViewSubCommon = recyclerViewSubCommon;
    this.tvCommonArea = tvCommonArea;
    this.tvCommonDelete = tvCommonDelete;
    this.tvCommonHuifu = tvCommonHuifu;
    this.tvCommonTime = tvCommonTime;
    this.tvContent = tvContent;
    this.tvExpandSubCommon = tvExpandSubCommon;
    this.tvNewLabel = tvNewLabel;
    this.tvPraiseNum = tvPraiseNum;
    this.tvUserLabel = tvUserLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params to the inflater and addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_state_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so the break reports the exact id that failed.
      // Adding a view means adding a lookup here, a field, and a constructor parameter in matching
      // order.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The R constant keeps the mixed case of the layout id recyclerView_sub_common, so renaming
      // the id in XML changes this constant name.
      id = R.id.recyclerView_sub_common;
      RecyclerView recyclerViewSubCommon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubCommon == null) {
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

      id = R.id.tv_expand_sub_common;
      TextView tvExpandSubCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandSubCommon == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      ShapeTextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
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

      // Argument order must match the constructor's parameter list; many neighbours share the
      // TextView type, so a swap would compile but bind the wrong views.
      return new ItemStateCommonBinding((ConstraintLayout) rootView, commentContainer,
          ivCommonAvatar, ivPraise, line, recyclerViewSubCommon, tvCommonArea, tvCommonDelete,
          tvCommonHuifu, tvCommonTime, tvContent, tvExpandSubCommon, tvNewLabel, tvPraiseNum,
          tvUserLabel, tvUserName);
    }
    // getResourceName turns the numeric id into its full resource name; for example, it names
    // tv_user_name when that is the only absent view, after fourteen lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
