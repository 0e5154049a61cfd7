/*
 * Declares the data-binding holder for the activity_state_release layout: typed fields for its
 * ID-bearing views plus one bindable variable, content, an ObservableField of String. setContent
 * is abstract; ActivityStateReleaseBindingImpl implements it and turns the field's value into view
 * text. Every static inflate and bind overload funnels into ViewDataBinding, which picks the
 * concrete binding for the layout ID; overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.confide.R;
import com.example.confide.ui.widgets.StatusBarView;
import com.example.confide.ui.widgets.flow.LabelFlowlayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityStateReleaseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText editextContent;

  @NonNull
  public final LabelFlowlayout labelFlowLayout;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ShapeTextView tvRelease;

  /**
   * Holds the current content variable; it is null until setContent is called, and getContent
   * simply returns it. Protected so the implementing subclass can assign it.
   */
  @Bindable
  protected ObservableField<String> mContent;

  /**
   * _localFieldCount is how many observable objects the binding tracks; the implementation passes
   * 1, for content.
   */
  protected ActivityStateReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeEditText editextContent, LabelFlowlayout labelFlowLayout, RecyclerView recyclerViewImage,
      StatusBarView statusBar, TextView tvCancel, TextView tvLabelTitle, TextView tvLocation,
      ShapeTextView tvRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editextContent = editextContent;
    this.labelFlowLayout = labelFlowLayout;
    this.recyclerViewImage = recyclerViewImage;
    this.statusBar = statusBar;
    this.tvCancel = tvCancel;
    this.tvLabelTitle = tvLabelTitle;
    this.tvLocation = tvLocation;
    this.tvRelease = tvRelease;
  }

  public abstract void setContent(@Nullable ObservableField<String> content);

  @Nullable
  public ObservableField<String> getContent() {
    return mContent;
  }

  @NonNull
  public static ActivityStateReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that need no custom component can avoid
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; with attachToRoot true and a
    // non-null root, the inflated tree is added to root.
    return ViewDataBinding.<ActivityStateReleaseBinding>inflateInternal(inflater, R.layout.activity_state_release, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStateReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStateReleaseBinding>inflateInternal(inflater, R.layout.activity_state_release, null, false, component);
  }

  public static ActivityStateReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStateReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout ID tells the data-binding mapper which concrete
    // class to build for it.
    return (ActivityStateReleaseBinding)bind(component, view, R.layout.activity_state_release);
  }
}
