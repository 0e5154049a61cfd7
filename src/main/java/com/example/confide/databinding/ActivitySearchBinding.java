/*
 * Holds typed references to six views of the activity_search layout, a LinearLayout, an ImageView,
 * an EditText, two TextViews and a RecyclerView, all under a LinearLayout root. bind finds them in
 * field order and builds the binding only when each lookup succeeds; the first absent id aborts
 * with a NullPointerException naming its resource. Both inflate overloads funnel into bind, so
 * callers get the same checks whether they inflate or bind an existing view.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container inside the layout, distinct from rootView, which is the layout root itself.
   */
  @NonNull
  public final LinearLayout llSearchEntry;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final RecyclerView rvSearchResult;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearchEntry, @NonNull ImageView ivBack, @NonNull EditText etSearch, @NonNull TextView tvSearch, @NonNull TextView tvNoResult, @NonNull RecyclerView rvSearchResult) {
    this.rootView = rootView;
    this.llSearchEntry = llSearchEntry;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.tvNoResult = tvNoResult;
    this.rvSearchResult = rvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; when attaching, the root is added
    // to parent afterwards.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.ll_search_entry;
      // The lookup covers only the root's descendants, so the root itself never satisfies this id.
      LinearLayout llSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEntry == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      // The local type is checked when the result is assigned, so a non-RecyclerView under this id
      // throws ClassCastException.
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, llSearchEntry, ivBack, etSearch, tvSearch, tvNoResult, rvSearchResult);
    }
    // Example: if tv_no_result is missing, the first four lookups pass and the message names
    // tv_no_result's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
