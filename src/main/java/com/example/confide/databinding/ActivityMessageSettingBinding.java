/*
 * Gives typed access to the views of the activity_message_setting layout, whose root is a
 * LinearLayout: four plain View separators, three SwitchButton toggles, a settings container and
 * several text views. inflate creates the layout and delegates to bind. bind resolves every child
 * by id in a fixed order and builds the binding only when all fourteen are present; otherwise it
 * throws with the name of the first missing id.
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
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.SwitchButton;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under the id line passes the lookup; the same holds for
   * line2 through line4.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * The three SwitchButton fields are looked up with a typed assignment, so a view with id
   * sw_not_disturb, sw_sound or sw_vibration of another class makes bind throw ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final SwitchButton swNotDisturb;

  @NonNull
  public final SwitchButton swSound;

  @NonNull
  public final SwitchButton swVibration;

  @NonNull
  public final LinearLayout systemSettingsContainer;

  @NonNull
  public final TextView tvMessageClean;

  @NonNull
  public final ShapeTextView tvMessageCleanButton;

  @NonNull
  public final TextView tvNotDisturb;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSystemSettings;

  @NonNull
  public final TextView tvVibration;

  /**
   * Arguments are positional and must follow bind's order; swapping two with the same type, such
   * as tvSound and tvVibration, still compiles but wires the wrong views.
   */
  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull SwitchButton swNotDisturb, @NonNull SwitchButton swSound,
      @NonNull SwitchButton swVibration, @NonNull LinearLayout systemSettingsContainer,
      @NonNull TextView tvMessageClean, @NonNull ShapeTextView tvMessageCleanButton,
      @NonNull TextView tvNotDisturb, @NonNull TextView tvSound, @NonNull TextView tvSystemSettings,
      @NonNull TextView tvVibration) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.swNotDisturb = swNotDisturb;
    this.swSound = swSound;
    this.swVibration = swVibration;
    this.systemSettingsContainer = systemSettingsContainer;
    this.tvMessageClean = tvMessageClean;
    this.tvMessageCleanButton = tvMessageCleanButton;
    this.tvNotDisturb = tvNotDisturb;
    this.tvSound = tvSound;
    this.tvSystemSettings = tvSystemSettings;
    this.tvVibration = tvVibration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so the layout is built detached and the addView branch cannot run.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Checks run top to bottom and stop at the first absent id, so only one missing view is
    // reported even when several are gone.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.sw_not_disturb;
      SwitchButton swNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (swNotDisturb == null) {
        break missingId;
      }

      id = R.id.sw_sound;
      SwitchButton swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.sw_vibration;
      SwitchButton swVibration = ViewBindings.findChildViewById(rootView, id);
      if (swVibration == null) {
        break missingId;
      }

      id = R.id.system_settings_container;
      LinearLayout systemSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingsContainer == null) {
        break missingId;
      }

      id = R.id.tv_message_clean;
      TextView tvMessageClean = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageClean == null) {
        break missingId;
      }

      id = R.id.tv_message_clean_button;
      ShapeTextView tvMessageCleanButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCleanButton == null) {
        break missingId;
      }

      id = R.id.tv_not_disturb;
      TextView tvNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_system_settings;
      TextView tvSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSettings == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups pass; the cast to LinearLayout comes last, so a
      // missing child is reported ahead of a wrong root class.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, line, line2, line3, line4,
          swNotDisturb, swSound, swVibration, systemSettingsContainer, tvMessageClean,
          tvMessageCleanButton, tvNotDisturb, tvSound, tvSystemSettings, tvVibration);
    }
    // When only the last lookup fails, id is R.id.tv_vibration and getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
