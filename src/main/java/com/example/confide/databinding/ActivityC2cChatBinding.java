/*
 * Holds the chat screen's inflated layout: a LinearLayout root with one required ChatView child.
 * inflate inflates the layout unattached, adds it to the parent only when asked, and then calls
 * bind. bind looks up the ChatView and throws, naming the resource, if it is absent.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.im.input.ChatView;

/**
 * @see Chat详情页面
 * @see activity_c2c_chat.xml
**/
public final class ActivityC2cChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView c2cChatView;

  private ActivityC2cChatBinding(@NonNull LinearLayout rootView,
      @NonNull ChatView c2cChatView) {
    this.rootView = rootView;
    this.c2cChatView = c2cChatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so inflate always returns the layout root
    // itself and bind receives it. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_c2c_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cChatBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.c2c_chat_view;
      ChatView c2cChatView = ViewBindings.findChildViewById(rootView, id);
      if (c2cChatView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityC2cChatBinding((LinearLayout) rootView, c2cChatView);
    }
    // id still holds the ID whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
