/*
 * Binds the complaint screen layout to code: it holds the layout's edit box, image list, two text
 * labels and submit button, plus an observable string for the complaint text. Every static inflate
 * and bind method resolves to ViewDataBinding with R.layout.activity_complaint. The overloads
 * without a component argument pass DataBindingUtil's default component.
 * ActivityComplaintBindingImpl's setContent stores the field in mContent, which getContent
 * returns.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityComplaintBinding extends ViewDataBinding {

  @NonNull
  public final ShapeEditText editContent;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * The text source for the edit box and the length counter; it is null until setContent is
   * called, so getContent can return null.
   */
  @Bindable
  protected ObservableField<String> mContent;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding tracks;
   * ActivityComplaintBindingImpl passes 1, for the content field.
   */
  protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeEditText editContent, RecyclerView recyclerViewImage, TextView tvNote, TextView tvPic,
      ShapeTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.recyclerViewImage = recyclerViewImage;
    this.tvNote = tvNote;
    this.tvPic = tvPic;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setContent(@Nullable ObservableField<String> content);

  @Nullable
  public ObservableField<String> getContent() {
    return mContent;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot are passed on unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, inflation uses a null root and never attaches, as the four-argument
    // path shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, null, false, component);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View view) {
    // The view should be the root of an activity_complaint layout, since bind resolves the binding
    // against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must belong to
    // activity_complaint.
    return (ActivityComplaintBinding)bind(component, view, R.layout.activity_complaint);
  }
}
