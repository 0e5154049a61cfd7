/*
 * Declares the data-binding holder for the item_new_user layout, exposing the ivAvatar image view;
 * ItemNewUserBindingImpl extends it. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the item_new_user layout id. bind hands an existing view to
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both routes reach the deprecated forms that take a
 * component.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.confide.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemNewUserBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Protected, so only subclasses such as ItemNewUserBindingImpl construct it. The subclass passes
   * in the avatar view it found.
   */
  protected ItemNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static ItemNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewUserBinding>inflateInternal(inflater, R.layout.item_new_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewUserBinding>inflateInternal(inflater, R.layout.item_new_user, null, false, component);
  }

  public static ItemNewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type. Unlike the inflate overloads, this method is not
    // marked @NonNull.
    return (ItemNewUserBinding)bind(component, view, R.layout.item_new_user);
  }
}
