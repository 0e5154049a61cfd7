/*
 * Binds the item_select_city layout. bind finds tv_city_name by id and stores it with the
 * ConstraintLayout root. Both inflate overloads end in bind, so a layout lacking that view throws
 * instead of producing a binding.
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

public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCityName;

  private ItemSelectCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    int id;
    // If tv_city_name is absent, breaking out builds the exception message from its resource name
    // through getResourceName.
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemSelectCityBinding((ConstraintLayout) rootView, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
