/*
 * Declares the data-binding class for the bind phone layout: eleven typed view references on top
 * of ViewDataBinding, which keeps the root, the binding component and the count of local fields
 * passed to its constructor. The class is abstract, so instances come only from the static
 * factories. The inflate overloads call ViewDataBinding.inflateInternal with this layout's id, and
 * the bind overloads call the inherited bind with that same id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(); those with one are deprecated.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.confide.R;
import com.example.confide.ui.widgets.StatusBarView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CountdownView;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final CountdownView tvGetCode;

  @NonNull
  public final ShapeTextView tvLoginBtn;

  /**
   * Receives the views already resolved and passes the component, root and local field count on to
   * ViewDataBinding before storing each view.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText etCode, EditText etPhoneNum, View line, View line2,
      StatusBarView statusBar, TextView t1, TextView tvCode, TextView tvCountryCode,
      CountdownView tvGetCode, ShapeTextView tvLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etCode = etCode;
    this.etPhoneNum = etPhoneNum;
    this.line = line;
    this.line2 = line2;
    this.statusBar = statusBar;
    this.t1 = t1;
    this.tvCode = tvCode;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvLoginBtn = tvLoginBtn;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bind_phone with the given parent and attach flag
    // and returns the binding created for it, typed through the explicit type argument.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: the default component with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is never attached here.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is given this layout's id, and its result is cast, so the view must come
    // from the bind phone layout for the cast to succeed.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
