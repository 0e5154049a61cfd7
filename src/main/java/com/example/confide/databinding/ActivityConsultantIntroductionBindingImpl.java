/*
 * Keeps the introduction text box and its character counter in step with an
 * ObservableField<String>, in both directions. setContent registers the field as local field 0 and
 * sets dirty bit 0x1. executeBindings then writes the field's text into etContent and a count such
 * as "12/200" into tvCount. Bit 0x2, set by invalidateAll, also installs a text watcher that
 * copies the user's edits back into the field. mDirtyFlags is always read and written while
 * holding this, so changes from other threads queue up for the next rebind.
 */
package com.example.confide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.confide.R;

public class ActivityConsultantIntroductionBindingImpl extends ActivityConsultantIntroductionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_save is listed here, in slot 3. Slots 1 and 2, etContent and tvCount, are filled
        // by mapBindings without being listed.
        sViewsWithIds.put(R.id.tv_save, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvCount;
    // Inverse Binding Event Handlers
    private InverseBindingListener etContentTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.get()
            //         is content.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            androidx.databinding.ObservableField<java.lang.String> content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = false;
            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                content.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityConsultantIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, etContent 1, tvCount 2, tvSave 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityConsultantIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the content ObservableField, tracked as id 0.
        super(bindingComponent, root, 1
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            );
        this.etContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[2];
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but executeBindings tests text writes against 0x3, so a full
                // invalidation refreshes both texts and also reinstalls the watcher.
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
        // 1 is the variable ID that setContent reports through notifyPropertyChanged; any other ID
        // returns false.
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
        // Moves listening from the previous field to the new one under local id 0, so later set
        // calls on the new field reach onFieldChange.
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
                // Local id 0 is the content field, registered in setContent.
                return onChangeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(androidx.databinding.ObservableField<java.lang.String> Content, int fieldId) {
        // Field id 0 marks a change to the whole value, which is what a set call on the field
        // reports. Any other id is ignored.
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
            // Copying and clearing the flags under the lock means changes that arrive while the
            // views are being updated set new bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> content = mContent;
        java.lang.String contentGet = null;
        java.lang.String javaLangStringContentInt0ContentInt0JavaLangStringLengthEmpty200 = null;

        // 0x3 covers both a content change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                    // read content.get()
                    contentGet = (content != null) ? content.get() : null;


                    // character count of content.get() + "/200"
                    javaLangStringContentInt0ContentInt0JavaLangStringLengthEmpty200 = ((contentGet != null) ? contentGet.length() : 0) + "/200";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, contentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, javaLangStringContentInt0ContentInt0JavaLangStringLengthEmpty200);
        }
        // Runs only on a full invalidation, which includes the one in the constructor. An ordinary
        // content change does not reinstall the watcher.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentTextChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
