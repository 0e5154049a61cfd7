/*
 * Binds the dialog_show_recharge layout. Its ShapeConstraintLayout root holds a close ImageView,
 * groups named Ali and Wechat (each with an ImageView, a LinearLayout and a TextView), a
 * RecyclerView, tvAgreement, tvSure and tvTitle. Either inflate overload creates the view tree and
 * hands it to bind, which checks eleven children in a fixed order and throws at the first absent
 * one. layoutRecharge is the root itself, not a child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogShowRechargeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectAli;

  @NonNull
  public final ImageView ivSelectWechat;

  @NonNull
  public final LinearLayout layoutAliPay;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ShapeConstraintLayout layoutRecharge;

  @NonNull
  public final LinearLayout layoutWechatPay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatPay;

  /**
   * Receives thirteen non-null references from bind. Several adjacent parameters share a type, so
   * reordered arguments would compile but bind the wrong views.
   */
  private DialogShowRechargeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSelectAli, @NonNull ImageView ivSelectWechat,
      @NonNull LinearLayout layoutAliPay, @NonNull ShapeConstraintLayout layoutRecharge,
      @NonNull LinearLayout layoutWechatPay, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAgreement, @NonNull TextView tvAliPay, @NonNull ShapeTextView tvSure,
      @NonNull TextView tvTitle, @NonNull TextView tvWechatPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectAli = ivSelectAli;
    this.ivSelectWechat = ivSelectWechat;
    this.layoutAliPay = layoutAliPay;
    this.layoutRecharge = layoutRecharge;
    this.layoutWechatPay = layoutWechatPay;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvAliPay = tvAliPay;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvWechatPay = tvWechatPay;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its layout params are not built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root; with true the
    // inflater would return the parent and the cast in bind could fail.
    View root = inflater.inflate(R.layout.dialog_show_recharge, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field declaration order. For example, if recyclerView and tv_title were both
    // missing, the message names recyclerView, because the break fires at the sixth lookup before
    // tv_title is reached.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select_ali;
      ImageView ivSelectAli = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAli == null) {
        break missingId;
      }

      id = R.id.iv_select_wechat;
      ImageView ivSelectWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWechat == null) {
        break missingId;
      }

      id = R.id.layout_ali_pay;
      LinearLayout layoutAliPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAliPay == null) {
        break missingId;
      }

      // No search here: ViewBindings.findChildViewById looks only below the root, so the root is
      // cast directly, and id still holds R.id.layout_ali_pay.
      ShapeConstraintLayout layoutRecharge = (ShapeConstraintLayout) rootView;

      id = R.id.layout_wechat_pay;
      LinearLayout layoutWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatPay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pay;
      TextView tvWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPay == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views; each is passed in the constructor's
      // parameter order.
      return new DialogShowRechargeBinding((ShapeConstraintLayout) rootView, ivClose, ivSelectAli,
          ivSelectWechat, layoutAliPay, layoutRecharge, layoutWechatPay, recyclerView, tvAgreement,
          tvAliPay, tvSure, tvTitle, tvWechatPay);
    }
    // getResourceName renders the failed id as a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
