/*
 * Declares the data-binding holder for the look_friend_activity layout. It exposes the app bar,
 * the new-user list, the status bar view, the sliding tab layout, the greeting text and the view
 * pager as public final fields. It declares no bindable variables. All static inflate and bind
 * overloads delegate to ViewDataBinding with R.layout.look_friend_activity, which builds the
 * concrete binding registered for that layout.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.confide.R;
import com.example.confide.ui.widgets.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.ExtendSlidingTabLayout;

public abstract class LookFriendActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvNewUsers;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ExtendSlidingTabLayout tabLayout;

  @NonNull
  public final ShapeTextView tvGreeting;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observable listener
   * slots from it.
   */
  protected LookFriendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView rvNewUsers, StatusBarView statusBar,
      ExtendSlidingTabLayout tabLayout, ShapeTextView tvGreeting, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rvNewUsers = rvNewUsers;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvGreeting = tvGreeting;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LookFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads supply DataBindingUtil's default component, so binding adapters
    // registered there apply.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the screen layout with the given parent and attach flag and returns
    // its binding.
    return ViewDataBinding.<LookFriendActivityBinding>inflateInternal(inflater, R.layout.look_friend_activity, parent, attachToParent, component);
  }

  @NonNull
  public static LookFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but always unattached and without a parent, so the caller must
    // add the root view itself.
    return ViewDataBinding.<LookFriendActivityBinding>inflateInternal(inflater, R.layout.look_friend_activity, null, false, component);
  }

  @NonNull
  public static LookFriendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookFriendActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or fetches the binding for a view already inflated from look_friend_activity. The
    // cast relies on that layout id.
    return (LookFriendActivityBinding)bind(component, view, R.layout.look_friend_activity);
  }
}
