/*
 * Declares the data-binding holder for the activity_user_complaint layout: typed fields for its
 * ShapeEditText, two RecyclerViews, three title TextViews and a submit ShapeTextView, plus one
 * bindable variable, content, an ObservableField of String. setContent is abstract and left to a
 * subclass, while getContent returns whatever was last stored in mContent, or null before any set.
 * The static inflate and bind overloads all delegate to ViewDataBinding with this layout's ID,
 * using DataBindingUtil's default component when none is given.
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

public abstract class ActivityUserComplaintBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText editContent;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * Protected so the implementing subclass can store the variable in its setContent; it stays null
   * until then.
   */
  @Bindable
  protected ObservableField<String> mContent;

  /**
   * _localFieldCount tells the base class how many observable objects to track; the concrete
   * subclass supplies it.
   */
  protected ActivityUserComplaintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeEditText editContent, RecyclerView reasonList,
      RecyclerView recyclerViewImage, TextView tvContentTitle, TextView tvImageTitle,
      TextView tvReasonTitle, ShapeTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.reasonList = reasonList;
    this.recyclerViewImage = recyclerViewImage;
    this.tvContentTitle = tvContentTitle;
    this.tvImageTitle = tvImageTitle;
    this.tvReasonTitle = tvReasonTitle;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setContent(@Nullable ObservableField<String> content);

  @Nullable
  public ObservableField<String> getContent() {
    return mContent;
  }

  @NonNull
  public static ActivityUserComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one call; with attachToRoot true and a non-null root,
    // the tree is added to root.
    return ViewDataBinding.<ActivityUserComplaintBinding>inflateInternal(inflater, R.layout.activity_user_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserComplaintBinding>inflateInternal(inflater, R.layout.activity_user_complaint, null, false, component);
  }

  public static ActivityUserComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the concrete binding class; the cast assumes the view was inflated
    // from activity_user_complaint.
    return (ActivityUserComplaintBinding)bind(component, view, R.layout.activity_user_complaint);
  }
}
