/*
 * Binds the common_list_layout tree, a LinearLayout root holding eight required children. These
 * are a top bar with its own title, menu text and menu image, views under black_image and
 * black_text, a View under start and a FrameLayout for content. bind looks them up in a fixed
 * order and returns only when every one is present. The first absent one ends the search, and its
 * resource name goes into a NullPointerException. Unlike CommonLayoutBinding, top_bar is held here
 * as a plain RelativeLayout with no nested binding. So its parts are reached through this class's
 * own fields.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class CommonListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blackImage;

  @NonNull
  public final TextView blackText;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imageMenu;

  /**
   * Typed only as View, so bind accepts any view class found under the start id.
   */
  @NonNull
  public final View start;

  @NonNull
  public final TextView textMenu;

  @NonNull
  public final TextView title;

  /**
   * Shares the top_bar id with CommonLayoutBinding but is kept here as the RelativeLayout itself
   * rather than as a CommonTopBarBinding.
   */
  @NonNull
  public final RelativeLayout topBar;

  private CommonListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackImage,
      @NonNull TextView blackText, @NonNull FrameLayout content, @NonNull ImageView imageMenu,
      @NonNull View start, @NonNull TextView textMenu, @NonNull TextView title,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.blackImage = blackImage;
    this.blackText = blackText;
    this.content = content;
    this.imageMenu = imageMenu;
    this.start = start;
    this.textMenu = textMenu;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching, when requested, goes only through addView on a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eight lookups run in field order; if content and title are both absent, the exception
    // names content, because the search stops at the first break.
    missingId: {
      id = R.id.black_image;
      ImageView blackImage = ViewBindings.findChildViewById(rootView, id);
      if (blackImage == null) {
        break missingId;
      }

      id = R.id.black_text;
      TextView blackText = ViewBindings.findChildViewById(rootView, id);
      if (blackText == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.text_menu;
      TextView textMenu = ViewBindings.findChildViewById(rootView, id);
      if (textMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommonListLayoutBinding((LinearLayout) rootView, blackImage, blackText, content,
          imageMenu, start, textMenu, title, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
