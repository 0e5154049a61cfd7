/*
 * Binds the eleven views of the assessment result layout, ten text views and one recycler view
 * under a scrolling root, so screen code can fill them through typed fields. inflate creates the
 * view tree unattached and passes it to bind. bind resolves every id in order and returns a
 * binding only when all are present, otherwise it throws for the first id not found. Each lookup
 * is confined to this layout's root, so ids that other layouts reuse, such as tv_order or tv_age,
 * resolve here to this tree's views only.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ActivityAssessmentResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView costtimeTv;

  @NonNull
  public final TextView jianyiTv;

  @NonNull
  public final TextView jieshaoTv;

  /**
   * Built from the id recycle_view, not the recyclerView id used by some other layouts.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView resultNameTv;

  @NonNull
  public final TextView stylenameTv;

  @NonNull
  public final TextView timeing;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView userNameTv;

  /**
   * Eleven child views plus the root; bind is the only caller and passes them after all lookups
   * succeed.
   */
  private ActivityAssessmentResultBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView costtimeTv, @NonNull TextView jianyiTv, @NonNull TextView jieshaoTv,
      @NonNull RecyclerView recycleView, @NonNull TextView resultNameTv,
      @NonNull TextView stylenameTv, @NonNull TextView timeing, @NonNull TextView tvAge,
      @NonNull TextView tvOrder, @NonNull TextView tvSex, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.costtimeTv = costtimeTv;
    this.jianyiTv = jianyiTv;
    this.jieshaoTv = jieshaoTv;
    this.recycleView = recycleView;
    this.resultNameTv = resultNameTv;
    this.stylenameTv = stylenameTv;
    this.timeing = timeing;
    this.tvAge = tvAge;
    this.tvOrder = tvOrder;
    this.tvSex = tvSex;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case so that the addView below is the only attach step,
    // and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assessment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the eleven lookups fixes which id is reported when several are missing: if both
    // jianyi_tv and timeing are absent, the error names jianyi_tv because it is checked first.
    missingId: {
      id = R.id.costtime_tv;
      TextView costtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (costtimeTv == null) {
        break missingId;
      }

      id = R.id.jianyi_tv;
      TextView jianyiTv = ViewBindings.findChildViewById(rootView, id);
      if (jianyiTv == null) {
        break missingId;
      }

      id = R.id.jieshao_tv;
      TextView jieshaoTv = ViewBindings.findChildViewById(rootView, id);
      if (jieshaoTv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.result_name_tv;
      TextView resultNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resultNameTv == null) {
        break missingId;
      }

      id = R.id.stylename_tv;
      TextView stylenameTv = ViewBindings.findChildViewById(rootView, id);
      if (stylenameTv == null) {
        break missingId;
      }

      // The field takes the same name as its id, timeing, because field names follow the ids.
      id = R.id.timeing;
      TextView timeing = ViewBindings.findChildViewById(rootView, id);
      if (timeing == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // A NestedScrollView root is required by this cast; another root type raises
      // ClassCastException.
      return new ActivityAssessmentResultBinding((NestedScrollView) rootView, costtimeTv, jianyiTv,
          jieshaoTv, recycleView, resultNameTv, stylenameTv, timeing, tvAge, tvOrder, tvSex,
          userNameTv);
    }
    // Turns the int id left by the break into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
