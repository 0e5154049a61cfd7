/*
 * Binds the item_share_record layout, whose root is a TableLayout, to typed fields for three
 * TextViews: tvNickName, tvState and tvUserId. The inflate overloads build the view tree and
 * always finish in bind. bind resolves the three ids in order and returns a binding only when it
 * finds each one.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemShareRecordBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUserId;

  private ItemShareRecordBinding(@NonNull TableLayout rootView, @NonNull TextView tvNickName,
      @NonNull TextView tvState, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.tvNickName = tvNickName;
    this.tvState = tvState;
    this.tvUserId = tvUserId;
  }

  /**
   * Narrows the ViewBinding return type to TableLayout, so callers can use table methods without a
   * cast.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null, so if both tv_state and
      // tv_user_id were absent, the exception would name only tv_state.
      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast to TableLayout must match the layout's top element, or this throws
      // ClassCastException even though all lookups passed.
      return new ItemShareRecordBinding((TableLayout) rootView, tvNickName, tvState, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
