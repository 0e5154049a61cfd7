/*
 * Binds the balance item layout, whose root is a ShapeConstraintLayout, to one LinearLayout and
 * four text fields. inflate builds the view tree and passes its root to bind. bind resolves the
 * five children by id and either builds the binding or throws an exception naming the first absent
 * id. Nothing changes after construction, so a binding always matches the single root it was built
 * from.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemBalanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind calls it only after every lookup has succeeded, which is why all fields can be
   * marked NonNull.
   */
  private ItemBalanceLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout layoutMoney, @NonNull TextView tvMoney, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutMoney = layoutMoney;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout parameters until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_balance_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.layout_money;
      LinearLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both tv_time and tv_title are absent, the
      // exception reports tv_time.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBalanceLayoutBinding((ShapeConstraintLayout) rootView, layoutMoney, tvMoney,
          tvState, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
