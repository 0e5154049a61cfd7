/*
 * Gives typed access to the views in the item_conversation_top layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id and
 * stores the results in the final fields of a new holder. The root must be a LinearLayout and all
 * seven child ids must be found, or bind throws and names the first id it could not find. The
 * holder keeps no other state, so it stays tied to the one view tree it was bound to.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemConversationTopBinding implements ViewBinding {
  /**
   * The layout root exactly as it was passed to bind, cast to LinearLayout; getRoot returns this
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout conversationEndLayout;

  @NonNull
  public final LinearLayout conversationLayout;

  @NonNull
  public final TextView conversationTime;

  /**
   * Typed as ShapeTextView, so the view under conversation_unread must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView conversationUnread;

  @NonNull
  public final ShapeableImageView ivSystemMessage;

  @NonNull
  public final ConstraintLayout layoutSystemMessage;

  @NonNull
  public final TextView tvSystemMessage;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * succeeded.
   */
  private ItemConversationTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conversationEndLayout, @NonNull LinearLayout conversationLayout,
      @NonNull TextView conversationTime, @NonNull ShapeTextView conversationUnread,
      @NonNull ShapeableImageView ivSystemMessage,
      @NonNull ConstraintLayout layoutSystemMessage, @NonNull TextView tvSystemMessage) {
    this.rootView = rootView;
    this.conversationEndLayout = conversationEndLayout;
    this.conversationLayout = conversationLayout;
    this.conversationTime = conversationTime;
    this.conversationUnread = conversationUnread;
    this.ivSystemMessage = ivSystemMessage;
    this.layoutSystemMessage = layoutSystemMessage;
    this.tvSystemMessage = tvSystemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's own
   * width and height attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ItemConversationTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is then done by hand, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_conversation_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the failing view. For
    // example, if conversation_time is absent, the first two lookups pass and the message names
    // conversation_time.
    missingId: {
      id = R.id.conversation_end_layout;
      LinearLayout conversationEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationEndLayout == null) {
        break missingId;
      }

      id = R.id.conversation_layout;
      LinearLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      ShapeTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.iv_system_message;
      ShapeableImageView ivSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemMessage == null) {
        break missingId;
      }

      id = R.id.layout_system_message;
      ConstraintLayout layoutSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemMessage == null) {
        break missingId;
      }

      id = R.id.tv_system_message;
      TextView tvSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMessage == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root of another class fails
      // here with ClassCastException.
      return new ItemConversationTopBinding((LinearLayout) rootView, conversationEndLayout,
          conversationLayout, conversationTime, conversationUnread, ivSystemMessage,
          layoutSystemMessage, tvSystemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
