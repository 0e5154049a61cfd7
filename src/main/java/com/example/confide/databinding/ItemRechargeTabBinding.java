/*
 * Binds the item_recharge_tab layout, the largest of these layouts, with six child views. bind
 * checks them in a fixed order: iv_recharge_recommend, layout_coin, layout_select, tv_coin,
 * tv_coin_label, then tv_coin_value. It stops at the first missing one and throws, so a returned
 * object holds all six views. Both inflate overloads build the tree and end in bind.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Only bind calls the private constructor, so all seven fields are set and non-null for every
 * instance.
 */
public final class ItemRechargeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRechargeRecommend;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final ShapeConstraintLayout layoutSelect;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinLabel;

  @NonNull
  public final TextView tvCoinValue;

  private ItemRechargeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRechargeRecommend, @NonNull LinearLayout layoutCoin,
      @NonNull ShapeConstraintLayout layoutSelect, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinLabel, @NonNull TextView tvCoinValue) {
    this.rootView = rootView;
    this.ivRechargeRecommend = ivRechargeRecommend;
    this.layoutCoin = layoutCoin;
    this.layoutSelect = layoutSelect;
    this.tvCoin = tvCoin;
    this.tvCoinLabel = tvCoinLabel;
    this.tvCoinValue = tvCoinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. A true attachToParent adds the view by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeTabBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups. For example, if the first three are found
    // and tv_coin is not, the block exits there, tv_coin_label and tv_coin_value are never
    // searched, and the message names tv_coin.
    missingId: {
      id = R.id.iv_recharge_recommend;
      ImageView ivRechargeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeRecommend == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      // layout_coin must be a LinearLayout here; a different view type under that id fails at this
      // assignment.
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layout_select;
      // layout_select must be a ShapeConstraintLayout here; a different view type under that id
      // fails at this assignment.
      ShapeConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_label;
      TextView tvCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinLabel == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed, so a root that is not a ConstraintLayout
      // fails only at this point.
      return new ItemRechargeTabBinding((ConstraintLayout) rootView, ivRechargeRecommend, layoutCoin,
          layoutSelect, tvCoin, tvCoinLabel, tvCoinValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
