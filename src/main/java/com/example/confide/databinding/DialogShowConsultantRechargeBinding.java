/*
 * Binds the dialog_show_consultant_recharge layout to typed fields. Its ShapeConstraintLayout root
 * holds a close ImageView, groups named Ali, Balance and Wechat (each made of a LinearLayout, an
 * ImageView and a TextView), the plain Views line2 and line3, a RecyclerView, tvSure and tvTitle.
 * Both inflate overloads route to bind, which finds fifteen children by id in a fixed order and
 * stops at the first absent one; otherwise it builds the holder whose final fields callers read
 * directly. layoutRecharge is not looked up, because it is the root itself.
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

public final class DialogShowConsultantRechargeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectAli;

  @NonNull
  public final ImageView ivSelectBalance;

  @NonNull
  public final ImageView ivSelectWechat;

  @NonNull
  public final LinearLayout layoutAliPay;

  @NonNull
  public final LinearLayout layoutBalancePay;

  /**
   * Same object as rootView and getRoot(); it is assigned by casting the root in bind, so it never
   * triggers the missing-view exception.
   */
  @NonNull
  public final ShapeConstraintLayout layoutRecharge;

  @NonNull
  public final LinearLayout layoutWechatPay;

  /**
   * Typed as plain View, so any view class with id line2 satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvBalancePay;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatPay;

  /**
   * Called only from bind, with all seventeen arguments already checked non-null. Several
   * neighbouring parameters share a type, so swapped arguments would still compile but bind the
   * wrong views.
   */
  private DialogShowConsultantRechargeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSelectAli, @NonNull ImageView ivSelectBalance,
      @NonNull ImageView ivSelectWechat, @NonNull LinearLayout layoutAliPay,
      @NonNull LinearLayout layoutBalancePay, @NonNull ShapeConstraintLayout layoutRecharge,
      @NonNull LinearLayout layoutWechatPay, @NonNull View line2, @NonNull View line3,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAliPay,
      @NonNull TextView tvBalancePay, @NonNull ShapeTextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvWechatPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectAli = ivSelectAli;
    this.ivSelectBalance = ivSelectBalance;
    this.ivSelectWechat = ivSelectWechat;
    this.layoutAliPay = layoutAliPay;
    this.layoutBalancePay = layoutBalancePay;
    this.layoutRecharge = layoutRecharge;
    this.layoutWechatPay = layoutWechatPay;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.tvAliPay = tvAliPay;
    this.tvBalancePay = tvBalancePay;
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
  public static DialogShowConsultantRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowConsultantRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the parent
    // argument only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_show_consultant_recharge, parent, false);
    // Requires a non-null parent when the flag is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowConsultantRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The fifteen lookups run in field declaration order. For example, if iv_select_balance and
    // tv_sure are both missing, the scan finds iv_close and iv_select_ali, then stops at
    // iv_select_balance, and only that name reaches the message.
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

      id = R.id.iv_select_balance;
      ImageView ivSelectBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBalance == null) {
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

      id = R.id.layout_balance_pay;
      LinearLayout layoutBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalancePay == null) {
        break missingId;
      }

      // The root is reused here without a search or null check, and id is not updated, so no
      // missing-view failure can be reported for this field.
      ShapeConstraintLayout layoutRecharge = (ShapeConstraintLayout) rootView;

      id = R.id.layout_wechat_pay;
      LinearLayout layoutWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatPay == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_balance_pay;
      TextView tvBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePay == null) {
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

      // Reached only when all fifteen lookups succeeded; the root cast repeats the one made for
      // layoutRecharge, which would already have thrown ClassCastException for a different root
      // type.
      return new DialogShowConsultantRechargeBinding((ShapeConstraintLayout) rootView, ivClose,
          ivSelectAli, ivSelectBalance, ivSelectWechat, layoutAliPay, layoutBalancePay,
          layoutRecharge, layoutWechatPay, line2, line3, recyclerView, tvAliPay, tvBalancePay,
          tvSure, tvTitle, tvWechatPay);
    }
    // Only reached through a break, so id holds the last value assigned before the failed lookup;
    // getResourceName gives a package:id/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
