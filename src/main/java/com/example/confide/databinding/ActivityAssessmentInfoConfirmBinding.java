/*
 * Gathers the views of the assessment info confirm layout, which include a radio group and two
 * radio buttons, into one object with a field per view. inflate always inflates the layout
 * unattached and then calls bind. bind searches the root for seven ids in a fixed order and either
 * returns a fully populated binding or throws for the first id it cannot find. After construction
 * nothing here changes, so holders can keep the instance as long as the view tree lives.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityAssessmentInfoConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTipTv;

  @NonNull
  public final RadioButton rbFeman;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ShapeTextView tvContinue;

  @NonNull
  public final TextView tvSex;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ActivityAssessmentInfoConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoTipTv, @NonNull RadioButton rbFeman, @NonNull RadioButton rbMan,
      @NonNull RadioGroup rgGroup, @NonNull TextView tvAge, @NonNull ShapeTextView tvContinue,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.infoTipTv = infoTipTv;
    this.rbFeman = rbFeman;
    this.rbMan = rbMan;
    this.rgGroup = rgGroup;
    this.tvAge = tvAge;
    this.tvContinue = tvContinue;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens only through addView below, and only for a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_assessment_info_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentInfoConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven ids are checked from info_tip_tv to tv_sex. The search covers the views below
    // rootView, not rootView itself.
    missingId: {
      id = R.id.info_tip_tv;
      TextView infoTipTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTipTv == null) {
        break missingId;
      }

      id = R.id.rb_feman;
      // The declared RadioButton type is checked when the result is assigned, so a view of another
      // type under rb_feman throws ClassCastException instead of returning null.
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

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      ShapeTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root of activity_assessment_info_confirm must be a LinearLayout for this cast to pass.
      return new ActivityAssessmentInfoConfirmBinding((LinearLayout) rootView, infoTipTv, rbFeman,
          rbMan, rgGroup, tvAge, tvContinue, tvSex);
    }
    // id holds whichever lookup broke out of the block, such as R.id.tv_continue when that view
    // alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
