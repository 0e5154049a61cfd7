/*
 * Binds the pop_agree layout, a ConstraintLayout root holding four TextViews: agree, cancel, t1
 * and t2. Inflating creates the layout and passes its root to bind. bind looks the four views up
 * in that order and builds the holder only when all are found, otherwise throwing with the missing
 * id's name.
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

public final class PopAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private PopAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull TextView cancel, @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.agree = agree;
    this.cancel = cancel;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the result is the ConstraintLayout root and not parent.
    // addView attaches it afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAgreeBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was last looked up.
    int id;
    missingId: {
      // Each lookup searches the children of rootView. A view with this id placed as the root
      // itself would not be found.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // t1 and t2 are required like the others. A layout missing either one makes bind throw
      // rather than return a partial holder.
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PopAgreeBinding((ConstraintLayout) rootView, agree, cancel, t1, t2);
    }
    // Reached only by a break. If agree and cancel exist but t1 does not, id is R.id.t1 and t2 is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
