/*
 * Binds the pop_confirmation_agreement layout, a ConstraintLayout root holding four TextViews
 * found by id. The inflate overloads create the layout and hand the root to bind. bind checks each
 * view in turn and returns a holder only when all four are present. Otherwise it throws, naming
 * the first absent id.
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

public final class PopConfirmationAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  private PopConfirmationAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agree, @NonNull TextView agreeBtn, @NonNull TextView textView54,
      @NonNull TextView textView55) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeBtn = agreeBtn;
    this.textView54 = textView54;
    this.textView55 = textView55;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopConfirmationAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopConfirmationAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater produce layout params for parent while keeping
    // the returned view as the layout root. The following addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_confirmation_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopConfirmationAgreementBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was last looked up.
    int id;
    missingId: {
      // The id agree also appears in the pop_agree layout. Here it is resolved only among this
      // layout's children.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_btn;
      TextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      // textView54 and textView55 are looked up after the two agree views. If one of those is
      // missing, these lookups never run.
      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      // All four views were found at this point. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PopConfirmationAgreementBinding((ConstraintLayout) rootView, agree, agreeBtn,
          textView54, textView55);
    }
    // id holds the failed lookup. For example, a missing agree_btn leaves id as R.id.agree_btn,
    // and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
