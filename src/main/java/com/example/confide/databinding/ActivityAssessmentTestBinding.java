/*
 * Collects the seven views of the assessment test layout, among them a recycler view, a progress
 * bar and previous and next buttons, into one object. Callers obtain it from inflate, which
 * inflates the layout and delegates to bind, or from bind on a tree they already have. bind finds
 * each required id below the root in a fixed order and fails fast on the first one missing. The
 * binding keeps only these final references and the root.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityAssessmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Named seekBar after the id seek_bar, but typed as ProgressBar, so only ProgressBar members are
   * reachable without a cast.
   */
  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TextView tvCurrentKey;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final ShapeTextView tvPrevious;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvTotalQuestion;

  /**
   * Private: only bind constructs, once every lookup has found its view.
   */
  private ActivityAssessmentTestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar seekBar,
      @NonNull TextView tvCurrentKey, @NonNull ShapeTextView tvNext,
      @NonNull ShapeTextView tvPrevious, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvTotalQuestion) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.tvCurrentKey = tvCurrentKey;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTotalQuestion = tvTotalQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assessment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups from recyclerView to tv_total_question; whichever returns null first decides
    // the id named in the exception.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The generic lookup is cast to ProgressBar when assigned, so a view of another type under
      // seek_bar throws ClassCastException, not the missing-view error.
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current_key;
      TextView tvCurrentKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentKey == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      ShapeTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_question;
      TextView tvTotalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityAssessmentTestBinding((LinearLayout) rootView, recyclerView, seekBar,
          tvCurrentKey, tvNext, tvPrevious, tvQuestionTitle, tvTotalQuestion);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
