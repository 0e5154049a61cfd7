/*
 * Binds the pop_no_install_qq_wx layout, a ConstraintLayout root with three text views, into one
 * object of final fields. inflate builds the tree from the layout resource and hands it to bind.
 * bind checks agree, t1 and t2 in that order, and it either returns a fully populated instance or
 * throws, so no field is ever null after construction.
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

public final class PopNoInstallQqWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private PopNoInstallQqWxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.agree = agree;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNoInstallQqWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNoInstallQqWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is attached by hand before bind runs. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.pop_no_install_qq_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoInstallQqWxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new PopNoInstallQqWxBinding((ConstraintLayout) rootView, agree, t1, t2);
    }
    // Only the first missing id is reported. For example, if both t1 and t2 are absent, the break
    // at t1 leaves id set to R.id.t1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
