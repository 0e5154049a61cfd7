/*
 * Binds fragment_input_more, whose root view is itself the RecyclerView, so no child lookup
 * happens. bind casts the root and stores that one object twice, as the private root and as the
 * public recyclerView field.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.confide.R;

public final class FragmentInputMoreBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInputMoreBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputMoreBinding bind(@NonNull View rootView) {
    // An explicit check, since no lookup runs here that would otherwise fail; a null argument
    // raises NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentInputMoreBinding((RecyclerView) rootView, recyclerView);
  }
}
