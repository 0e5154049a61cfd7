/*
 * Binds the views of the withdraw-account item layout. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up the logo image, the withdraw container and
 * the three text views by id, and wraps them with the root in an immutable holder. Callers then
 * reach the views through the public final fields and the root through getRoot. A missing view
 * stops binding with a NullPointerException that names the absent id, so the layout and this class
 * must keep the same ids.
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
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemWithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeConstraintLayout layoutWithdraw;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountEdit;

  @NonNull
  public final TextView tvUserName;

  private ItemWithdrawAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ShapeConstraintLayout layoutWithdraw, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountEdit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutWithdraw = layoutWithdraw;
    this.tvAccount = tvAccount;
    this.tvAccountEdit = tvAccountEdit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind sees only the item's own tree. Attaching
    // is then done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Lookups run in declaration order and stop at the first miss. Breaking out of this labelled
    // block skips the constructor and goes straight to the error path.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_withdraw;
      ShapeConstraintLayout layoutWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_edit;
      TextView tvAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEdit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ItemWithdrawAccountBinding((ConstraintLayout) rootView, ivLogo, layoutWithdraw,
          tvAccount, tvAccountEdit, tvUserName);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
