/*
 * Binds the item_recharge_consultant layout. bind finds tv_consultant_layout, tv_consultant_price
 * and tv_consultant_time by id and stores them with the root. The root is held twice, as the
 * private root that getRoot returns and as the public rootView field, and both point to the same
 * object. A missing child view makes bind throw, so fields are never null.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemRechargeConsultantBinding implements ViewBinding {
  /**
   * getRoot returns this field. The public rootView below holds the same object.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is the root view cast during bind, not a separate child, so changing it changes what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout tvConsultantLayout;

  @NonNull
  public final TextView tvConsultantPrice;

  @NonNull
  public final TextView tvConsultantTime;

  private ItemRechargeConsultantBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull ShapeLinearLayout tvConsultantLayout,
      @NonNull TextView tvConsultantPrice, @NonNull TextView tvConsultantTime) {
    this.root = root;
    this.rootView = rootView;
    this.tvConsultantLayout = tvConsultantLayout;
    this.tvConsultantPrice = tvConsultantPrice;
    this.tvConsultantTime = tvConsultantTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRechargeConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent set to true adds the view here by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeConsultantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child view is present.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // id is updated before each lookup so the exception can name the one that failed. For
      // example, if only tv_consultant_time is missing, the message carries its resource name.
      id = R.id.tv_consultant_layout;
      ShapeLinearLayout tvConsultantLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantLayout == null) {
        break missingId;
      }

      id = R.id.tv_consultant_price;
      TextView tvConsultantPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantPrice == null) {
        break missingId;
      }

      id = R.id.tv_consultant_time;
      TextView tvConsultantTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTime == null) {
        break missingId;
      }

      // The first two arguments are the same root view, one filling the private root field and one
      // filling the public rootView field.
      return new ItemRechargeConsultantBinding((ConstraintLayout) rootView, rootView_,
          tvConsultantLayout, tvConsultantPrice, tvConsultantTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
