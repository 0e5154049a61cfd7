/*
 * Holds typed references to the 34 child views of the fragment_mine layout and its
 * ConstraintLayout root, so callers use fields instead of repeated findViewById calls. An instance
 * comes from an inflate overload, which inflates the layout and passes its root to bind, or from
 * calling bind on a root inflated elsewhere. bind resolves every child id in a fixed order and
 * calls the private constructor only when all are found, so every public field is non-null once an
 * instance exists. A missing id ends bind with a NullPointerException naming it, and getRoot hands
 * back the root for placement in a hierarchy.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.example.confide.R;
import com.example.confide.ui.widgets.StatusBarView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private because callers reach it through getRoot. bind fills it by casting the view it
   * was given, so the top element of fragment_mine must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShapeConstraintLayout dataPanel;

  @NonNull
  public final ShapeConstraintLayout functionPanel;

  @NonNull
  public final LinearLayout itemBalance;

  @NonNull
  public final LinearLayout itemDays;

  @NonNull
  public final LinearLayout itemGift;

  @NonNull
  public final LinearLayout itemInvite;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeView mineTransparent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ShapeConstraintLayout topicPanel;

  /**
   * Typed LinearLayout despite the tv prefix: the field type follows the element that carries
   * tv_about_us in the layout, so it offers container methods, not TextView ones. The same holds
   * for the other tv-prefixed LinearLayout fields.
   */
  @NonNull
  public final LinearLayout tvAboutUs;

  @NonNull
  public final LinearLayout tvAssessmentDepression;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final LinearLayout tvConsultantSetting;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final LinearLayout tvFeedback;

  @NonNull
  public final TextView tvGift;

  /**
   * Typed as ShapeTextView, like tvId and tvPublishBtn, so the layout must declare a ShapeTextView
   * or a subclass under tv_home_page_btn.
   */
  @NonNull
  public final ShapeTextView tvHomePageBtn;

  @NonNull
  public final ShapeTextView tvId;

  @NonNull
  public final LinearLayout tvLevelDesc;

  @NonNull
  public final LinearLayout tvMineComment;

  @NonNull
  public final LinearLayout tvMineOrder;

  @NonNull
  public final LinearLayout tvMineSetting;

  @NonNull
  public final ShapeTextView tvPublishBtn;

  @NonNull
  public final LinearLayout tvRanking;

  @NonNull
  public final TextView tvShareUser;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUserName;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ShapeConstraintLayout dataPanel,
      @NonNull ShapeConstraintLayout functionPanel, @NonNull LinearLayout itemBalance,
      @NonNull LinearLayout itemDays, @NonNull LinearLayout itemGift,
      @NonNull LinearLayout itemInvite, @NonNull ShapeableImageView ivAvatar,
      @NonNull ShapeView mineTransparent, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull StatusBarView statusBar,
      @NonNull ShapeConstraintLayout topicPanel, @NonNull LinearLayout tvAboutUs,
      @NonNull LinearLayout tvAssessmentDepression, @NonNull TextView tvBalance,
      @NonNull LinearLayout tvConsultantSetting, @NonNull TextView tvDays,
      @NonNull LinearLayout tvFeedback, @NonNull TextView tvGift,
      @NonNull ShapeTextView tvHomePageBtn, @NonNull ShapeTextView tvId,
      @NonNull LinearLayout tvLevelDesc, @NonNull LinearLayout tvMineComment,
      @NonNull LinearLayout tvMineOrder, @NonNull LinearLayout tvMineSetting,
      @NonNull ShapeTextView tvPublishBtn, @NonNull LinearLayout tvRanking,
      @NonNull TextView tvShareUser, @NonNull TextView tvState, @NonNull TextView tvTopicDesc,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.coordinatorLayout = coordinatorLayout;
    this.dataPanel = dataPanel;
    this.functionPanel = functionPanel;
    this.itemBalance = itemBalance;
    this.itemDays = itemDays;
    this.itemGift = itemGift;
    this.itemInvite = itemInvite;
    this.ivAvatar = ivAvatar;
    this.mineTransparent = mineTransparent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.topicPanel = topicPanel;
    this.tvAboutUs = tvAboutUs;
    this.tvAssessmentDepression = tvAssessmentDepression;
    this.tvBalance = tvBalance;
    this.tvConsultantSetting = tvConsultantSetting;
    this.tvDays = tvDays;
    this.tvFeedback = tvFeedback;
    this.tvGift = tvGift;
    this.tvHomePageBtn = tvHomePageBtn;
    this.tvId = tvId;
    this.tvLevelDesc = tvLevelDesc;
    this.tvMineComment = tvMineComment;
    this.tvMineOrder = tvMineOrder;
    this.tvMineSetting = tvMineSetting;
    this.tvPublishBtn = tvPublishBtn;
    this.tvRanking = tvRanking;
    this.tvShareUser = tvShareUser;
    this.tvState = tvState;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the exact view bind received, cast to ConstraintLayout; this is the object to add to a
   * parent view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to become layout
   * params and the root is left detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to LayoutInflater.inflate while passing false lets the root's layout params be
   * generated for that parent but leaves attaching to the explicit addView below. With
   * attachToParent true, parent must be non-null, since addView is called on it without a check.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Usable on any root inflated from fragment_mine, not only one produced by inflate. Lookups go
   * through ViewBindings.findChildViewById, which searches beneath rootView, so ids are matched
   * among its descendants rather than against rootView itself.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block as a single error exit: each break skips the return and falls to the code
    // after the block, while a full pass returns from inside it. id is assigned before each search
    // so that after a break it still holds the id that was not found.
    missingId: {
      // The order of these checks decides what is reported when several ids are missing: bg_img is
      // checked first and tv_user_name last, and only the first failure is named.
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.data_panel;
      ShapeConstraintLayout dataPanel = ViewBindings.findChildViewById(rootView, id);
      if (dataPanel == null) {
        break missingId;
      }

      id = R.id.function_panel;
      ShapeConstraintLayout functionPanel = ViewBindings.findChildViewById(rootView, id);
      if (functionPanel == null) {
        break missingId;
      }

      id = R.id.item_balance;
      LinearLayout itemBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.item_days;
      LinearLayout itemDays = ViewBindings.findChildViewById(rootView, id);
      if (itemDays == null) {
        break missingId;
      }

      id = R.id.item_gift;
      LinearLayout itemGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGift == null) {
        break missingId;
      }

      id = R.id.item_invite;
      LinearLayout itemInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemInvite == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mine_transparent;
      ShapeView mineTransparent = ViewBindings.findChildViewById(rootView, id);
      if (mineTransparent == null) {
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

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.topic_panel;
      ShapeConstraintLayout topicPanel = ViewBindings.findChildViewById(rootView, id);
      if (topicPanel == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      LinearLayout tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_assessment_depression;
      LinearLayout tvAssessmentDepression = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentDepression == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_consultant_setting;
      LinearLayout tvConsultantSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantSetting == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      LinearLayout tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_home_page_btn;
      // findChildViewById is generic, so the cast to ShapeTextView happens at this assignment; a
      // view of another type under tv_home_page_btn throws ClassCastException here instead of
      // taking the missing-id path.
      ShapeTextView tvHomePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePageBtn == null) {
        break missingId;
      }

      id = R.id.tv_id;
      ShapeTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      LinearLayout tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_mine_comment;
      LinearLayout tvMineComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMineComment == null) {
        break missingId;
      }

      id = R.id.tv_mine_order;
      LinearLayout tvMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMineOrder == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      LinearLayout tvMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_publish_btn;
      ShapeTextView tvPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishBtn == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      LinearLayout tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_share_user;
      TextView tvShareUser = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUser == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast runs only after all 34 lookups pass, so a wrongly typed root surfaces as
      // ClassCastException, never as the missing-view message.
      return new FragmentMineBinding((ConstraintLayout) rootView, bgImg, coordinatorLayout,
          dataPanel, functionPanel, itemBalance, itemDays, itemGift, itemInvite, ivAvatar,
          mineTransparent, recyclerView, refreshLayout, statusBar, topicPanel, tvAboutUs,
          tvAssessmentDepression, tvBalance, tvConsultantSetting, tvDays, tvFeedback, tvGift,
          tvHomePageBtn, tvId, tvLevelDesc, tvMineComment, tvMineOrder, tvMineSetting, tvPublishBtn,
          tvRanking, tvShareUser, tvState, tvTopicDesc, tvTopicTitle, tvUserName);
    }
    // Reached only by a break. getResourceName renders the numeric id as package:type/entry; for
    // example, a layout lacking tv_gift passes the first 20 lookups, breaks at tv_gift with id
    // still R.id.tv_gift, and the message ends in :id/tv_gift. The local String may share the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch therefore reaches callers of bind and of both inflate overloads as a
    // NullPointerException carrying this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
