/*
 * Wraps the withdraw account dialog layout and exposes its input fields, labels, close icon and
 * submit button as final fields. The inflate overloads create the root and pass it to bind. bind
 * looks up seven children by ID in field order and builds the binding only if all of them exist;
 * otherwise it throws NullPointerException with the name of the first missing ID. The
 * ShapeConstraintLayout root is also exposed as layoutWithdraw.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogBindWithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editRealName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeConstraintLayout layoutWithdraw;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogBindWithdrawAccountBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EditText editAccount, @NonNull EditText editRealName, @NonNull ImageView ivClose,
      @NonNull ShapeConstraintLayout layoutWithdraw, @NonNull TextView tvAccount,
      @NonNull TextView tvRealName, @NonNull ShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editAccount = editAccount;
    this.editRealName = editRealName;
    this.ivClose = ivClose;
    this.layoutWithdraw = layoutWithdraw;
    this.tvAccount = tvAccount;
    this.tvRealName = tvRealName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; a non-null parent only provides
    // layout params. The addView call below does the real attaching, so passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWithdrawAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.edit_account;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_real_name;
      EditText editRealName = ViewBindings.findChildViewById(rootView, id);
      if (editRealName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused as layoutWithdraw, so that field and getRoot()
      // are one object, and no missing-ID error can arise for it.
      ShapeConstraintLayout layoutWithdraw = (ShapeConstraintLayout) rootView;

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // Because the lookup is generic, a view under tv_submit that is not a ShapeTextView throws
      // ClassCastException at this line, not the missing-ID error.
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; layoutWithdraw is passed alongside
      // the same root, cast again.
      return new DialogBindWithdrawAccountBinding((ShapeConstraintLayout) rootView, editAccount,
          editRealName, ivClose, layoutWithdraw, tvAccount, tvRealName, tvSubmit, tvTitle);
    }
    // Example: if tv_real_name is absent, then edit_account, edit_real_name, iv_close and
    // tv_account were all found, id holds R.id.tv_real_name, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
