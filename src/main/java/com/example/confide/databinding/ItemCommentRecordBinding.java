/*
 * Binds the comment record item: a LinearLayout root holding an avatar, an image RecyclerView and
 * three text fields. The path runs from inflate to bind to the private constructor. bind fetches
 * each child by id, and the first null result skips to an exception that names the missing
 * resource. The RecyclerView field holds only the view reference.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.pelsafen.widget.CircleImageView;

public final class ItemCommentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * No adapter or layout manager is set by this class; the field is just the found view.
   */
  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDynContent;

  @NonNull
  public final TextView tvNickname;

  private ItemCommentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RecyclerView recyclerViewImage,
      @NonNull TextView tvContent, @NonNull TextView tvDynContent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.recyclerViewImage = recyclerViewImage;
    this.tvContent = tvContent;
    this.tvDynContent = tvDynContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout used here must contain all five ids that bind looks up, or every inflate call
    // throws.
    View root = inflater.inflate(R.layout.item_comment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This id is camelCase unlike the others, so it must match the layout's id exactly as
      // written.
      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dyn_content;
      TextView tvDynContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order: three arguments share the
      // TextView type, and swapping them would still compile.
      return new ItemCommentRecordBinding((LinearLayout) rootView, ivAvatar, recyclerViewImage,
          tvContent, tvDynContent, tvNickname);
    }
    // Control gets here only through a break, so id is never a lookup that succeeded; for a
    // missing tv_nickname, the four earlier checks pass first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
