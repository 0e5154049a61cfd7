/*
 * Abstract data-binding base for the login layout, holding eighteen views as public final fields
 * set once by its constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_login layout ID, and
 * the framework builds the concrete subclass and fills the fields. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(); the ones taking it as an Object
 * are deprecated.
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

import com.example.confide.ui.widgets.StatusBarView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CountdownView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final CountdownView tvGetCode;

  @NonNull
  public final ShapeTextView tvLoginBtn;

  @NonNull
  public final TextView tvOtherLoginType;

  @NonNull
  public final View viewLeftDivider;

  @NonNull
  public final View viewRightDivider;

  /**
   * Protected, so only a subclass can build it; _localFieldCount goes to ViewDataBinding, and each
   * view is stored exactly as passed, so callers must keep this parameter order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText etCode, EditText etPhoneNum, ImageView ivAgree, ImageView ivQq,
      ImageView ivWechat, View line, View line2, StatusBarView statusBar, TextView t1,
      TextView tvAgreement, TextView tvCode, TextView tvCountryCode, CountdownView tvGetCode,
      ShapeTextView tvLoginBtn, TextView tvOtherLoginType, View viewLeftDivider,
      View viewRightDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etCode = etCode;
    this.etPhoneNum = etPhoneNum;
    this.ivAgree = ivAgree;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.line = line;
    this.line2 = line2;
    this.statusBar = statusBar;
    this.t1 = t1;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvLoginBtn = tvLoginBtn;
    this.tvOtherLoginType = tvOtherLoginType;
    this.viewLeftDivider = viewLeftDivider;
    this.viewRightDivider = viewRightDivider;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The framework inflates activity_login, creates the binding subclass for it and returns it
    // typed as this class.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.example.confide.R.layout.activity_login, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false, so the result is not added to any container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.example.confide.R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type for whatever layout ID
    // it is given.
    return (ActivityLoginBinding)bind(component, view, com.example.confide.R.layout.activity_login);
  }
}
