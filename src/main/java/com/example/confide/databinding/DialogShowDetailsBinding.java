/*
 * Binds the dialog_show_details layout, a ShapeLinearLayout root holding six TextViews, so callers
 * can reach tv_blacklist, tv_cancel, tv_clear, tv_end_order, tv_report and tv_ta through final
 * fields. Both inflate overloads end in bind, which looks the six up in that order and builds the
 * holder only when all exist. The first missing id ends the search with a NullPointerException
 * naming that id.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogShowDetailsBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEndOrder;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTa;

  /**
   * Private, so bind's checks always precede construction and each field is non-null for the
   * holder's lifetime.
   */
  private DialogShowDetailsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvBlacklist, @NonNull TextView tvCancel, @NonNull TextView tvClear,
      @NonNull TextView tvEndOrder, @NonNull TextView tvReport, @NonNull TextView tvTa) {
    this.rootView = rootView;
    this.tvBlacklist = tvBlacklist;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvEndOrder = tvEndOrder;
    this.tvReport = tvReport;
    this.tvTa = tvTa;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so root stays the layout's own root view for bind; attaching, when
    // asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, with tv_blacklist and tv_cancel present but tv_clear absent, id is
    // R.id.tv_clear when the break fires and the message ends with id/tv_clear; tv_end_order and
    // the later views are never searched.
    missingId: {
      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_end_order;
      TextView tvEndOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOrder == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_ta;
      TextView tvTa = ViewBindings.findChildViewById(rootView, id);
      if (tvTa == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ShapeLinearLayout,
      // and this happens only after all six lookups have succeeded.
      return new DialogShowDetailsBinding((ShapeLinearLayout) rootView, tvBlacklist, tvCancel,
          tvClear, tvEndOrder, tvReport, tvTa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
