/*
 * Wraps the item_system_message layout in a holder with the root LinearLayout and four child
 * views, one of them a plain View. inflate inflates without attaching, adds the root to the parent
 * when asked, and hands it to bind. bind resolves the children by id in order and throws on the
 * first one that is absent.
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

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout layoutSystemMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers can use only View members, such as visibility, without a
   * cast.
   */
  @NonNull
  public final View messageUnread;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  private ItemSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSystemMessage, @NonNull TextView tvTitle, @NonNull View messageUnread, @NonNull TextView tvTime, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutSystemMessage = layoutSystemMessage;
    this.tvTitle = tvTitle;
    this.messageUnread = messageUnread;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root and not the parent; the parent only
    // provides layout params until addView runs.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // The root view itself becomes layoutSystemMessage. No id is assigned and no lookup happens
      // for it, so this step can fail only by ClassCastException, never through the missing-view
      // path.
      LinearLayout layoutSystemMessage = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.message_unread;
      View messageUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageUnread == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((LinearLayout) rootView, layoutSystemMessage, tvTitle, messageUnread, tvTime, tvContent);
    }
    // id here is the first of tv_title, message_unread, tv_time and tv_content, checked in that
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
