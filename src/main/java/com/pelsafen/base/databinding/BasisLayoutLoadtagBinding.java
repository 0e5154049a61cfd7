/*
 * Gives typed access to the basis_layout_loadtag layout: an AVLoadingIndicatorView held as
 * prgressBar and a TextView held as tvLoadMsg, under a LinearLayout root. Creation goes through
 * inflate and then bind. bind throws a NullPointerException with the resource name of the first
 * child it cannot find. So a returned binding never holds a null view.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class BasisLayoutLoadtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.prgressBar, so renaming that id in the layout means changing the lookup in
   * bind as well.
   */
  @NonNull
  public final AVLoadingIndicatorView prgressBar;

  @NonNull
  public final TextView tvLoadMsg;

  private BasisLayoutLoadtagBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView prgressBar, @NonNull TextView tvLoadMsg) {
    this.rootView = rootView;
    this.prgressBar = prgressBar;
    this.tvLoadMsg = tvLoadMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasisLayoutLoadtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasisLayoutLoadtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basis_layout_loadtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasisLayoutLoadtagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.prgressBar;
      // The lookup is generic and the cast happens at this assignment, so a different view class
      // under this id fails with ClassCastException rather than returning null.
      AVLoadingIndicatorView prgressBar = ViewBindings.findChildViewById(rootView, id);
      if (prgressBar == null) {
        break missingId;
      }

      id = R.id.tv_load_msg;
      TextView tvLoadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMsg == null) {
        break missingId;
      }

      return new BasisLayoutLoadtagBinding((LinearLayout) rootView, prgressBar, tvLoadMsg);
    }
    // Reached only through a break, so id holds either prgressBar or tv_load_msg here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
