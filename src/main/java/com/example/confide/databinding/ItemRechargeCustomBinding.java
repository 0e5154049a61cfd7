/*
 * Binds the item_recharge_custom layout. inflate builds the tree and passes it to bind. bind looks
 * up et_coin_input, layout_select and tv_coin by id, in that order, and keeps them with the root,
 * throwing at the first one it cannot find. Every instance therefore holds all three views.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemRechargeCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCoinInput;

  @NonNull
  public final ShapeConstraintLayout layoutSelect;

  @NonNull
  public final TextView tvCoin;

  private ItemRechargeCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCoinInput, @NonNull ShapeConstraintLayout layoutSelect,
      @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.etCoinInput = etCoinInput;
    this.layoutSelect = layoutSelect;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes stay unresolved until a container lays
    // it out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_recharge_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCustomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the exception names the first miss. If
    // et_coin_input is found but layout_select is not, tv_coin is never looked up and the message
    // names layout_select.
    missingId: {
      id = R.id.et_coin_input;
      EditText etCoinInput = ViewBindings.findChildViewById(rootView, id);
      if (etCoinInput == null) {
        break missingId;
      }

      id = R.id.layout_select;
      // This lookup expects layout_select to be a ShapeConstraintLayout; a different view type
      // under that id would fail at this assignment.
      ShapeConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemRechargeCustomBinding((ConstraintLayout) rootView, etCoinInput, layoutSelect,
          tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
