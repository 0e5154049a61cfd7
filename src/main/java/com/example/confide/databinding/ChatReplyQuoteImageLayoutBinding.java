/*
 * Binds the chat_reply_quote_image_layout views under a LinearLayout root: a forward line View, a
 * ShapeImageView, a FrameLayout, a sender TextView and a play ImageView. inflate hands the
 * inflated root to bind, which looks up five children by ID and reuses the root itself as
 * chatReplyQuoteImageLayout, so the binding exposes the root twice. A missing ID ends bind with a
 * NullPointerException that names it.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeImageView;

public final class ChatReplyQuoteImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View chatReplyForwardLine;

  /**
   * This is the same object as the private root, so reading it is equivalent to calling getRoot().
   */
  @NonNull
  public final LinearLayout chatReplyQuoteImageLayout;

  @NonNull
  public final ShapeImageView imageMsgIv;

  @NonNull
  public final FrameLayout imageMsgLayout;

  @NonNull
  public final TextView imageMsgSender;

  @NonNull
  public final ImageView videoPlayIv;

  private ChatReplyQuoteImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View chatReplyForwardLine, @NonNull LinearLayout chatReplyQuoteImageLayout,
      @NonNull ShapeImageView imageMsgIv, @NonNull FrameLayout imageMsgLayout,
      @NonNull TextView imageMsgSender, @NonNull ImageView videoPlayIv) {
    this.rootView = rootView;
    this.chatReplyForwardLine = chatReplyForwardLine;
    this.chatReplyQuoteImageLayout = chatReplyQuoteImageLayout;
    this.imageMsgIv = imageMsgIv;
    this.imageMsgLayout = imageMsgLayout;
    this.imageMsgSender = imageMsgSender;
    this.videoPlayIv = videoPlayIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyQuoteImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyQuoteImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent, if given, only shapes the root's layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_reply_quote_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyQuoteImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast below, so a missing chat_reply_forward_line is
      // reported even when the root is not a LinearLayout.
      id = R.id.chat_reply_forward_line;
      View chatReplyForwardLine = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyForwardLine == null) {
        break missingId;
      }

      // The root view doubles as the quote image layout
      LinearLayout chatReplyQuoteImageLayout = (LinearLayout) rootView;

      // The root cast has already run by this point, so a root of another type throws
      // ClassCastException before any of the remaining IDs is checked.
      id = R.id.image_msg_iv;
      ShapeImageView imageMsgIv = ViewBindings.findChildViewById(rootView, id);
      if (imageMsgIv == null) {
        break missingId;
      }

      id = R.id.image_msg_layout;
      FrameLayout imageMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageMsgLayout == null) {
        break missingId;
      }

      id = R.id.image_msg_sender;
      TextView imageMsgSender = ViewBindings.findChildViewById(rootView, id);
      if (imageMsgSender == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The second cast of rootView cannot fail here,
      // because the same cast already succeeded above.
      return new ChatReplyQuoteImageLayoutBinding((LinearLayout) rootView, chatReplyForwardLine,
          chatReplyQuoteImageLayout, imageMsgIv, imageMsgLayout, imageMsgSender, videoPlayIv);
    }
    // Example: if video_play_iv is absent, id still holds R.id.video_play_iv and the message ends
    // with its package-qualified name, ending in id/video_play_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
