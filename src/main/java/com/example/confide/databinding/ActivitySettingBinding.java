/*
 * Holds typed references to seven entries of the activity_setting layout under its LinearLayout
 * root: six TextViews and one SettingBar bound as tvClean. Both inflate overloads end in bind,
 * which looks the children up in field order and calls the private constructor only after all
 * seven are found. The first absent id stops binding with a NullPointerException naming that
 * resource, so no partly filled binding is returned.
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
import com.hjq.widget.layout.SettingBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgSet;

  @NonNull
  public final TextView tvYoungMode;

  @NonNull
  public final TextView tvDarkMode;

  /**
   * Unlike its neighbours this field is a SettingBar, so the view under tv_clean must be that type
   * or binding fails.
   */
  @NonNull
  public final SettingBar tvClean;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvAccountCancel;

  @NonNull
  public final TextView tvLoginOut;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgSet, @NonNull TextView tvYoungMode, @NonNull TextView tvDarkMode, @NonNull SettingBar tvClean, @NonNull TextView tvBlacklist, @NonNull TextView tvAccountCancel, @NonNull TextView tvLoginOut) {
    this.rootView = rootView;
    this.tvMsgSet = tvMsgSet;
    this.tvYoungMode = tvYoungMode;
    this.tvDarkMode = tvDarkMode;
    this.tvClean = tvClean;
    this.tvBlacklist = tvBlacklist;
    this.tvAccountCancel = tvAccountCancel;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; when requested, the root is then
    // added to parent as its last child.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_msg_set;
      TextView tvMsgSet = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSet == null) {
        break missingId;
      }

      id = R.id.tv_young_mode;
      TextView tvYoungMode = ViewBindings.findChildViewById(rootView, id);
      if (tvYoungMode == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode;
      TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      // The assignment checks the type, so a plain TextView under tv_clean throws
      // ClassCastException here.
      SettingBar tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_account_cancel;
      TextView tvAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancel == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast needs a LinearLayout
      // root.
      return new ActivitySettingBinding((LinearLayout) rootView, tvMsgSet, tvYoungMode, tvDarkMode, tvClean, tvBlacklist, tvAccountCancel, tvLoginOut);
    }
    // Example: with tv_blacklist absent the first four lookups pass, and the message ends with the
    // resource's full name in the form package:id/tv_blacklist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
