/*
 * Wraps one inflated item layout and gives typed access to its ConstraintLayout root and three
 * child views. Callers get an instance either from inflate, which inflates the layout and hands
 * the root to bind, or from bind on a view they already hold. bind looks up each child by id in a
 * fixed order and stops at the first one it cannot find. The fields are set once in the
 * constructor and read directly by callers.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemAssessmentQuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextView tvOptionName;

  /**
   * Private, so every instance comes from bind after all three lookups have returned non-null
   * views.
   */
  private ItemAssessmentQuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout layoutAnswer,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutAnswer = layoutAnswer;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take the parent's layout parameters, while
    // inflate still returns the item root that bind must receive.
    View root = inflater.inflate(R.layout.item_assessment_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentQuestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemAssessmentQuestBinding((ConstraintLayout) rootView, ivSelect, layoutAnswer,
          tvOptionName);
    }
    // If only tv_option_name is absent, the first two lookups pass and id holds
    // R.id.tv_option_name at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
