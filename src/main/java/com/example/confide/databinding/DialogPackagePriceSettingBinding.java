/*
 * Wraps the dialog_package_price_setting layout, a ShapeConstraintLayout root holding a close
 * ImageView, a RecyclerView, a save ShapeTextView and a title TextView. The inflate overloads
 * create the tree and defer to bind. bind resolves the children in declaration order and throws on
 * the first one that is absent. The root is exposed twice, through getRoot and through
 * layoutPackagePriceSetting, and both refer to the same object.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogPackagePriceSettingBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same instance as rootView; bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final ShapeConstraintLayout layoutPackagePriceSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogPackagePriceSettingBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ShapeConstraintLayout layoutPackagePriceSetting,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutPackagePriceSetting = layoutPackagePriceSetting;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackagePriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackagePriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which the cast in bind requires;
    // with attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_package_price_setting, parent, false);
    // Needs a non-null parent when the flag is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackagePriceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup or null check here: ViewBindings.findChildViewById searches only below the root
      // and could not return the root itself, so the root is used directly and id keeps its
      // previous value.
      ShapeConstraintLayout layoutPackagePriceSetting = (ShapeConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPackagePriceSettingBinding((ShapeConstraintLayout) rootView, ivClose,
          layoutPackagePriceSetting, recyclerView, tvSave, tvTitle);
    }
    // Runs only after a break. getResourceName turns the int id into a package:id/name string, so
    // a missing tv_save gives a message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
