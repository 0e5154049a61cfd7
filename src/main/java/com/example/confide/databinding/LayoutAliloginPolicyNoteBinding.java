/*
 * Wraps the root of the layout_alilogin_policy_note layout. No child views are bound, so the
 * holder keeps only its ConstraintLayout root, returned by getRoot.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.confide.R;

public final class LayoutAliloginPolicyNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutAliloginPolicyNoteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAliloginPolicyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliloginPolicyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alilogin_policy_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliloginPolicyNoteBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so its only checks are this explicit null test and the cast
    // below. The test fails fast with a named message even though the parameter is annotated
    // @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutAliloginPolicyNoteBinding((ConstraintLayout) rootView);
  }
}
