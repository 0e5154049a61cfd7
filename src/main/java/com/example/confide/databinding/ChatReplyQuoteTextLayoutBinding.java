/*
 * Builds typed access to the views of the chat reply quote layout, either by inflating it or by
 * wrapping an already inflated root. Both inflate overloads end in bind, which builds the binding
 * only when every required child is found and otherwise throws, naming the first missing view.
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

public final class ChatReplyQuoteTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View chatReplyForwardLine;

  @NonNull
  public final LinearLayout chatReplyQuoteImageLayout;

  @NonNull
  public final TextView textQuoteTv;

  private ChatReplyQuoteTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View chatReplyForwardLine, @NonNull LinearLayout chatReplyQuoteImageLayout,
      @NonNull TextView textQuoteTv) {
    this.rootView = rootView;
    this.chatReplyForwardLine = chatReplyForwardLine;
    this.chatReplyQuoteImageLayout = chatReplyQuoteImageLayout;
    this.textQuoteTv = textQuoteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view; a non-null parent only
    // supplies layout params for the root. Attaching happens in the addView step below, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_reply_quote_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out of this block leaves it holding the ID of the
    // first view not found.
    missingId: {
      id = R.id.chat_reply_forward_line;
      View chatReplyForwardLine = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyForwardLine == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup and no null check, so it is the same
      // object that getRoot() returns.
      LinearLayout chatReplyQuoteImageLayout = (LinearLayout) rootView;

      id = R.id.text_quote_tv;
      TextView textQuoteTv = ViewBindings.findChildViewById(rootView, id);
      if (textQuoteTv == null) {
        break missingId;
      }

      return new ChatReplyQuoteTextLayoutBinding((LinearLayout) rootView, chatReplyForwardLine,
          chatReplyQuoteImageLayout, textQuoteTv);
    }
    // Example: if text_quote_tv is absent, id still holds R.id.text_quote_tv, and the message ends
    // with that ID's full resource name in package:id/text_quote_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
