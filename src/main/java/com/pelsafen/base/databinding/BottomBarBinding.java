/*
 * Binds the bottom_bar layout, a RelativeLayout root holding a TextView found as mTvNext. The root
 * is exposed a second time as titleBar. So only one child lookup can fail, and the binding is
 * built right after it.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mTvNext;

  /**
   * Always the same object that getRoot returns, since bind fills both from rootView.
   */
  @NonNull
  public final RelativeLayout titleBar;

  private BottomBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView mTvNext,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.mTvNext = mTvNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only through the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mTvNext;
      TextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      // titleBar is the root itself, not a child, so it is taken by casting instead of by a child
      // lookup and can never cause a break.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      return new BottomBarBinding((RelativeLayout) rootView, mTvNext, titleBar);
    }
    // Only the mTvNext lookup can bring control here, since titleBar needs no search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
