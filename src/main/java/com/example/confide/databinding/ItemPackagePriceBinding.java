/*
 * Turns the item_package_price layout into typed fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up the et_price, tv_package_title and tv_time_num
 * views by id and wraps them together with the root. If any of them is absent, bind throws instead
 * of returning, so a built object never holds a null field.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemPackagePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvTimeNum;

  private ItemPackagePriceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPrice,
      @NonNull TextView tvPackageTitle, @NonNull TextView tvTimeNum) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvPackageTitle = tvPackageTitle;
    this.tvTimeNum = tvTimeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackagePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to size against, so the root's layout_ attributes
    // are ignored until a container later assigns layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackagePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_package_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackagePriceBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out names the view that was absent. For example, if
    // et_price is found but tv_package_title is not, the message ends with the resource name for
    // tv_package_title.
    missingId: {
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_num;
      TextView tvTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNum == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new ItemPackagePriceBinding((ConstraintLayout) rootView, etPrice, tvPackageTitle,
          tvTimeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
