/*
 * Binds the item_label_check layout: a ConstraintLayout root with one TextView, tv_label. inflate
 * builds the tree and passes the root to bind. bind finds tv_label and returns the holder, or
 * throws NullPointerException naming that id when it is absent.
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

public final class ItemLabelCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so a holder exists only after bind has found tv_label, and both fields are therefore
   * non-null.
   */
  private ItemLabelCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. The attach is done
    // afterwards, and only when requested.
    View root = inflater.inflate(R.layout.item_label_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemLabelCheckBinding((ConstraintLayout) rootView, tvLabel);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
