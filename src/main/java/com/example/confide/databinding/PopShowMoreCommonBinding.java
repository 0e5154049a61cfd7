/*
 * Collects the views of the pop_show_more_common layout behind one object. These are a
 * ShapeConstraintLayout root with a ConstraintLayout, a RecyclerView, a SmartRefreshLayout, two
 * ShapeTextViews, an ImageView and a TextView. inflate creates the tree from the layout resource,
 * attaches it if asked, then calls bind, and bind can also be used on an existing tree. Seven
 * lookups run in a fixed order, and the binding is built only if all of them succeed. Otherwise a
 * NullPointerException reports the first absent id by name.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PopShowMoreCommonBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShapeTextView tvChatMessage;

  /**
   * Held as an ImageView, so the view with id tv_close in this layout must be an ImageView.
   * Otherwise the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final ShapeTextView tvSendCommon;

  @NonNull
  public final TextView tvTitle;

  private PopShowMoreCommonBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout editLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeTextView tvChatMessage,
      @NonNull ImageView tvClose, @NonNull ShapeTextView tvSendCommon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChatMessage = tvChatMessage;
    this.tvClose = tvClose;
    this.tvSendCommon = tvSendCommon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShowMoreCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there are no parent layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShowMoreCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. The conditional addView below does that, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_show_more_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShowMoreCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step assigns id before searching, so a break leaves the failing id behind. If
    // smartRefreshLayout and tv_title are both missing, the exception names smartRefreshLayout.
    missingId: {
      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_message;
      // The declared type of each lookup is not checked. A view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      ShapeTextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_send_common;
      ShapeTextView tvSendCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCommon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root requires it to be a ShapeConstraintLayout.
      return new PopShowMoreCommonBinding((ShapeConstraintLayout) rootView, editLayout, recyclerView,
          smartRefreshLayout, tvChatMessage, tvClose, tvSendCommon, tvTitle);
    }
    // The id is converted to its resource name only on this failure path, after the labeled block
    // has been left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
