/*
 * Gives typed access to the views of the activity_error layout, under a LinearLayout root. Both
 * inflate overloads end in bind. bind looks up each required child by id and returns a binding
 * only when all five are found. Otherwise it throws a NullPointerException naming the first one it
 * could not find. Every field is final and set once, so the binding keeps the views found at bind
 * time.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleView;

  private ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnCopy, @NonNull FrameLayout flTop, @NonNull TextView text,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.flTop = flTop;
    this.text = text;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it; attachToRoot stays
    // false and attaching is done below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so a break carries the failing one; if btn_back is found
    // but btn_copy is not, the message names btn_copy and the last three views are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityErrorBinding((LinearLayout) rootView, btnBack, btnCopy, flTop, text,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
