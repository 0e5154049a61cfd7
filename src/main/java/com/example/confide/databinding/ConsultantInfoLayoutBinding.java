/*
 * Gives typed, non-null access to the seven child views of the consultant info layout, whose root
 * is a ConstraintLayout. The inflate overloads produce the root view and hand it to bind. bind
 * checks each child in field order and either returns a complete binding or throws
 * NullPointerException naming the first ID it could not find. The fields are final and are set
 * once in the private constructor, so a binding always reflects the hierarchy it was bound to.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ConsultantInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chatTopLine;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvConsultantInfo;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ShapeTextView tvOrderBtn;

  @NonNull
  public final LinearLayout tvSpecialtyLabel;

  private ConsultantInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatTopLine, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView tvConsultantInfo, @NonNull TextView tvIntroduction,
      @NonNull TextView tvNickName, @NonNull ShapeTextView tvOrderBtn,
      @NonNull LinearLayout tvSpecialtyLabel) {
    this.rootView = rootView;
    this.chatTopLine = chatTopLine;
    this.ivAvatar = ivAvatar;
    this.tvConsultantInfo = tvConsultantInfo;
    this.tvIntroduction = tvIntroduction;
    this.tvNickName = tvNickName;
    this.tvOrderBtn = tvOrderBtn;
    this.tvSpecialtyLabel = tvSpecialtyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. A parent, when given, is used only to generate the root's
    // layout params, and the addView call below is the only step that attaches.
    View root = inflater.inflate(R.layout.consultant_info_layout, parent, false);
    // If attachToParent is true, parent must be non-null or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view ends this labelled block early, and id always names the lookup last tried,
    // which is the one that failed.
    missingId: {
      id = R.id.chat_top_line;
      View chatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (chatTopLine == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so a view of another class under this ID fails here with
      // ClassCastException rather than with the missing-ID error.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_consultant_info;
      TextView tvConsultantInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantInfo == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_order_btn;
      ShapeTextView tvOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBtn == null) {
        break missingId;
      }

      id = R.id.tv_specialty_label;
      LinearLayout tvSpecialtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialtyLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is cast to ConstraintLayout, and
      // any other root type throws ClassCastException.
      return new ConsultantInfoLayoutBinding((ConstraintLayout) rootView, chatTopLine, ivAvatar,
          tvConsultantInfo, tvIntroduction, tvNickName, tvOrderBtn, tvSpecialtyLabel);
    }
    // Example: if tv_order_btn is absent, the six earlier lookups succeed, id equals
    // R.id.tv_order_btn, and that ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
