/*
 * Binds the complaint screen to an observable string in both directions. setContent registers the
 * field and marks it dirty, and executeBindings writes its text into editContent and a counter of
 * the form "N/200" into mboundView2. Text typed into editContent goes back through an inverse
 * listener that stores it in the same ObservableField. Dirty bits are guarded by locking on this:
 * 0x1 marks a content change, and 0x2 marks the full pass from invalidateAll that also installs
 * the text watcher.
 */
package com.example.confide.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.confide.R;

public class ActivityUserComplaintBindingImpl extends ActivityUserComplaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings uses these entries to put the views found by id into slots 3 to 8 of its
        // result array; slots 0 to 2 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reason_title, 3);
        sViewsWithIds.put(R.id.reason_list, 4);
        sViewsWithIds.put(R.id.tv_content_title, 5);
        sViewsWithIds.put(R.id.tv_image_title, 6);
        sViewsWithIds.put(R.id.recyclerView_image, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener editContentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher below is installed. The typed text is stored
        // in mContent, which also marks the binding dirty through onChangeContent and so refreshes
        // the counter; with no content field set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // copy the edited text back into content
            String editedText = TextViewBindingAdapter.getTextString(editContent);
            // Reading mContent once means the null check and the set both use the same object,
            // even if setContent swaps the field in between.
            ObservableField<String> Content = mContent;
            if (Content != null) {
                Content.set(editedText);
            }
        }
    };

    public ActivityUserComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering the indexes 0 to 8 that are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUserComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single local id 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (com.hjq.shape.view.ShapeEditText) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (com.hjq.shape.view.ShapeTextView) bindings[8]
        );
        this.editContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag attaches this binding to the root view once every view slot is assigned.
        setRootTag(root);
        // The first bind is scheduled here, so the views start out with the initial content text
        // and the watcher in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags with 0x2, not OR: executeBindings tests 0x3, so this one
            // bit both rewrites the text and counter and installs the text watcher.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it came from a content change (0x1) or a full
            // pass (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "content" variable
        if (1 == variableId) {
            // The unchecked cast means a value that is not an ObservableField fails with a
            // ClassCastException; any other variable id returns false and changes nothing.
            setContent((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable androidx.databinding.ObservableField<java.lang.String> Content) {
        // Moves the change listener under local id 0 from the previous field to this one; passing
        // null leaves nothing observed.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself that property id 1 changed, then asks for a rebind
        // to apply the 0x1 bit.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(androidx.databinding.ObservableField<java.lang.String> Content, int fieldId) {
        // 0 means the whole field changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> Content = mContent;
        java.lang.String codeInt200 = null;

        // Example: content "hello" gives "5/200"; a null field or a null value leaves the text
        // null and gives "0/200".
        if ((dirtyFlags & 0x3L) != 0) {

                if (Content != null) {
                    // read Content.get()
                    androidXDatabindingViewDataBindingSafeUnboxContentGet = Content.get();
                }

                // read (Content.get().length()) + ("/200")
                codeInt200 = (androidXDatabindingViewDataBindingSafeUnboxContentGet != null ? androidXDatabindingViewDataBindingSafeUnboxContentGet.length() : 0) + ("/200");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContent, androidXDatabindingViewDataBindingSafeUnboxContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, codeInt200);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The watcher is installed only on the 0x2 pass, so setContent alone, which sets 0x1,
            // never adds a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
