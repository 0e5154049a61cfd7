/*
 * Holds the single TextView of the item_expertise_label layout, reached through either inflate
 * overload or by calling bind on an existing view. bind finds tv_label under the root, casts the
 * root to ConstraintLayout and returns the holder. If tv_label is missing, it throws
 * NullPointerException carrying the id's resource name.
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

public final class ItemExpertiseLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemExpertiseLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertiseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertiseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_expertise_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertiseLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemExpertiseLabelBinding((ConstraintLayout) rootView, tvLabel);
    }
    // Reached only by breaking out of the block. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
