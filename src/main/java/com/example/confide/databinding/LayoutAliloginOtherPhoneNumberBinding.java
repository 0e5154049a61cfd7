/*
 * Binds the layout_alilogin_other_phone_number layout, whose LinearLayout root holds one required
 * TextView, other_phone_number. inflate creates the view tree without attaching it and passes the
 * root to bind. bind finds the text view and wraps it with the root in this holder. If the view is
 * missing, bind throws a NullPointerException naming its id.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class LayoutAliloginOtherPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherPhoneNumber;

  private LayoutAliloginOtherPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otherPhoneNumber) {
    this.rootView = rootView;
    this.otherPhoneNumber = otherPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAliloginOtherPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliloginOtherPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on this layout's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_alilogin_other_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliloginOtherPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a miss leaves it holding the id of the absent view for the
    // error message below.
    missingId: {
      id = R.id.other_phone_number;
      TextView otherPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (otherPhoneNumber == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new LayoutAliloginOtherPhoneNumberBinding((LinearLayout) rootView, otherPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
