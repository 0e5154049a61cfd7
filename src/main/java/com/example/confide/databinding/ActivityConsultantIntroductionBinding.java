/*
 * Declares the data-binding type for the personal-introduction layout. It exposes two typed views
 * and a bindable ObservableField<String> called content, whose setter a subclass must implement.
 * Each static inflate and bind overload passes the layout ID to ViewDataBinding. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the longer ones, so
 * every path ends in inflateInternal or ViewDataBinding.bind.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.confide.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * @see 个人简介设置页面
 * @see activity_consultant_introduction.xml
**/
public abstract class ActivityConsultantIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Holds whatever was last passed to setContent and is null until then. getContent returns it
   * without copying.
   */
  @Bindable
  protected ObservableField<String> mContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The
   * views must be passed in the order of the parameters.
   */
  protected ActivityConsultantIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeEditText etContent, ShapeTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvSave = tvSave;
  }

  /**
   * Implementations register the field for change callbacks and schedule a rebind, so callers
   * should use this method and not write mContent directly.
   */
  public abstract void setContent(@Nullable ObservableField<String> content);

  @Nullable
  public ObservableField<String> getContent() {
    return mContent;
  }

  @NonNull
  public static ActivityConsultantIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityConsultantIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it if attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<ActivityConsultantIntroductionBinding>inflateInternal(inflater, R.layout.activity_consultant_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultantIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityConsultantIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching leaves placing the returned view to the caller.
    return ViewDataBinding.<ActivityConsultantIntroductionBinding>inflateInternal(inflater, R.layout.activity_consultant_introduction, null, false, component);
  }

  @NonNull
  public static ActivityConsultantIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityConsultantIntroductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the library match the view with this binding type. The cast assumes the
    // view was inflated from that layout.
    return (ActivityConsultantIntroductionBinding)bind(component, view, R.layout.activity_consultant_introduction);
  }
}
