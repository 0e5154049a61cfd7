/*
 * Binds the item_report_record layout, whose root is a ShapeLinearLayout rather than a
 * ConstraintLayout. bind looks up six views by id in a fixed order: layout_official_reply,
 * recyclerView_image, tv_content, tv_reply_content, tv_reply_label, then tv_time. Each one is
 * required, and the first absent one ends bind with an exception naming it. The inflate overloads
 * build the tree and always finish in bind.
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

public final class ItemReportRecordBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ShapeLinearLayout, so callers get the root without
   * casting.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOfficialReply;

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

  private ItemReportRecordBinding(@NonNull ShapeLinearLayout rootView,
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
  public static ItemReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes wait until a container assigns layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is manual, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. If, for example, layout_official_reply and
    // recyclerView_image are found but tv_content is not, the remaining three are skipped and the
    // message carries tv_content's resource name.
    missingId: {
      id = R.id.layout_official_reply;
      LinearLayout layoutOfficialReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficialReply == null) {
        break missingId;
      }

      id = R.id.recyclerView_image;
      // The recyclerView_image id mixes camel case with underscores, and the field name
      // recyclerViewImage comes from it as written.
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

      // The root must be a ShapeLinearLayout; any other type throws ClassCastException at this
      // cast.
      return new ItemReportRecordBinding((ShapeLinearLayout) rootView, layoutOfficialReply,
          recyclerViewImage, tvContent, tvReplyContent, tvReplyLabel, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
