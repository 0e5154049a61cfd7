/*
 * Maps the assessment pay layout, held in a scrolling root, onto one object with a field for each
 * of nine views, among them two pay buttons and several text and layout views. A caller inflates
 * through inflate or wraps an existing tree through bind, and both routes end in the same lookup
 * sequence. bind finds each id below the root in a fixed order and creates the binding only if all
 * nine are present; a missing one ends the search at once with an exception naming it. Fields are
 * final and set once.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Every field is a direct reference into the view tree, and no copy or other state is kept.
 */
public final class ActivityAssessmentPayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutCompleteTest;

  @NonNull
  public final LinearLayout layoutCompleteTestReport;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ShapeTextView tvAliPay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNote1;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final ShapeTextView tvWechatPay;

  /**
   * Private: instances come only from bind, once every view has been found.
   */
  private ActivityAssessmentPayBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutCompleteTest, @NonNull LinearLayout layoutCompleteTestReport,
      @NonNull ConstraintLayout layoutTop, @NonNull ShapeTextView tvAliPay, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvNote1, @NonNull TextView tvOrder,
      @NonNull ShapeTextView tvWechatPay) {
    this.rootView = rootView;
    this.layoutCompleteTest = layoutCompleteTest;
    this.layoutCompleteTestReport = layoutCompleteTestReport;
    this.layoutTop = layoutTop;
    this.tvAliPay = tvAliPay;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNote1 = tvNote1;
    this.tvOrder = tvOrder;
    this.tvWechatPay = tvWechatPay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root even though it is not attached here.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_assessment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run from layout_complete_test to tv_wechat_pay, and the first one to return
    // null ends the block with its id still set.
    missingId: {
      id = R.id.layout_complete_test;
      LinearLayout layoutCompleteTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleteTest == null) {
        break missingId;
      }

      id = R.id.layout_complete_test_report;
      LinearLayout layoutCompleteTestReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleteTestReport == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      ShapeTextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The field tvNote1 comes from the id tv_note_1. If tv_note is present but tv_note_1 is
      // missing, id is R.id.tv_note_1 at the break and the exception reports that name.
      id = R.id.tv_note_1;
      TextView tvNote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote1 == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pay;
      ShapeTextView tvWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPay == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityAssessmentPayBinding((NestedScrollView) rootView, layoutCompleteTest,
          layoutCompleteTestReport, layoutTop, tvAliPay, tvName, tvNote, tvNote1, tvOrder,
          tvWechatPay);
    }
    // The exception carries the resource name of the missing id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
