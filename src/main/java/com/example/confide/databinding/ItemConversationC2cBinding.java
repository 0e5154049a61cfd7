/*
 * Binds the conversation row layout: a LinearLayout root with ten named children. These are five
 * TextViews, two nested LinearLayouts, a ShapeView, a ShapeTextView and a ShapeableImageView.
 * inflate builds the tree and hands the root to bind, which is the only caller of the private
 * constructor. bind resolves the ten ids in a fixed order and throws a NullPointerException naming
 * the first one that is absent. Callers reach nested views directly through these fields, and each
 * field refers to a view inside the root that getRoot returns.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ItemConversationC2cBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conversationDelete;

  @NonNull
  public final ShapeView conversationDisturb;

  /**
   * conversationEndLayout and conversationLayout are both LinearLayouts found under the root by
   * id, so bind does not depend on how deeply they are nested.
   */
  @NonNull
  public final LinearLayout conversationEndLayout;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final LinearLayout conversationLayout;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final TextView conversationTop;

  @NonNull
  public final ShapeTextView conversationUnread;

  @NonNull
  public final ShapeableImageView ivSystemMessage;

  /**
   * Ten of the eleven parameters are child views and five share the TextView type, so swapped
   * arguments in the call inside bind would compile yet bind the wrong views.
   */
  private ItemConversationC2cBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conversationDelete, @NonNull ShapeView conversationDisturb,
      @NonNull LinearLayout conversationEndLayout, @NonNull TextView conversationLastMsg,
      @NonNull LinearLayout conversationLayout, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull TextView conversationTop,
      @NonNull ShapeTextView conversationUnread, @NonNull ShapeableImageView ivSystemMessage) {
    this.rootView = rootView;
    this.conversationDelete = conversationDelete;
    this.conversationDisturb = conversationDisturb;
    this.conversationEndLayout = conversationEndLayout;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationLayout = conversationLayout;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationTop = conversationTop;
    this.conversationUnread = conversationUnread;
    this.ivSystemMessage = ivSystemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that inflate produced; each public field is a view inside it.
    return rootView;
  }

  @NonNull
  public static ItemConversationC2cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps bind working on the row root rather than on the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_conversation_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationC2cBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets any of the ten checks leave with a single break, while id keeps the
    // lookup that failed.
    missingId: {
      id = R.id.conversation_delete;
      TextView conversationDelete = ViewBindings.findChildViewById(rootView, id);
      if (conversationDelete == null) {
        break missingId;
      }

      id = R.id.conversation_disturb;
      ShapeView conversationDisturb = ViewBindings.findChildViewById(rootView, id);
      if (conversationDisturb == null) {
        break missingId;
      }

      id = R.id.conversation_end_layout;
      LinearLayout conversationEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationEndLayout == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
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

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_top;
      TextView conversationTop = ViewBindings.findChildViewById(rootView, id);
      if (conversationTop == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      ShapeTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      // This is the last lookup; if only iv_system_message is absent, nine lookups pass first and
      // the message names iv_system_message.
      id = R.id.iv_system_message;
      ShapeableImageView ivSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemMessage == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemConversationC2cBinding((LinearLayout) rootView, conversationDelete,
          conversationDisturb, conversationEndLayout, conversationLastMsg, conversationLayout,
          conversationTime, conversationTitle, conversationTop, conversationUnread,
          ivSystemMessage);
    }
    // getResourceName maps the numeric id back to its resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
