/*
 * Holds typed references to eight views of the activity_show_withdraw layout under its
 * LinearLayout root: an ImageView, an EditText, a RecyclerView and five TextViews. inflate
 * produces that root and bind finds each child by id in field order, creating the binding only
 * when every lookup succeeds. A missing child aborts with a NullPointerException that names the
 * first absent id, and a child of the wrong type aborts with a ClassCastException, so a returned
 * binding has all fields set.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ActivityShowWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final EditText editWithdraw;

  @NonNull
  public final TextView walletDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAliAccountAdd;

  @NonNull
  public final TextView tvWechatAccountAdd;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so a binding exists only after bind has found all eight children.
   */
  private ActivityShowWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvBalance, @NonNull EditText editWithdraw, @NonNull TextView walletDesc, @NonNull RecyclerView recyclerView, @NonNull TextView tvAliAccountAdd, @NonNull TextView tvWechatAccountAdd, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.editWithdraw = editWithdraw;
    this.walletDesc = walletDesc;
    this.recyclerView = recyclerView;
    this.tvAliAccountAdd = tvAliAccountAdd;
    this.tvWechatAccountAdd = tvWechatAccountAdd;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; attaching, when asked, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_show_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.edit_withdraw;
      // Bound as an EditText, so the view under edit_withdraw must be an EditText or a subclass of
      // it.
      EditText editWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (editWithdraw == null) {
        break missingId;
      }

      id = R.id.wallet_desc;
      TextView walletDesc = ViewBindings.findChildViewById(rootView, id);
      if (walletDesc == null) {
        break missingId;
      }

      // The same R.id.recyclerView constant serves other layouts; the search stays within this
      // root's descendants.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_ali_account_add;
      TextView tvAliAccountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAliAccountAdd == null) {
        break missingId;
      }

      id = R.id.tv_wechat_account_add;
      TextView tvWechatAccountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatAccountAdd == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another type throws ClassCastException.
      return new ActivityShowWithdrawBinding((LinearLayout) rootView, ivClose, tvBalance, editWithdraw, walletDesc, recyclerView, tvAliAccountAdd, tvWechatAccountAdd, tvSubmit);
    }
    // If wallet_desc is the first missing view, three lookups have passed and the message ends
    // with its full resource name, package:id/wallet_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
