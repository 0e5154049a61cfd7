/*
 * Wraps the item_paymeal_label layout. inflate creates the tree, and bind finds its one TextView,
 * tv_label, by id and stores it next to the root. Because both inflate overloads end in bind, a
 * layout without tv_label fails at once with an exception.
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

public final class ItemPaymealLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemPaymealLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymealLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymealLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand, not by the inflater, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_paymeal_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymealLabelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips construction and reports the id set just before it, here tv_label,
    // through getResourceName in the exception message.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemPaymealLabelBinding((ConstraintLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
