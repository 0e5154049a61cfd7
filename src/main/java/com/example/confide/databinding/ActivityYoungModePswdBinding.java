/*
 * Gives typed access to the young mode password layout: inflate builds activity_young_mode_pswd
 * and bind looks up six child views by id, including the InputVerifyCodeView codeInput. main is
 * the root view itself, the same object getRoot returns. The lookup stops at the first missing
 * view and throws a NullPointerException naming its resource.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.pelsafen.widget.InputVerifyCodeView;

public final class ActivityYoungModePswdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputVerifyCodeView codeInput;

  @NonNull
  public final TextView forget;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Private, so bind is the only way to get an instance, and it builds one only after every lookup
   * has succeeded.
   */
  private ActivityYoungModePswdBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputVerifyCodeView codeInput, @NonNull TextView forget, @NonNull ImageView line,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rl, @NonNull TextView t1,
      @NonNull TextView t2) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.forget = forget;
    this.line = line;
    this.main = main;
    this.rl = rl;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungModePswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungModePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies its layout params; it is added only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_young_mode_pswd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungModePswdBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks here past the return, with id naming the first view that was not
    // found; views later in the order are not checked.
    missingId: {
      id = R.id.codeInput;
      InputVerifyCodeView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is not searched for by id, because findChildViewById looks only below it; main is
      // the root itself, cast like the root passed to the constructor.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      return new ActivityYoungModePswdBinding((ConstraintLayout) rootView, codeInput, forget, line,
          main, rl, t1, t2);
    }
    // The failing id is turned into its full resource name so the exception shows which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
