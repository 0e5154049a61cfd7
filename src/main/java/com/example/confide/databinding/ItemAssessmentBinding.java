/*
 * Binds the four child views of the item_assessment layout, under a ConstraintLayout root, to
 * typed fields. inflate builds the layout and passes its root to bind, which creates an instance
 * only when all four ids resolve and otherwise throws NullPointerException naming the missing one.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A third-party RoundedImageView from the imported roundedimageview package; bind casts to it,
   * so the layout must declare that class or a subclass under iv_assessment.
   */
  @NonNull
  public final RoundedImageView ivAssessment;

  @NonNull
  public final TextView tvAssessment;

  @NonNull
  public final ShapeTextView tvAssessmentTest;

  @NonNull
  public final TextView tvJieshao;

  private ItemAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAssessment, @NonNull TextView tvAssessment,
      @NonNull ShapeTextView tvAssessmentTest, @NonNull TextView tvJieshao) {
    this.rootView = rootView;
    this.ivAssessment = ivAssessment;
    this.tvAssessment = tvAssessment;
    this.tvAssessmentTest = tvAssessmentTest;
    this.tvJieshao = tvJieshao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order iv_assessment, tv_assessment, tv_assessment_test, tv_jieshao; if the
    // last two are both missing, only tv_assessment_test is reported.
    missingId: {
      id = R.id.iv_assessment;
      RoundedImageView ivAssessment = ViewBindings.findChildViewById(rootView, id);
      if (ivAssessment == null) {
        break missingId;
      }

      id = R.id.tv_assessment;
      TextView tvAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessment == null) {
        break missingId;
      }

      id = R.id.tv_assessment_test;
      ShapeTextView tvAssessmentTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentTest == null) {
        break missingId;
      }

      id = R.id.tv_jieshao;
      TextView tvJieshao = ViewBindings.findChildViewById(rootView, id);
      if (tvJieshao == null) {
        break missingId;
      }

      return new ItemAssessmentBinding((ConstraintLayout) rootView, ivAssessment, tvAssessment,
          tvAssessmentTest, tvJieshao);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
