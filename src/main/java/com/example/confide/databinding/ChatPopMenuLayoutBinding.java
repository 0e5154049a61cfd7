/*
 * Binds the chat_pop_menu_layout layout, whose FrameLayout root holds a RecyclerView child. bind
 * looks up only that RecyclerView by ID and throws, naming chat_pop_menu_content_view, if it is
 * absent. The inflate overloads inflate the layout and route through bind.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ChatPopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatPopMenuContentView;

  @NonNull
  public final FrameLayout menuContentLayout;

  private ChatPopMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chatPopMenuContentView, @NonNull FrameLayout menuContentLayout) {
    this.rootView = rootView;
    this.chatPopMenuContentView = chatPopMenuContentView;
    this.menuContentLayout = menuContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.chat_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so it is the only ID that can ever appear in the missing-view
      // message.
      id = R.id.chat_pop_menu_content_view;
      RecyclerView chatPopMenuContentView = ViewBindings.findChildViewById(rootView, id);
      if (chatPopMenuContentView == null) {
        break missingId;
      }

      // The root view doubles as the menu content layout
      FrameLayout menuContentLayout = (FrameLayout) rootView;

      // menuContentLayout and getRoot() return the same FrameLayout. findChildViewById searches
      // only below the root, so the root cannot be found by ID and is taken directly. That also
      // means the FrameLayout cast is a requirement on the layout's root.
      return new ChatPopMenuLayoutBinding((FrameLayout) rootView, chatPopMenuContentView,
          menuContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
