/*
 * Gives typed access to the seven required children of the fragment_message layout, whose root is
 * a ConstraintLayout. Both inflate overloads parse the layout and hand the root to bind. bind
 * finds each child by id in a fixed order and throws on the first one missing, so every field of a
 * constructed binding is non-null. The private constructor only stores the references, and getRoot
 * returns the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.ui.widgets.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView ivMessageMore;

  @NonNull
  public final LinearLayout llSearchEntry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Does no checking; bind has confirmed all seven children before calling it.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView ivMessageMore, @NonNull LinearLayout llSearchEntry,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusBarView statusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.ivMessageMore = ivMessageMore;
    this.llSearchEntry = llSearchEntry;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, letting the parent supply layout params
    // while the attach is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is written before each lookup, so a break leaves it naming the missing view. Example: if
    // smartRefreshLayout is absent, four lookups pass and status_bar and tv_title are never
    // searched.
    missingId: {
      id = R.id.bg_img;
      // Searches beneath rootView; a view with this id but a different class throws
      // ClassCastException here rather than yielding null.
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.iv_message_more;
      ImageView ivMessageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageMore == null) {
        break missingId;
      }

      id = R.id.ll_search_entry;
      LinearLayout llSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEntry == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMessageBinding((ConstraintLayout) rootView, bgImg, ivMessageMore,
          llSearchEntry, recyclerView, smartRefreshLayout, statusBar, tvTitle);
    }
    // Turns the id left by the break into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
