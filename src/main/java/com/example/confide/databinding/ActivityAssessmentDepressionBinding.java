/*
 * Binds the views of the assessment depression layout into one object with a typed field per view,
 * so callers reach them without their own lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each required child id in turn and builds the instance
 * only when every lookup succeeds; otherwise it throws, naming the first id that was not found.
 * The instance holds no other state, and its fields never change after construction.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ActivityAssessmentDepressionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivDesc;

  @NonNull
  public final TextView ivInfo;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final ShapeConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOrder;

  private ActivityAssessmentDepressionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivDesc, @NonNull TextView ivInfo, @NonNull ShapeableImageView ivLogo,
      @NonNull TextView ivTitle, @NonNull ShapeConstraintLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.ivInfo = ivInfo;
    this.ivLogo = ivLogo;
    this.ivTitle = ivTitle;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentDepressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentDepressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater so that layout params are built from it, but attaching
    // is always false here and is done by hand below. Passing attachToParent as true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_assessment_depression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentDepressionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is assigned before each search. If iv_desc is found but
    // iv_info is not, id still holds R.id.iv_info at the break, and the message below names that
    // view.
    missingId: {
      id = R.id.iv_desc;
      TextView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_info;
      TextView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ShapeConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast needs the layout's root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAssessmentDepressionBinding((ConstraintLayout) rootView, ivDesc, ivInfo,
          ivLogo, ivTitle, layoutTitle, recyclerView, tvOrder);
    }
    // getResourceName turns the numeric id into its resource name so the exception message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
