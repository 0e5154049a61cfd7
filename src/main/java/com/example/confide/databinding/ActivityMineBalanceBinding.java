/*
 * Binds the activity_mine_balance layout, a ConstraintLayout root, to twenty-three typed child
 * references: images, shaped containers and text views, a tab layout, a title bar, and a
 * RecyclerView inside a PageRefreshLayout. Callers get an instance from inflate, which builds the
 * view tree and forwards its root, or from bind directly with an existing root. bind resolves each
 * child in declaration order. The instance exists only if every lookup succeeds, so code holding
 * it can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.example.confide.R;
import com.example.confide.ui.widgets.TitleBarView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.ExtendCommonTabLayout;

public final class ActivityMineBalanceBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; its ConstraintLayout type matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * descriptionContainer and signContainer share the ShapeConstraintLayout type but come from
   * separate ids, description_container and sign_container.
   */
  @NonNull
  public final ShapeConstraintLayout descriptionContainer;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final View line;

  /**
   * Looked up by the ids recyclerView and refreshLayout, spelled in camel case unlike the other
   * ids; ActivityOrderListBinding looks up the same two ids in its own layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView signButton;

  @NonNull
  public final ShapeConstraintLayout signContainer;

  /**
   * Bound as a plain ConstraintLayout, unlike the Shape-prefixed containers, so a sign_header view
   * of another class fails bind with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout signHeader;

  @NonNull
  public final LinearLayout signList;

  @NonNull
  public final TextView signSubtitle;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final ExtendCommonTabLayout tabLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Typed ShapeTextView here, while ActivityOrderListBinding binds its own tv_date as a plain
   * TextView; each binding checks the class only within its own layout.
   */
  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGiftMoney;

  @NonNull
  public final TextView tvInviteMoney;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvMyBalanceTitle;

  @NonNull
  public final ShapeTextView tvRecharge;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final ShapeTextView tvWithdraw;

  /**
   * Takes the root plus twenty-three views in bind's order; with eight TextView and four
   * ShapeTextView parameters, swapping a pair of one type compiles but binds the wrong views.
   */
  private ActivityMineBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ShapeConstraintLayout descriptionContainer, @NonNull LinearLayout layoutBalance,
      @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull ShapeTextView signButton,
      @NonNull ShapeConstraintLayout signContainer, @NonNull ConstraintLayout signHeader,
      @NonNull LinearLayout signList, @NonNull TextView signSubtitle, @NonNull TextView signTitle,
      @NonNull ExtendCommonTabLayout tabLayout, @NonNull TitleBarView titleBar,
      @NonNull ShapeTextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvGiftMoney,
      @NonNull TextView tvInviteMoney, @NonNull TextView tvMyBalance,
      @NonNull TextView tvMyBalanceTitle, @NonNull ShapeTextView tvRecharge,
      @NonNull TextView tvTotalMoney, @NonNull ShapeTextView tvWithdraw) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.descriptionContainer = descriptionContainer;
    this.layoutBalance = layoutBalance;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.signButton = signButton;
    this.signContainer = signContainer;
    this.signHeader = signHeader;
    this.signList = signList;
    this.signSubtitle = signSubtitle;
    this.signTitle = signTitle;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvGiftMoney = tvGiftMoney;
    this.tvInviteMoney = tvInviteMoney;
    this.tvMyBalance = tvMyBalance;
    this.tvMyBalanceTitle = tvMyBalanceTitle;
    this.tvRecharge = tvRecharge;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout's root, which bind casts; a
    // given parent only provides layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_mine_balance, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBalanceBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Labeled block: each break skips the constructor call and lands at the throw, keeping in id
    // the value that failed.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.description_container;
      ShapeConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      // line is typed View, so only its absence can fail this check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sign_button;
      ShapeTextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.sign_container;
      ShapeConstraintLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.sign_header;
      ConstraintLayout signHeader = ViewBindings.findChildViewById(rootView, id);
      if (signHeader == null) {
        break missingId;
      }

      id = R.id.sign_list;
      LinearLayout signList = ViewBindings.findChildViewById(rootView, id);
      if (signList == null) {
        break missingId;
      }

      id = R.id.sign_subtitle;
      TextView signSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signSubtitle == null) {
        break missingId;
      }

      id = R.id.sign_title;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ExtendCommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gift_money;
      TextView tvGiftMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMoney == null) {
        break missingId;
      }

      id = R.id.tv_invite_money;
      TextView tvInviteMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteMoney == null) {
        break missingId;
      }

      id = R.id.tv_my_balance;
      TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tv_my_balance_title;
      TextView tvMyBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      ShapeTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      ShapeTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only if all twenty-three lookups found a view; the ConstraintLayout cast then
      // throws ClassCastException if the root has another class.
      return new ActivityMineBalanceBinding((ConstraintLayout) rootView, bgImg,
          descriptionContainer, layoutBalance, line, recyclerView, refreshLayout, signButton,
          signContainer, signHeader, signList, signSubtitle, signTitle, tabLayout, titleBar, tvDate,
          tvDescription, tvGiftMoney, tvInviteMoney, tvMyBalance, tvMyBalanceTitle, tvRecharge,
          tvTotalMoney, tvWithdraw);
    }
    // Example: if every lookup through tab_layout succeeds and title_bar fails, id is
    // R.id.title_bar, and the message becomes the fixed prefix followed by the full resource name
    // of title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
