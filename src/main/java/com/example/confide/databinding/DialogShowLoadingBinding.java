/*
 * Binds the dialog_show_loading layout, whose root is a FrameLayout containing one required
 * TextView with id tv_clear. inflate builds the tree and passes it to bind, which finds that
 * single child or throws.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class DialogShowLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvClear;

  private DialogShowLoadingBinding(@NonNull FrameLayout rootView, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root that bind casts; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_show_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one lookup, id can only be R.id.tv_clear when the exception path runs.
      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a FrameLayout.
      return new DialogShowLoadingBinding((FrameLayout) rootView, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
