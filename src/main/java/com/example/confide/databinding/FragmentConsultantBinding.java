/*
 * Binds the fragment_consultant layout: a ConstraintLayout root holding a Banner, a FrameLayout
 * container, a PageRefreshLayout, a RecyclerView and a StatusBarView. The inflate overloads
 * delegate to bind. bind resolves the five ids in order and builds the binding only if all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.example.confide.R;
import com.example.confide.ui.widgets.StatusBarView;
import com.youth.banner.Banner;

public final class FragmentConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Banner class imported from com.youth.banner. The layout must declare that class
   * under id bannerLayout.
   */
  @NonNull
  public final Banner bannerLayout;

  /**
   * A plain FrameLayout. The binding only exposes it; nothing here adds children to it.
   */
  @NonNull
  public final FrameLayout barrageContainer;

  /**
   * Typed as the PageRefreshLayout imported from com.drake.brv. Any other class under id
   * page_refresh fails the assignment in bind.
   */
  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarView statusBar;

  private FragmentConsultantBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerLayout, @NonNull FrameLayout barrageContainer,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerView,
      @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.barrageContainer = barrageContainer;
    this.pageRefresh = pageRefresh;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView is called separately, so inflate returns the new
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultantBinding bind(@NonNull View rootView) {
    int id;
    // Ids here mix camelCase (bannerLayout, barrageContainer, recyclerView) and snake_case
    // (page_refresh, status_bar). Each constant must match the layout's id name exactly, or the R
    // field will not exist.
    missingId: {
      id = R.id.bannerLayout;
      Banner bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.barrageContainer;
      FrameLayout barrageContainer = ViewBindings.findChildViewById(rootView, id);
      if (barrageContainer == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      // R.id.recyclerView is the same constant dialog_video_gift uses. The search only covers this
      // root's tree, so the shared id does not pick up a view from another layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A wrongly typed root therefore
      // throws ClassCastException only when every child is present.
      return new FragmentConsultantBinding((ConstraintLayout) rootView, bannerLayout,
          barrageContainer, pageRefresh, recyclerView, statusBar);
    }
    // id still holds the constant from the failed lookup. Example: if page_refresh is absent,
    // bannerLayout and barrageContainer are found, and the message names page_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
