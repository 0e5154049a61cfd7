/*
 * Binds the custom_preview layout, a RelativeLayout root with six required children. These are a
 * RelativeLayout bottom bar, two CheckBox views, a RecyclerView, a FrameLayout title container and
 * a TextView under mTvNext. bind looks them up in a set order and builds the binding only if all
 * exist. Otherwise it throws, naming the first one missing. No child here gets its own nested
 * binding, so every view is reached through a field of this class.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class CustomPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain RelativeLayout found by the bottom_bar id; bind gives its children no separate
   * binding.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final CheckBox mOriginalCheckBox;

  /**
   * Only located here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mPreviewRecyclerView;

  @NonNull
  public final CheckBox mSelectCheckBox;

  @NonNull
  public final FrameLayout mTitleContainer;

  @NonNull
  public final TextView mTvNext;

  private CustomPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull CheckBox mOriginalCheckBox,
      @NonNull RecyclerView mPreviewRecyclerView, @NonNull CheckBox mSelectCheckBox,
      @NonNull FrameLayout mTitleContainer, @NonNull TextView mTvNext) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.mOriginalCheckBox = mOriginalCheckBox;
    this.mPreviewRecyclerView = mPreviewRecyclerView;
    this.mSelectCheckBox = mSelectCheckBox;
    this.mTitleContainer = mTitleContainer;
    this.mTvNext = mTvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the layout params, but the tree is attached only if attachToParent
    // asks for it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Six lookups run in field order; if mSelectCheckBox and mTvNext are both absent, the
    // exception names mSelectCheckBox because the block is left at the first break.
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.mOriginalCheckBox;
      CheckBox mOriginalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mOriginalCheckBox == null) {
        break missingId;
      }

      id = R.id.mPreviewRecyclerView;
      RecyclerView mPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mPreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSelectCheckBox;
      CheckBox mSelectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mSelectCheckBox == null) {
        break missingId;
      }

      id = R.id.mTitleContainer;
      FrameLayout mTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mTitleContainer == null) {
        break missingId;
      }

      // Uses the same mTvNext id that BottomBarBinding looks up, but here it is searched among
      // this layout's children.
      id = R.id.mTvNext;
      TextView mTvNext = ViewBindings.findChildViewById(rootView, id);
      if (mTvNext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CustomPreviewBinding((RelativeLayout) rootView, bottomBar, mOriginalCheckBox,
          mPreviewRecyclerView, mSelectCheckBox, mTitleContainer, mTvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
