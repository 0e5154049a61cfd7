/*
 * Declares the data-binding type for the feedback layout. It exposes eight typed views and a
 * bindable ObservableField<String> called content, whose setter a subclass must implement. Each
 * static inflate and bind overload hands the layout ID to ViewDataBinding. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to those that take one.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * @see 反馈举报页面
 * @see activity_feedback.xml
**/
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText editContent;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final ShapeTextView tvFeedbackList;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final ShapeTextView tvReportList;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the field last passed to setContent and is null before then. getContent returns it as it
   * is.
   */
  @Bindable
  protected ObservableField<String> mContent;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views must be
   * passed in the order of the parameters, because each one is stored in its own field without a
   * type check.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeEditText editContent, LinearLayout llBottomButtons, RecyclerView recyclerViewImage,
      ShapeTextView tvFeedbackList, TextView tvPic, ShapeTextView tvReportList,
      ShapeTextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.llBottomButtons = llBottomButtons;
    this.recyclerViewImage = recyclerViewImage;
    this.tvFeedbackList = tvFeedbackList;
    this.tvPic = tvPic;
    this.tvReportList = tvReportList;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are expected to register the field for change callbacks and schedule a rebind,
   * so callers should use this method and not write mContent directly.
   */
  public abstract void setContent(@Nullable ObservableField<String> content);

  @Nullable
  public ObservableField<String> getContent() {
    return mContent;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it if attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attaching turned off leaves placing the returned view to the caller.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the library match the view with this binding type. The cast assumes the
    // view was inflated from that layout.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
