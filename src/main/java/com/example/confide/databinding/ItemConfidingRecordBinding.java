/*
 * Binds the confiding record item: an avatar, three text fields and three ShapeTextView controls
 * under a ConstraintLayout root. inflate creates the view tree and passes it to bind. bind checks
 * the seven ids one by one and keeps the current id in a local, so the exception after the labeled
 * block can name whichever lookup failed. Each field is final and public, so callers read and
 * configure the views directly.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.CircleImageView;

public final class ItemConfidingRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final ShapeTextView tvImChat;

  @NonNull
  public final ShapeTextView tvReport;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ShapeTextView tvVoiceCall;

  /**
   * Several parameters share the TextView or ShapeTextView type, so argument order alone ties each
   * view to its field.
   */
  private ItemConfidingRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCallTime,
      @NonNull ShapeTextView tvImChat, @NonNull ShapeTextView tvReport, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull ShapeTextView tvVoiceCall) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCallTime = tvCallTime;
    this.tvImChat = tvImChat;
    this.tvReport = tvReport;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvVoiceCall = tvVoiceCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfidingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root's own layout attributes
    // then have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfidingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confiding_record, parent, false);
    // Adding the view here, instead of letting the inflater attach it, means bind always receives
    // the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfidingRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_im_chat;
      ShapeTextView tvImChat = ViewBindings.findChildViewById(rootView, id);
      if (tvImChat == null) {
        break missingId;
      }

      id = R.id.tv_report;
      ShapeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // tv_time and tv_call_time are separate lookups; if only tv_time were missing, id would be
      // R.id.tv_time at the break and the message would name it.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_voice_call;
      ShapeTextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      // All seven references are non-null here, because each lookup breaks out on null before this
      // point.
      return new ItemConfidingRecordBinding((ConstraintLayout) rootView, ivAvatar, tvCallTime,
          tvImChat, tvReport, tvTime, tvUserName, tvVoiceCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
