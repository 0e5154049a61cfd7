/*
 * Wraps the evaluation layout: a ConstraintLayout root and eight required child views exposed as
 * public final fields, so an activity can set them directly. inflate inflates the layout without
 * attaching it, adds it to the parent if asked, and then passes it to bind. bind looks up the
 * eight views in field order and reaches the private constructor only when all of them exist.
 * Otherwise it throws NullPointerException naming the first ID that was not found.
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
import com.hjq.widget.view.SimpleRatingBar;
import com.pelsafen.widget.CircleImageView;

/**
 * @see 倾听结束
 * @see activity_confiding_evaluation.xml
**/
public final class ActivityConfidingEvaluationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final SimpleRatingBar star;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityConfidingEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull CircleImageView ivUserAvatar,
      @NonNull SimpleRatingBar star, @NonNull TextView tvGrade, @NonNull ShapeTextView tvSubmit,
      @NonNull TextView tvTimeSecond, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivUserAvatar = ivUserAvatar;
    this.star = star;
    this.tvGrade = tvGrade;
    this.tvSubmit = tvSubmit;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfidingEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfidingEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root as the layout's
    // own top view, whatever attachToParent is. A null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_confiding_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfidingEvaluationBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this labelled block, past the return, to the throw below. Only
    // a complete set of eight views reaches the constructor.
    missingId: {
      // The order of checks decides which ID is reported when several are missing: iv_background
      // is checked first and tv_user_name last.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.star;
      SimpleRatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityConfidingEvaluationBinding((ConstraintLayout) rootView, ivBackground,
          ivUserAvatar, star, tvGrade, tvSubmit, tvTimeSecond, tvTitle, tvUserName);
    }
    // Worked example: if only tv_grade is missing, id equals R.id.tv_grade here, and the message
    // ends with its full resource name in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
