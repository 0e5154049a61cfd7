/*
 * Gives typed, non-null references to the views of the activity_state_details layout, so callers
 * use fields instead of repeated ID lookups. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and always ends in bind, which is the only path to the private
 * constructor. bind looks up each required child by ID in a fixed order and either returns a fully
 * populated binding or throws, so no instance holds a null field. The root view must be a
 * ConstraintLayout, because bind casts it to one.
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
import com.example.confide.ui.widgets.TitleBarView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityStateDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view handed to bind, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout btnMenu1;

  @NonNull
  public final ConstraintLayout btnMenu2;

  @NonNull
  public final ConstraintLayout btnMenu3;

  @NonNull
  public final ConstraintLayout buttonGroupLayout;

  @NonNull
  public final ShapeConstraintLayout editLayout;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivExtra;

  @NonNull
  public final ImageView ivMoreDot;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivShare;

  /**
   * Declared as RoundedImageView, so the view with ID iv_tongdtai must be that type or a subclass;
   * otherwise the assignment in bind fails with ClassCastException rather than the missing-ID
   * exception.
   */
  @NonNull
  public final RoundedImageView ivTongdtai;

  @NonNull
  public final ConstraintLayout profileRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleView;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as ConstraintLayout despite its prefix, so it exposes ConstraintLayout methods and has
   * no setText.
   */
  @NonNull
  public final ConstraintLayout tvSendCommon;

  @NonNull
  public final TextView tvShare;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; each argument
   * is stored once in a final field.
   */
  private ActivityStateDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ConstraintLayout btnMenu1, @NonNull ConstraintLayout btnMenu2,
      @NonNull ConstraintLayout btnMenu3, @NonNull ConstraintLayout buttonGroupLayout,
      @NonNull ShapeConstraintLayout editLayout, @NonNull ImageView ivChat, @NonNull ImageView ivEdit,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivExtra, @NonNull ImageView ivMoreDot,
      @NonNull ImageView ivNew, @NonNull ImageView ivShare, @NonNull RoundedImageView ivTongdtai,
      @NonNull ConstraintLayout profileRow, @NonNull RecyclerView recyclerView,
      @NonNull TitleBarView titleView, @NonNull TextView tvChat, @NonNull TextView tvHint,
      @NonNull TextView tvNew, @NonNull TextView tvNickname, @NonNull ConstraintLayout tvSendCommon,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnMenu1 = btnMenu1;
    this.btnMenu2 = btnMenu2;
    this.btnMenu3 = btnMenu3;
    this.buttonGroupLayout = buttonGroupLayout;
    this.editLayout = editLayout;
    this.ivChat = ivChat;
    this.ivEdit = ivEdit;
    this.ivEmoji = ivEmoji;
    this.ivExtra = ivExtra;
    this.ivMoreDot = ivMoreDot;
    this.ivNew = ivNew;
    this.ivShare = ivShare;
    this.ivTongdtai = ivTongdtai;
    this.profileRow = profileRow;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvChat = tvChat;
    this.tvHint = tvHint;
    this.tvNew = tvNew;
    this.tvNickname = tvNickname;
    this.tvSendCommon = tvSendCommon;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root element are not turned into
    // LayoutParams, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards; parent is
    // still passed so the root gets layout params suited to it. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_state_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message reports.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.bg_img;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the ID.
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_menu1;
      ConstraintLayout btnMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu1 == null) {
        break missingId;
      }

      id = R.id.btn_menu2;
      ConstraintLayout btnMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu2 == null) {
        break missingId;
      }

      id = R.id.btn_menu3;
      ConstraintLayout btnMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu3 == null) {
        break missingId;
      }

      id = R.id.button_group_layout;
      ConstraintLayout buttonGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      ShapeConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_extra;
      ImageView ivExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivExtra == null) {
        break missingId;
      }

      id = R.id.iv_more_dot;
      ImageView ivMoreDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreDot == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tongdtai;
      RoundedImageView ivTongdtai = ViewBindings.findChildViewById(rootView, id);
      if (ivTongdtai == null) {
        break missingId;
      }

      id = R.id.profile_row;
      ConstraintLayout profileRow = ViewBindings.findChildViewById(rootView, id);
      if (profileRow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleBarView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_send_common;
      ConstraintLayout tvSendCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCommon == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. The cast assumes the layout's root is a
      // ConstraintLayout; a different root type fails here with ClassCastException.
      return new ActivityStateDetailsBinding((ConstraintLayout) rootView, bgImg, btnMenu1,
          btnMenu2, btnMenu3, buttonGroupLayout, editLayout, ivChat, ivEdit, ivEmoji, ivExtra,
          ivMoreDot, ivNew, ivShare, ivTongdtai, profileRow, recyclerView, titleView, tvChat,
          tvHint, tvNew, tvNickname, tvSendCommon, tvShare);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tv_share view is reported with a name ending in id/tv_share instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding; the
    // layout and this class must agree on every ID listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
