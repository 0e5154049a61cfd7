/*
 * Binds the expertise areas dialog, whose ShapeConstraintLayout root holds a close icon, a
 * LabelFlowlayout, a save button and a title, and is itself exposed as layoutExpertise. inflate
 * produces the root and hands it to bind. bind looks up the four children by ID and returns the
 * binding only when all exist; otherwise it throws NullPointerException naming the first missing
 * ID.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.ui.widgets.flow.LabelFlowlayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogExpertiseAreasBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LabelFlowlayout labelFlowLayout;

  @NonNull
  public final ShapeConstraintLayout layoutExpertise;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogExpertiseAreasBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LabelFlowlayout labelFlowLayout,
      @NonNull ShapeConstraintLayout layoutExpertise, @NonNull ShapeTextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.labelFlowLayout = labelFlowLayout;
    this.layoutExpertise = layoutExpertise;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertiseAreasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpertiseAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and a non-null parent only supplies layout params. The
    // addView call below is the attach step, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_expertise_areas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpertiseAreasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run iv_close, label_flow_layout, tv_save, tv_title, each setting id first, so a
    // break reports the earliest missing one.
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

      // layoutExpertise is the root, taken without a lookup, so it is the same object getRoot()
      // returns and has no missing-ID check.
      ShapeConstraintLayout layoutExpertise = (ShapeConstraintLayout) rootView;

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; layoutExpertise and the root argument are
      // the same view.
      return new DialogExpertiseAreasBinding((ShapeConstraintLayout) rootView, ivClose,
          labelFlowLayout, layoutExpertise, tvSave, tvTitle);
    }
    // Example: if tv_title alone is missing, id ends at R.id.tv_title and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
