/*
 * Binds the message_adapter_content_tips layout, a LinearLayout root holding two TextViews.
 * Inflating creates the layout and hands the root to bind. bind looks up chat_tips_tv and then
 * re_edit, and builds the holder only if both exist.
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

public final class MessageAdapterContentTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTipsTv;

  @NonNull
  public final TextView reEdit;

  private MessageAdapterContentTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatTipsTv, @NonNull TextView reEdit) {
    this.rootView = rootView;
    this.chatTipsTv = chatTipsTv;
    this.reEdit = reEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. parent is
    // needed non-null only when attachToParent is true, for the addView call.
    View root = inflater.inflate(R.layout.message_adapter_content_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentTipsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was last looked up.
    int id;
    missingId: {
      // Only the children of rootView are searched, so the root's own id is never matched here.
      id = R.id.chat_tips_tv;
      TextView chatTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTipsTv == null) {
        break missingId;
      }

      id = R.id.re_edit;
      TextView reEdit = ViewBindings.findChildViewById(rootView, id);
      if (reEdit == null) {
        break missingId;
      }

      // The holder keeps the same view objects that were found, so later changes through its
      // fields act on the inflated layout.
      return new MessageAdapterContentTipsBinding((LinearLayout) rootView, chatTipsTv, reEdit);
    }
    // Only a break reaches this line, and id names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
