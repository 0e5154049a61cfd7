/*
 * Binds the views of the item_feedback_record layout: a text body and time, an image list, and a
 * reply section with its own label and text. inflate creates the tree and hands it to bind. bind
 * checks the six child ids in a fixed order and builds the holder only when all of them are found.
 * The root must be a ShapeLinearLayout, and any missing child ends bind with a
 * NullPointerException naming the first one that failed.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemFeedbackRecordBinding implements ViewBinding {
  /**
   * The root view, cast from the argument to bind. A root of another class fails that cast with
   * ClassCastException, but only after all children were found.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOfficialReply;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyLabel;

  @NonNull
  public final TextView tvTime;

  private ItemFeedbackRecordBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout layoutOfficialReply, @NonNull RecyclerView recyclerViewImage,
      @NonNull TextView tvContent, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutOfficialReply = layoutOfficialReply;
    this.recyclerViewImage = recyclerViewImage;
    this.tvContent = tvContent;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyLabel = tvReplyLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs.
    // Attachment follows by hand only if requested.
    View root = inflater.inflate(R.layout.item_feedback_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing. With both
      // tv_content and tv_time absent, tv_content is named because it is checked first.
      id = R.id.layout_official_reply;
      LinearLayout layoutOfficialReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficialReply == null) {
        break missingId;
      }

      id = R.id.recyclerView_image;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_label;
      TextView tvReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemFeedbackRecordBinding((ShapeLinearLayout) rootView, layoutOfficialReply,
          recyclerViewImage, tvContent, tvReplyContent, tvReplyLabel, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
