/*
 * Binds the message_adapter_content_reply layout, a LinearLayout root holding a FrameLayout and a
 * TextView. The inflate overloads create the layout and hand its root to bind. bind returns a
 * holder only when both children are found, and otherwise throws with the name of the missing id.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class MessageAdapterContentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout quoteFrameLayout;

  @NonNull
  public final TextView replyContentTv;

  private MessageAdapterContentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout quoteFrameLayout, @NonNull TextView replyContentTv) {
    this.rootView = rootView;
    this.quoteFrameLayout = quoteFrameLayout;
    this.replyContentTv = replyContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so that the returned view is the layout root rather than parent. The
    // manual addView then attaches it, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.message_adapter_content_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentReplyBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was last looked up.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null, so a layout missing both views
      // reports only quote_frame_layout.
      id = R.id.quote_frame_layout;
      FrameLayout quoteFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteFrameLayout == null) {
        break missingId;
      }

      id = R.id.reply_content_tv;
      TextView replyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MessageAdapterContentReplyBinding((LinearLayout) rootView, quoteFrameLayout,
          replyContentTv);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
