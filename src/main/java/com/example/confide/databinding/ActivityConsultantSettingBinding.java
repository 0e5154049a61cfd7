/*
 * Wraps the expert-settings layout: a ConstraintLayout root with twelve required views, three
 * plain Views and nine TextViews, exposed as public final fields. The layout declares no data
 * variables, so callers set text and listeners on the fields themselves. inflate inflates the
 * layout unattached, adds it to the parent only when asked, and calls bind. bind looks up the
 * twelve IDs in field order and builds the object only if every one is found. Otherwise it throws
 * NullPointerException naming the first missing ID.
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

/**
 * @see 专家信息设置
 * @see activity_consultant_setting.xml
**/
public final class ActivityConsultantSettingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three line fields are typed as plain View, so any view type carrying these IDs passes
   * bind.
   */
  @NonNull
  public final View lineAcceptTime;

  @NonNull
  public final View lineExpertise;

  @NonNull
  public final View linePackagePrice;

  /**
   * The TextView fields get no further check beyond the generic lookup's return type, so a view of
   * another class under one of these IDs fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExpertiseSetting;

  @NonNull
  public final TextView tvExpertiseTitle;

  @NonNull
  public final TextView tvIntroductionSetting;

  @NonNull
  public final TextView tvIntroductionTitle;

  @NonNull
  public final TextView tvOrderAcceptTitle;

  @NonNull
  public final TextView tvPackagePriceTitle;

  @NonNull
  public final TextView tvPackageSetting;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so only bind creates instances, after checking all twelve views for null.
   */
  private ActivityConsultantSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineAcceptTime, @NonNull View lineExpertise, @NonNull View linePackagePrice,
      @NonNull TextView tvEndTime, @NonNull TextView tvExpertiseSetting,
      @NonNull TextView tvExpertiseTitle, @NonNull TextView tvIntroductionSetting,
      @NonNull TextView tvIntroductionTitle, @NonNull TextView tvOrderAcceptTitle,
      @NonNull TextView tvPackagePriceTitle, @NonNull TextView tvPackageSetting,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.lineAcceptTime = lineAcceptTime;
    this.lineExpertise = lineExpertise;
    this.linePackagePrice = linePackagePrice;
    this.tvEndTime = tvEndTime;
    this.tvExpertiseSetting = tvExpertiseSetting;
    this.tvExpertiseTitle = tvExpertiseTitle;
    this.tvIntroductionSetting = tvIntroductionSetting;
    this.tvIntroductionTitle = tvIntroductionTitle;
    this.tvOrderAcceptTitle = tvOrderAcceptTitle;
    this.tvPackagePriceTitle = tvPackagePriceTitle;
    this.tvPackageSetting = tvPackageSetting;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultantSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultantSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so root is always the layout's own top view. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_consultant_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultantSettingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks to the code after this labelled block, skipping the return, so a
    // partly found layout never produces an instance.
    missingId: {
      // The checks run in field order, so when several views are missing, line_accept_time would
      // be reported before tv_start_time.
      id = R.id.line_accept_time;
      View lineAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (lineAcceptTime == null) {
        break missingId;
      }

      id = R.id.line_expertise;
      View lineExpertise = ViewBindings.findChildViewById(rootView, id);
      if (lineExpertise == null) {
        break missingId;
      }

      id = R.id.line_package_price;
      View linePackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_expertise_setting;
      TextView tvExpertiseSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertiseSetting == null) {
        break missingId;
      }

      id = R.id.tv_expertise_title;
      TextView tvExpertiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertiseTitle == null) {
        break missingId;
      }

      id = R.id.tv_introduction_setting;
      TextView tvIntroductionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionSetting == null) {
        break missingId;
      }

      id = R.id.tv_introduction_title;
      TextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_accept_title;
      TextView tvOrderAcceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAcceptTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_price_title;
      TextView tvPackagePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_setting;
      TextView tvPackageSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageSetting == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityConsultantSettingBinding((ConstraintLayout) rootView, lineAcceptTime,
          lineExpertise, linePackagePrice, tvEndTime, tvExpertiseSetting, tvExpertiseTitle,
          tvIntroductionSetting, tvIntroductionTitle, tvOrderAcceptTitle, tvPackagePriceTitle,
          tvPackageSetting, tvStartTime);
    }
    // id still holds the failing ID. For example, if only tv_package_setting is missing, the
    // message ends with that ID's full resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
