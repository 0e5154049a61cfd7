/*
 * Binds the item_sign_day layout to typed fields for an icon, two labels and a plain View named
 * maskView, plus the root, which is also exposed a second time as itemView. bind checks four ids
 * in order, stops at the first absent one and throws with its resource name. The inflate overloads
 * always end in bind. itemView needs no lookup, so it can never be the id reported as missing.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemSignDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final ConstraintLayout itemView;

  /**
   * Typed as plain View, so any view type carrying mask_view in the layout satisfies bind.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView rewardLabel;

  private ItemSignDayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinIcon,
      @NonNull TextView dayLabel, @NonNull ConstraintLayout itemView, @NonNull View maskView,
      @NonNull TextView rewardLabel) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.dayLabel = dayLabel;
    this.itemView = itemView;
    this.maskView = maskView;
    this.rewardLabel = rewardLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params and attaching happens below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, so it is the same object as rootView; if
      // the root is not a ConstraintLayout, this cast throws ClassCastException before mask_view
      // is checked.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.reward_label;
      TextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      return new ItemSignDayBinding((ConstraintLayout) rootView, coinIcon, dayLabel, itemView,
          maskView, rewardLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
