/*
 * Wraps the invitation layout as a view binding: inflate builds the view tree, adds it to the
 * parent only when asked, and passes the root to bind. bind finds sixteen child views by ID one
 * after another and quits at the first missing one, throwing a NullPointerException with that ID's
 * resource name. When all are found it returns an instance whose final fields hold them, with the
 * root cast to ConstraintLayout.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * No public constructor: an instance exists only after bind has found every view, so callers may
 * use each field without null checks.
 */
public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout layoutBottom;

  @NonNull
  public final ShapeLinearLayout layoutProcessContent;

  @NonNull
  public final ShapeLinearLayout layoutRecordContent;

  @NonNull
  public final ShapeLinearLayout layoutRuleContent;

  /**
   * A nested ConstraintLayout looked up by ID under the root, separate from the root view of the
   * same type.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvProcessTitle;

  @NonNull
  public final ShapeTextView tvQrCode;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final ShapeTextView tvShare;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvState;

  /**
   * Private; reached only from bind once all sixteen lookups have succeeded.
   */
  private ActivityInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout layoutBottom,
      @NonNull ShapeLinearLayout layoutProcessContent,
      @NonNull ShapeLinearLayout layoutRecordContent,
      @NonNull ShapeLinearLayout layoutRuleContent, @NonNull ConstraintLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout,
      @NonNull TitleBarView titleBar, @NonNull TextView tvNickName,
      @NonNull TextView tvProcessTitle, @NonNull ShapeTextView tvQrCode,
      @NonNull TextView tvRecordTitle, @NonNull TextView tvRuleTitle, @NonNull ShapeTextView tvShare,
      @NonNull TextView tvShareDesc, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutProcessContent = layoutProcessContent;
    this.layoutRecordContent = layoutRecordContent;
    this.layoutRuleContent = layoutRuleContent;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvNickName = tvNickName;
    this.tvProcessTitle = tvProcessTitle;
    this.tvQrCode = tvQrCode;
    this.tvRecordTitle = tvRecordTitle;
    this.tvRuleTitle = tvRuleTitle;
    this.tvShare = tvShare;
    this.tvShareDesc = tvShareDesc;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which inflate also returns to its caller through this
    // binding.
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params from a container are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching, if asked, happens on the next
    // line instead, so the inflated root is always what bind receives.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up; after a break it identifies the missing view for
    // the error message.
    int id;
    // A labeled block: any failed lookup breaks out past the return and lands on the throw.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.layout_bottom;
      ShapeLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_process_content;
      ShapeLinearLayout layoutProcessContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcessContent == null) {
        break missingId;
      }

      id = R.id.layout_record_content;
      ShapeLinearLayout layoutRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordContent == null) {
        break missingId;
      }

      id = R.id.layout_rule_content;
      ShapeLinearLayout layoutRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRuleContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The recyclerView and refreshLayout IDs are the same IDs the home page binding uses; each
      // binding searches only under its own root.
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

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_process_title;
      TextView tvProcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTitle == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      ShapeTextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ShapeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityInvitationBinding((ConstraintLayout) rootView, layoutBottom,
          layoutProcessContent, layoutRecordContent, layoutRuleContent, layoutTitle, recyclerView,
          refreshLayout, titleBar, tvNickName, tvProcessTitle, tvQrCode, tvRecordTitle,
          tvRuleTitle, tvShare, tvShareDesc, tvState);
    }
    // Resolves the ID to its resource name so the error reads as a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
