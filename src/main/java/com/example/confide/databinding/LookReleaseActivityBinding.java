/*
 * Declares the typed view fields and the observable content holder for
 * R.layout.look_release_activity, and leaves setContent to a concrete subclass. Callers get an
 * instance through the inflate or bind factories. All of them resolve that layout through
 * ViewDataBinding, passing either an explicit component or DataBindingUtil's default one.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class LookReleaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText editextContent;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ShapeTextView tvRelease;

  @Bindable
  protected ObservableField<String> mContent;

  protected LookReleaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeEditText editextContent, RecyclerView recyclerViewImage, StatusBarView statusBar,
      TextView tvCancel, TextView tvLocation, ShapeTextView tvRelease) {
    // _localFieldCount is how many observable slots the subclass may register; the view arguments
    // come from the subclass's bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.editextContent = editextContent;
    this.recyclerViewImage = recyclerViewImage;
    this.statusBar = statusBar;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvRelease = tvRelease;
  }

  public abstract void setContent(@Nullable ObservableField<String> Content);

  @Nullable
  public ObservableField<String> getContent() {
    return mContent;
  }

  @NonNull
  public static LookReleaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; with attachToRoot true, the usual
    // LayoutInflater rule applies and the root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookReleaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LookReleaseActivityBinding>inflateInternal(inflater, R.layout.look_release_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LookReleaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookReleaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root has no parent and is attached
    // nowhere.
    return ViewDataBinding.<LookReleaseActivityBinding>inflateInternal(inflater, R.layout.look_release_activity, null, false, component);
  }

  public static LookReleaseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookReleaseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a look_release_activity hierarchy; the result is cast to
    // this class for the caller.
    return (LookReleaseActivityBinding)bind(component, view, R.layout.look_release_activity);
  }
}
