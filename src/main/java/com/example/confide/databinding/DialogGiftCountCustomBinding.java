/*
 * Binds the dialog_gift_count_custom layout, whose root is a ShapeLinearLayout, to typed
 * references for one ShapeEditText and one ShapeTextView. The inflate overloads build the view
 * tree and hand it to bind, which looks up each required child once and then fixes it in a final
 * field, so callers read etCountCustomEdit and tvCountCustomSure instead of searching by id.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class DialogGiftCountCustomBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeEditText etCountCustomEdit;

  @NonNull
  public final ShapeTextView tvCountCustomSure;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private DialogGiftCountCustomBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText etCountCustomEdit, @NonNull ShapeTextView tvCountCustomSure) {
    this.rootView = rootView;
    this.etCountCustomEdit = etCountCustomEdit;
    this.tvCountCustomSure = tvCountCustomSure;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCountCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCountCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned view is the
    // layout root that bind casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_gift_count_custom, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCountCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_count_custom_edit;
      ShapeEditText etCountCustomEdit = ViewBindings.findChildViewById(rootView, id);
      if (etCountCustomEdit == null) {
        break missingId;
      }

      id = R.id.tv_count_custom_sure;
      ShapeTextView tvCountCustomSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCustomSure == null) {
        break missingId;
      }

      return new DialogGiftCountCustomBinding((ShapeLinearLayout) rootView, etCountCustomEdit,
          tvCountCustomSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
