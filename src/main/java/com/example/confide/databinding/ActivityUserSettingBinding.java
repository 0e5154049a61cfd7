/*
 * Gives typed access to the user settings layout: inflate builds activity_user_setting and bind
 * looks up eleven child views by id, in a fixed order. The lookup stops at the first id that is
 * missing and throws a NullPointerException naming that resource. The root must be a
 * ConstraintLayout, or the cast in bind fails. Instances are only made through bind, so each
 * public view field is set and non-null.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.CircleImageView;

public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText editNickName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RadioButton rbFeman;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final ShapeTextView tvBrithDay;

  @NonNull
  public final TextView tvBrithTitle;

  @NonNull
  public final TextView tvChangeAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so bind is the only way in, and it passes a view for every field only after all of
   * its lookups have succeeded.
   */
  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText editNickName, @NonNull CircleImageView ivAvatar,
      @NonNull RadioButton rbFeman, @NonNull RadioButton rbMan, @NonNull RadioGroup rgGroup,
      @NonNull ShapeTextView tvBrithDay, @NonNull TextView tvBrithTitle,
      @NonNull TextView tvChangeAvatar, @NonNull TextView tvNickName, @NonNull ShapeTextView tvSave,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.editNickName = editNickName;
    this.ivAvatar = ivAvatar;
    this.rbFeman = rbFeman;
    this.rbMan = rbMan;
    this.rgGroup = rgGroup;
    this.tvBrithDay = tvBrithDay;
    this.tvBrithTitle = tvBrithTitle;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvNickName = tvNickName;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the parent still supplies layout params; it
    // is added afterwards only when asked. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id holding
    // the view that was not found. Only the first missing view is reported, even if others are
    // missing too.
    missingId: {
      id = R.id.edit_nick_name;
      ShapeEditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rb_feman;
      RadioButton rbFeman = ViewBindings.findChildViewById(rootView, id);
      if (rbFeman == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_brith_day;
      ShapeTextView tvBrithDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBrithDay == null) {
        break missingId;
      }

      id = R.id.tv_brith_title;
      TextView tvBrithTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrithTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_avatar;
      TextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, editNickName, ivAvatar,
          rbFeman, rbMan, rgGroup, tvBrithDay, tvBrithTitle, tvChangeAvatar, tvNickName, tvSave,
          tvSex);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
