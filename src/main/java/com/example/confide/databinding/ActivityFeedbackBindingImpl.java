/*
 * Two-way binds a string ObservableField to an editable text field and shows its length as "n/500"
 * in a second text view. setContent registers the field as observed slot 0 and marks dirty bit
 * 0x1, invalidateAll marks bit 0x2, and later changes to the field reach onChangeContent, which
 * marks 0x1 again. executeBindings takes and clears the flags under the lock, writes both texts
 * when either bit is set, and attaches the inverse text watcher only for bit 0x2. That watcher
 * copies typed text back into whichever field is current.
 */
package com.example.confide.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.confide.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view IDs to slots 3 to 9 of the bindings array; slots 0 to 2 are not listed here
     * and are read by the constructor as the root, the edit field and the counter text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_pic, 4);
        sViewsWithIds.put(R.id.recyclerView_image, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
        sViewsWithIds.put(R.id.ll_bottom_buttons, 7);
        sViewsWithIds.put(R.id.tv_feedback_list, 8);
        sViewsWithIds.put(R.id.tv_report_list, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one for each index 0 to 9 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 matches the single observed slot 0 that setContent registers; each cast
        // index must agree with sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.editContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first executeBindings both writes the text and attaches the
        // watcher.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes the 0x3 test
     * and so redoes every write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // variable id 1: content
        if (1 == variableId) {
            // The cast is unchecked; a value of another type throws ClassCastException here.
            setContent((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable androidx.databinding.ObservableField<java.lang.String> Content) {
        // Moves the observer in slot 0 from the old field to the new one, or drops it when Content
        // is null.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
    /**
     * Field id 0 marks bit 0x1 and returns true, which makes the base class schedule a rebind;
     * other ids change nothing.
     */
    private boolean onChangeContent(androidx.databinding.ObservableField<java.lang.String> Content, int fieldId) {
        // field id 0: any change of the observable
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
        // Reading and zeroing together means a change arriving mid-bind sets fresh bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> content = mContent;
        java.lang.String contentGet = null;
        int contentGetLength = 0;
        java.lang.String contentGetLength500 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (content != null) {
                    // read content.get()
                    contentGet = content.get();
                }


                // A null field or null value leaves the length at 0, giving "0/500"; a value of
                // "hello" gives "5/500".
                if (contentGet != null) {
                    // read content.get().length()
                    contentGetLength = contentGet.length();
                }
                // read (content.get().length()) + ("/500")
                contentGetLength500 = (contentGetLength) + ("/500");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContent, contentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentGetLength500);
        }
        // Only invalidateAll sets 0x2, so replacing the field through setContent keeps the watcher
        // already attached.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editContentandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener editContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the edit field and reads mContent at that moment, so after
        // setContent the text goes to the new field.
        @Override
        public void onChange() {
            // Inverse of content.get()
            //         is content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editContent);
            // localize variables for thread safety
            // content != null
            boolean contentJavaLangObjectNull = false;
            // content
            androidx.databinding.ObservableField<java.lang.String> content = mContent;
            // content != null
            contentJavaLangObjectNull = (content) != (null);
            // With no field set, the typed text stays only in the view.
            if (contentJavaLangObjectNull) {




                // Setting the field fires onChangeContent, which marks bit 0x1 and leads to
                // another executeBindings pass.
                content.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
