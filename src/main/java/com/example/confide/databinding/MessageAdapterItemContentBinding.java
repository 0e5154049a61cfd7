/*
 * Binds the message_adapter_item_content layout, a RelativeLayout root holding fourteen required
 * views: a ShapeView, two ShapeableImageViews, a ProgressBar, text views, image views, nested
 * layouts and a plain View. The inflate overloads create the layout and hand its root to bind.
 * bind looks up every child by id in a fixed sequence, stopping at the first that is not found.
 * The holder is built only after all fourteen lookups succeed, and each field then points at a
 * view inside the inflated layout.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeView;

/**
 * Every field is final and non-null once construction succeeds. A holder never exists with only
 * some of its views set.
 */
public final class MessageAdapterItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeView audioUnread;

  @NonNull
  public final TextView chatTimeTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View forwardDiverLine;

  @NonNull
  public final TextView forwardMessageTime;

  @NonNull
  public final TextView isReadTv;

  @NonNull
  public final ShapeableImageView leftUserIconView;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ImageView messageStatusIv;

  @NonNull
  public final FrameLayout msgContentFl;

  @NonNull
  public final LinearLayout msgContentLl;

  /**
   * This is a nested RelativeLayout found by id, distinct from rootView, which is the outer root.
   */
  @NonNull
  public final RelativeLayout rightGroupLayout;

  @NonNull
  public final ShapeableImageView rightUserIconView;

  @NonNull
  public final ImageView selectCheckbox;

  @NonNull
  public final TextView userNameTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private MessageAdapterItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeView audioUnread, @NonNull TextView chatTimeTv,
      @NonNull View forwardDiverLine, @NonNull TextView forwardMessageTime,
      @NonNull TextView isReadTv, @NonNull ShapeableImageView leftUserIconView,
      @NonNull ProgressBar messageSendingPb, @NonNull ImageView messageStatusIv,
      @NonNull FrameLayout msgContentFl, @NonNull LinearLayout msgContentLl,
      @NonNull RelativeLayout rightGroupLayout,
      @NonNull ShapeableImageView rightUserIconView, @NonNull ImageView selectCheckbox,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.audioUnread = audioUnread;
    this.chatTimeTv = chatTimeTv;
    this.forwardDiverLine = forwardDiverLine;
    this.forwardMessageTime = forwardMessageTime;
    this.isReadTv = isReadTv;
    this.leftUserIconView = leftUserIconView;
    this.messageSendingPb = messageSendingPb;
    this.messageStatusIv = messageStatusIv;
    this.msgContentFl = msgContentFl;
    this.msgContentLl = msgContentLl;
    this.rightGroupLayout = rightGroupLayout;
    this.rightUserIconView = rightUserIconView;
    this.selectCheckbox = selectCheckbox;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the layout root, so
    // bind searches the right tree. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterItemContentBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was last looked up.
    int id;
    missingId: {
      // The lookup order is fixed. Adding or removing a required view means adding or removing its
      // step here, its constructor argument and its field.
      id = R.id.audio_unread;
      ShapeView audioUnread = ViewBindings.findChildViewById(rootView, id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.forward_diver_line;
      View forwardDiverLine = ViewBindings.findChildViewById(rootView, id);
      if (forwardDiverLine == null) {
        break missingId;
      }

      id = R.id.forward_message_time;
      TextView forwardMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (forwardMessageTime == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadTv = ViewBindings.findChildViewById(rootView, id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      ShapeableImageView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar messageSendingPb = ViewBindings.findChildViewById(rootView, id);
      if (messageSendingPb == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView messageStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIv == null) {
        break missingId;
      }

      id = R.id.msg_content_fl;
      FrameLayout msgContentFl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentFl == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContentLl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLl == null) {
        break missingId;
      }

      id = R.id.right_group_layout;
      RelativeLayout rightGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightGroupLayout == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      ShapeableImageView rightUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIconView == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      ImageView selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new MessageAdapterItemContentBinding((RelativeLayout) rootView, audioUnread,
          chatTimeTv, forwardDiverLine, forwardMessageTime, isReadTv, leftUserIconView,
          messageSendingPb, messageStatusIv, msgContentFl, msgContentLl, rightGroupLayout,
          rightUserIconView, selectCheckbox, userNameTv);
    }
    // id is the first lookup that returned null. For example, if audio_unread and chat_time_tv are
    // found but forward_diver_line is not, the break leaves id as R.id.forward_diver_line, and the
    // message ends with that resource name in package:id/entry form. No later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
