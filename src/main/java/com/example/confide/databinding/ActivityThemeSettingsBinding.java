/*
 * Gives typed references to the three theme-choice TextViews of the activity_theme_settings
 * layout. inflate always routes through bind, which looks up tv_theme_dark, tv_theme_light and
 * tv_theme_system in that order and throws NullPointerException naming the first missing ID; only
 * when all three exist is the private constructor called, with the root cast to ConstraintLayout.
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

public final class ActivityThemeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvThemeDark;

  @NonNull
  public final TextView tvThemeLight;

  @NonNull
  public final TextView tvThemeSystem;

  private ActivityThemeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvThemeDark, @NonNull TextView tvThemeLight,
      @NonNull TextView tvThemeSystem) {
    this.rootView = rootView;
    this.tvThemeDark = tvThemeDark;
    this.tvThemeLight = tvThemeLight;
    this.tvThemeSystem = tvThemeSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand; parent supplies the layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return; id then holds the failed lookup, which
    // getResourceName turns into a readable name for the exception.
    missingId: {
      id = R.id.tv_theme_dark;
      TextView tvThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeDark == null) {
        break missingId;
      }

      id = R.id.tv_theme_light;
      TextView tvThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLight == null) {
        break missingId;
      }

      id = R.id.tv_theme_system;
      TextView tvThemeSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeSystem == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityThemeSettingsBinding((ConstraintLayout) rootView, tvThemeDark,
          tvThemeLight, tvThemeSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
