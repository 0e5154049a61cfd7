/*
 * Gives typed access to the nine required children of the fragment_input_emoji layout, whose root
 * is a RelativeLayout. Either inflate overload parses the layout and passes the root to bind. bind
 * looks up each child by id in a fixed order and throws on the first one absent, so a constructed
 * binding never holds a null field. Fields are final, set once by the private constructor, and the
 * root is reached through getRoot.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class FragmentInputEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView controlButtonArea;

  @NonNull
  public final TextView faceGroupName;

  @NonNull
  public final RecyclerView faceRecentUseList;

  @NonNull
  public final NestedScrollView faceScrollView;

  @NonNull
  public final ImageView inputEmojiDelete;

  @NonNull
  public final RecyclerView inputEmojiRecyclerView;

  @NonNull
  public final TextView inputEmojiSend;

  @NonNull
  public final LinearLayout inputEmojiTitle;

  @NonNull
  public final TextView recentUseText;

  /**
   * Stores references without checks; bind has already confirmed each one is present.
   */
  private FragmentInputEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView controlButtonArea, @NonNull TextView faceGroupName,
      @NonNull RecyclerView faceRecentUseList, @NonNull NestedScrollView faceScrollView,
      @NonNull ImageView inputEmojiDelete, @NonNull RecyclerView inputEmojiRecyclerView,
      @NonNull TextView inputEmojiSend, @NonNull LinearLayout inputEmojiTitle,
      @NonNull TextView recentUseText) {
    this.rootView = rootView;
    this.controlButtonArea = controlButtonArea;
    this.faceGroupName = faceGroupName;
    this.faceRecentUseList = faceRecentUseList;
    this.faceScrollView = faceScrollView;
    this.inputEmojiDelete = inputEmojiDelete;
    this.inputEmojiRecyclerView = inputEmojiRecyclerView;
    this.inputEmojiSend = inputEmojiSend;
    this.inputEmojiTitle = inputEmojiTitle;
    this.recentUseText = recentUseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent only supplies layout params; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_input_emoji, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputEmojiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. Example: if
    // face_scroll_view is absent, three lookups succeed and the remaining five never run.
    missingId: {
      id = R.id.control_button_area;
      // Searches the views under rootView; a match of a different class fails with
      // ClassCastException at this assignment instead of returning null.
      CardView controlButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonArea == null) {
        break missingId;
      }

      id = R.id.face_group_name;
      TextView faceGroupName = ViewBindings.findChildViewById(rootView, id);
      if (faceGroupName == null) {
        break missingId;
      }

      id = R.id.face_recent_use_list;
      RecyclerView faceRecentUseList = ViewBindings.findChildViewById(rootView, id);
      if (faceRecentUseList == null) {
        break missingId;
      }

      id = R.id.face_scroll_view;
      NestedScrollView faceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (faceScrollView == null) {
        break missingId;
      }

      id = R.id.input_emoji_delete;
      ImageView inputEmojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (inputEmojiDelete == null) {
        break missingId;
      }

      id = R.id.input_emoji_recycler_view;
      RecyclerView inputEmojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inputEmojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.input_emoji_send;
      TextView inputEmojiSend = ViewBindings.findChildViewById(rootView, id);
      if (inputEmojiSend == null) {
        break missingId;
      }

      id = R.id.input_emoji_title;
      LinearLayout inputEmojiTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputEmojiTitle == null) {
        break missingId;
      }

      id = R.id.recent_use_text;
      TextView recentUseText = ViewBindings.findChildViewById(rootView, id);
      if (recentUseText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the inflated root to be a
      // RelativeLayout.
      return new FragmentInputEmojiBinding((RelativeLayout) rootView, controlButtonArea,
          faceGroupName, faceRecentUseList, faceScrollView, inputEmojiDelete,
          inputEmojiRecyclerView, inputEmojiSend, inputEmojiTitle, recentUseText);
    }
    // Converts the numeric id into a readable resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
