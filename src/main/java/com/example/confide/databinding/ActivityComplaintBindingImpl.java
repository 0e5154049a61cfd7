/*
 * Connects activity_complaint to an ObservableField<String> in both directions: the field's value
 * fills editContent and a counter label showing "length/200", and typing in editContent writes
 * back into the field through an inverse listener. Pending work is kept in mDirtyFlags, with bit
 * 0x1 for the content field and bit 0x2 for a full refresh. setContent, field-change callbacks and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the bits under the
 * lock, then applies them. The text watcher is attached only during a full refresh, which the
 * constructor requests.
 */
package com.example.confide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.confide.R;

public class ActivityComplaintBindingImpl extends ActivityComplaintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 have no entry here; they are
    // the root, editContent and the counter label, and the constructor clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pic, 3);
    sViewsWithIds.put(R.id.tv_note, 4);
    sViewsWithIds.put(R.id.recyclerView_image, 5);
    sViewsWithIds.put(R.id.tv_submit, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  // listeners
  private InverseBindingListener editContentandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of content.get()
      //         is content.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editContent);
      // localize variables for thread safety
      // content != null
      boolean contentJavaLangObjectNull = false;
      // content
      androidx.databinding.ObservableField<java.lang.String> content = mContent;

      contentJavaLangObjectNull = (content) != (null);
      if (contentJavaLangObjectNull) {


        content.set(((java.lang.String) (callbackArg_0)));
      }
    }
  };

  // General
  private long mDirtyFlags = -1L;

  public ActivityComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, covering slots 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityComplaintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot: the content ObservableField, registered under id 0 in setContent.
    super(bindingComponent, root, 1
        , (com.hjq.shape.view.ShapeEditText) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.hjq.shape.view.ShapeTextView) bindings[6]
        );
    this.editContent.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass with bit 0x2, so the text watcher gets installed and the
    // text is filled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which drops any pending 0x1 bit. This is harmless because
      // executeBindings tests 0x3, so 0x2 alone still refreshes the text.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 1 (content) is handled; any other id returns false and leaves the binding
    // unchanged.
    boolean variableSet = true;
    // 1: content
    if (1 == variableId) {
      setContent((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable androidx.databinding.ObservableField<java.lang.String> Content) {
    // Registers this binding as listener on the new field in slot 0 in place of the previous one,
    // so later set() calls reach onFieldChange.
    updateRegistration(0, Content);
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property id 1, content, changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(androidx.databinding.ObservableField<java.lang.String> Content, int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a change arriving during this pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    androidx.databinding.ObservableField<java.lang.String> content = mContent;
    java.lang.String contentGet = null;
    java.lang.String contentLengthCount = null;
    // For example, content "hello" gives contentGet "hello" and counter "5/200"; a null field or
    // null value gives null text and "0/200".
    if ((dirtyFlags & 0x3L) != 0) {

        // read content.get()
        contentGet = content != null ? content.get() : null;


        // read (content.get().length()) + ("/200")
        contentLengthCount = (contentGet != null ? contentGet.length() : 0) + ("/200");
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContent, contentGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentLengthCount);
    }
    // Runs only on a full refresh, so the inverse listener is attached once rather than on every
    // content change.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editContentandroidTextAttrChanged);
    }
  }
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): android.databinding.tool.DefaultBR.auto
    flag mapping end*/
}
