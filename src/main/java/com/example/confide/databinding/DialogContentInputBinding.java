/*
 * Binds the content input dialog: a ShapeConstraintLayout root with a BottomEmojiView, a text
 * field, an emoji icon and a send button. inflate creates the root and bind looks up the four
 * children by ID in field order. It builds the binding only when all are found and otherwise
 * throws NullPointerException with the name of the first missing ID.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.BottomEmojiView;

public final class DialogContentInputBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final BottomEmojiView bottomEmojiView;

  @NonNull
  public final ShapeEditText editContent;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ShapeTextView tvSend;

  private DialogContentInputBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull BottomEmojiView bottomEmojiView, @NonNull ShapeEditText editContent,
      @NonNull ImageView ivEmoji, @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.bottomEmojiView = bottomEmojiView;
    this.editContent = editContent;
    this.ivEmoji = ivEmoji;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and a non-null parent only shapes layout params. The
    // addView call below does the attaching, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_content_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves the ID of the failed lookup for the
    // error message.
    missingId: {
      id = R.id.bottom_emoji_view;
      // Because the lookup is generic, a view of another class under this ID throws
      // ClassCastException here, not the missing-ID error.
      BottomEmojiView bottomEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmojiView == null) {
        break missingId;
      }

      id = R.id.edit_content;
      ShapeEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the root must be a ShapeConstraintLayout or the
      // cast throws.
      return new DialogContentInputBinding((ShapeConstraintLayout) rootView, bottomEmojiView,
          editContent, ivEmoji, tvSend);
    }
    // Example: without iv_emoji, the emoji view and the edit field were found, id is
    // R.id.iv_emoji, and its name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
