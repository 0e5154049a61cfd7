/*
 * Exposes the seven child views of the activity_order_check layout, a ConstraintLayout root, as
 * typed final fields: four text views, a ShapeEditText, a ShapeLinearLayout and a ShapeTextView.
 * inflate builds the tree and calls bind. bind looks the children up in order and returns a
 * binding only when all are found; otherwise it throws with the name of the first missing id.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityOrderCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageTv;

  /**
   * Typed ShapeEditText; a view with id edit_content of another class makes bind throw
   * ClassCastException at its assignment.
   */
  @NonNull
  public final ShapeEditText editContent;

  @NonNull
  public final ShapeLinearLayout infoLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView usernameTv;

  /**
   * Parameters follow bind's order; ageTv, priceTv, sexTv and usernameTv share the TextView type,
   * so swapping them compiles but mislabels the views.
   */
  private ActivityOrderCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageTv,
      @NonNull ShapeEditText editContent, @NonNull ShapeLinearLayout infoLayout,
      @NonNull TextView priceTv, @NonNull TextView sexTv, @NonNull ShapeTextView tvSubmit,
      @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.editContent = editContent;
    this.infoLayout = infoLayout;
    this.priceTv = priceTv;
    this.sexTv = sexTv;
    this.tvSubmit = tvSubmit;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; a non-null parent only lends layout
    // params until addView.
    View root = inflater.inflate(R.layout.activity_order_check, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.edit_content;
      ShapeEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ShapeLinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // All seven lookups passed; the root cast to ConstraintLayout can still throw
      // ClassCastException.
      return new ActivityOrderCheckBinding((ConstraintLayout) rootView, ageTv, editContent,
          infoLayout, priceTv, sexTv, tvSubmit, usernameTv);
    }
    // Example: if age_tv and edit_content resolve but info_layout does not, id holds
    // R.id.info_layout and its full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
