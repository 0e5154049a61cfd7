/*
 * Wraps the home page layout as a view binding: inflate builds the view tree, optionally adds it
 * to the given parent, and hands the root to bind. bind looks up twelve child views by ID in a
 * fixed order, stopping at the first one absent and throwing a NullPointerException that names its
 * resource. On success it returns an instance holding the root, which must be a ConstraintLayout,
 * and every found view as a final field.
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

import com.drake.brv.PageRefreshLayout;
import com.example.confide.R;
import com.example.confide.ui.widgets.TitleBarView;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.CircleImageView;

/**
 * Instances come only from bind, so every field is non-null once an instance exists.
 */
public final class ActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ShapeTextView tvChatButton;

  @NonNull
  public final ShapeTextView tvConsultantInfo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ShapeTextView tvId;

  @NonNull
  public final ShapeTextView tvNewLabel;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private ActivityHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull CircleImageView ivAvatar, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull ShapeTextView tvChatButton, @NonNull ShapeTextView tvConsultantInfo,
      @NonNull TextView tvDistance, @NonNull ShapeTextView tvId, @NonNull ShapeTextView tvNewLabel,
      @NonNull TextView tvState, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvChatButton = tvChatButton;
    this.tvConsultantInfo = tvConsultantInfo;
    this.tvDistance = tvDistance;
    this.tvId = tvId;
    this.tvNewLabel = tvNewLabel;
    this.tvState = tvState;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and makes inflate
    // return the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break the error names the one that was
    // missing.
    int id;
    // Each null lookup breaks out of this block and skips the return, falling through to the throw
    // below.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chat_button;
      ShapeTextView tvChatButton = ViewBindings.findChildViewById(rootView, id);
      if (tvChatButton == null) {
        break missingId;
      }

      id = R.id.tv_consultant_info;
      ShapeTextView tvConsultantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantInfo == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_id;
      ShapeTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      ShapeTextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHomePageBinding((ConstraintLayout) rootView, bgImg, ivAvatar, recyclerView,
          refreshLayout, titleBar, tvChatButton, tvConsultantInfo, tvDistance, tvId, tvNewLabel,
          tvState, tvUserName);
    }
    // Turns the numeric ID into its resource name so the message shows a readable ID rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
