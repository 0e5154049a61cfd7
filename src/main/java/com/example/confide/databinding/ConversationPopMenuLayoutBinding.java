/*
 * Binds the two text items of the conversation pop-up menu, whose root is a CardView. inflate
 * creates the root and bind looks up both children, returning the binding only if each one is
 * found and otherwise throwing with the name of the missing ID.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ConversationPopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView popConversationDelete;

  @NonNull
  public final TextView popConversationTop;

  private ConversationPopMenuLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView popConversationDelete, @NonNull TextView popConversationTop) {
    this.rootView = rootView;
    this.popConversationDelete = popConversationDelete;
    this.popConversationTop = popConversationTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a non-null parent only shapes the root's layout
    // params. Attaching is the separate addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.conversation_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationPopMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run delete first, then top, and id tracks the current one, so the error reports
    // whichever view failed first.
    missingId: {
      id = R.id.pop_conversation_delete;
      TextView popConversationDelete = ViewBindings.findChildViewById(rootView, id);
      if (popConversationDelete == null) {
        break missingId;
      }

      id = R.id.pop_conversation_top;
      TextView popConversationTop = ViewBindings.findChildViewById(rootView, id);
      if (popConversationTop == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ConversationPopMenuLayoutBinding((CardView) rootView, popConversationDelete,
          popConversationTop);
    }
    // Example: a missing pop_conversation_top leaves id at R.id.pop_conversation_top, and that
    // ID's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
