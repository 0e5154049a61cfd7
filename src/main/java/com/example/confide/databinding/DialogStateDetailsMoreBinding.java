/*
 * Binds the three text views of the dialog_state_details_more layout to typed fields under a
 * ShapeLinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id and throws a NullPointerException naming the first id it cannot resolve.
 * A caller that already holds an inflated root can call bind directly and skip inflation.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogStateDetailsMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ShapeLinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvDelete;

  private DialogStateDetailsMoreBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvComplaint, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvComplaint = tvComplaint;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStateDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStateDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand, so inflate returns the new root
    // rather than the parent. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_state_details_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStateDetailsMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null. Only that first missing view is reported; later ones are never checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogStateDetailsMoreBinding((ShapeLinearLayout) rootView, tvCancel, tvComplaint,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
