/*
 * Provides typed fields for the title_bar_view layout, a ConstraintLayout root with an ImageView,
 * two plain Views and three text views. inflate builds the tree and routes it through bind, which
 * can also be called on a tree inflated elsewhere. bind uses the root itself as clParent, then
 * resolves six children in a fixed order. If one is absent, it throws with the name of the first
 * missing id. All fields are final and non-null once constructed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class TitleBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot. bind does not search for it by id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivLeftBack;

  /**
   * Declared as a plain View, so only the id matters for the lookup, not the view's class.
   */
  @NonNull
  public final View stateHeight;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitleOne;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private TitleBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull ImageView ivLeftBack, @NonNull View stateHeight, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightTitleOne, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivLeftBack = ivLeftBack;
    this.stateHeight = stateHeight;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitleOne = tvRightTitleOne;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below. If attachToParent is true, parent must
    // be non-null there.
    View root = inflater.inflate(R.layout.title_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast happens before any id is assigned. A root of the wrong type throws
      // ClassCastException here, never the missing-view exception.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_left_back;
      ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.state_height;
      View stateHeight = ViewBindings.findChildViewById(rootView, id);
      if (stateHeight == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title_one;
      TextView tvRightTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. If only view_line is missing, every earlier lookup succeeds and
      // the message names view_line.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new TitleBarViewBinding((ConstraintLayout) rootView, clParent, ivLeftBack, stateHeight,
          tvLeftTitle, tvRightTitleOne, tvTitle, viewLine);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
