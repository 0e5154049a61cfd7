/*
 * Binds the forward_msg_holder layout, whose LinearLayout root holds a content text and a title
 * text. Inflation goes through bind. bind treats the root itself as forwardMsgLayout and looks up
 * only the two text views by id, throwing a NullPointerException that names the first one it
 * cannot find.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ForwardMsgHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup. bind hands in the root view itself, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout forwardMsgLayout;

  @NonNull
  public final TextView msgForwardContent;

  @NonNull
  public final TextView msgForwardTitle;

  private ForwardMsgHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forwardMsgLayout, @NonNull TextView msgForwardContent,
      @NonNull TextView msgForwardTitle) {
    this.rootView = rootView;
    this.forwardMsgLayout = forwardMsgLayout;
    this.msgForwardContent = msgForwardContent;
    this.msgForwardTitle = msgForwardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to parent when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.forward_msg_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardMsgHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any id is read, so a root of another type throws ClassCastException even if
      // both text views exist.
      LinearLayout forwardMsgLayout = (LinearLayout) rootView;

      id = R.id.msg_forward_content;
      TextView msgForwardContent = ViewBindings.findChildViewById(rootView, id);
      if (msgForwardContent == null) {
        break missingId;
      }

      id = R.id.msg_forward_title;
      TextView msgForwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgForwardTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts yield the same
      // object.
      return new ForwardMsgHolderBinding((LinearLayout) rootView, forwardMsgLayout,
          msgForwardContent, msgForwardTitle);
    }
    // Reached only through a break, with id still naming the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
