/*
 * Holds typed references to the eight TextViews of the activity_about_us layout and its
 * LinearLayout root. Both inflate overloads end in bind, which finds each child by resource id in
 * a fixed order and builds the object only when all eight exist, so every public field is non-null
 * after construction. A missing child ends binding with a NullPointerException that names its
 * resource.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvUpdateCheck;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvCopyRight;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersionCode, @NonNull TextView tvCurrentVersion, @NonNull TextView tvUpdateCheck, @NonNull TextView tvAboutUs, @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvKefu, @NonNull TextView tvCopyRight) {
    this.rootView = rootView;
    this.tvVersionCode = tvVersionCode;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvUpdateCheck = tvUpdateCheck;
    this.tvAboutUs = tvAboutUs;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvKefu = tvKefu;
    this.tvCopyRight = tvCopyRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching is done separately
    // below so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor.
    missingId: {
      id = R.id.tv_version_code;
      // Searches the root's descendants for the id; a view of another type under that id fails the
      // assignment with a ClassCastException instead.
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_check;
      TextView tvUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCheck == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, tvVersionCode, tvCurrentVersion, tvUpdateCheck, tvAboutUs, tvUserAgreement, tvPrivacyPolicy, tvKefu, tvCopyRight);
    }
    // Example: if tv_update_check is absent, the first two lookups pass, id is left at
    // R.id.tv_update_check and the message ends with the full name in the form
    // package:id/tv_update_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
