/*
 * Binds the confiding label dialog, whose FrameLayout root holds a close icon, a LabelFlowlayout,
 * the tvSure button and a title. inflate produces the root and bind looks up the four children by
 * ID, also exposing the root itself as layoutConfigLabel. It returns the binding only when every
 * lookup succeeds and otherwise throws, naming the missing ID.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.ui.widgets.flow.LabelFlowlayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogConfidingLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LabelFlowlayout labelFlowLayout;

  @NonNull
  public final FrameLayout layoutConfigLabel;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogConfidingLabelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LabelFlowlayout labelFlowLayout, @NonNull FrameLayout layoutConfigLabel,
      @NonNull ShapeTextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.labelFlowLayout = labelFlowLayout;
    this.layoutConfigLabel = layoutConfigLabel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfidingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfidingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and a non-null parent only supplies layout params. Attaching
    // is done by the addView call below, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confiding_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfidingLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so after a break id identifies the view that was not
    // found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_flow_layout;
      LabelFlowlayout labelFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelFlowLayout == null) {
        break missingId;
      }

      // layoutConfigLabel is the root itself, taken without a lookup, so it is the same object as
      // getRoot(); a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout layoutConfigLabel = (FrameLayout) rootView;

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

      return new DialogConfidingLabelBinding((FrameLayout) rootView, ivClose, labelFlowLayout,
          layoutConfigLabel, tvSure, tvTitle);
    }
    // Example: if tv_sure is missing, then iv_close and label_flow_layout were found, id holds
    // R.id.tv_sure, and its name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
