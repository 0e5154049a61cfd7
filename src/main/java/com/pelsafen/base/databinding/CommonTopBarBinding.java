/*
 * Binds the common_top_bar layout: icons and texts on the left and right, a title, and the
 * RelativeLayout root exposed again as tBar. It can be made on its own through inflate. It can
 * also be made, as CommonLayoutBinding does, by calling bind on an already inflated top_bar view.
 * bind searches the four side views and then the title, throwing at the first one absent. tBar is
 * taken from the root without a search.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class CommonTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  /**
   * Always the same object as getRoot, since bind fills both from rootView.
   */
  @NonNull
  public final RelativeLayout tBar;

  @NonNull
  public final TextView title;

  private CommonTopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIcon,
      @NonNull TextView leftText, @NonNull ImageView rightIcon, @NonNull TextView rightText,
      @NonNull RelativeLayout tBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.tBar = tBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Taken by cast between the right_text and title lookups, so it can never cause a break and
      // id still holds right_text at this point.
      RelativeLayout tBar = (RelativeLayout) rootView;

      id = R.id.title;
      // Last lookup; when only title is absent, the message names title after all four side views
      // were found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as tBar.
      return new CommonTopBarBinding((RelativeLayout) rootView, leftIcon, leftText, rightIcon,
          rightText, tBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
