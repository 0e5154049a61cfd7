/*
 * Implements the content binding: editextContent shows the field's string, an unnamed TextView
 * shows a length/500 counter, and edits flow back into the field. Dirty bits drive the work:
 * setContent and field changes set 0x1, invalidateAll sets 0x2, and executeBindings snapshots and
 * clears them under the lock before acting. Watching the ObservableField through slot 0 means a
 * later set on it marks the binding dirty without a new setContent call.
 */
package com.example.confide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.confide.R;

public class ActivityStateReleaseBindingImpl extends ActivityStateReleaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view IDs to indexes in the bindings array filled by mapBindings; indexes 0 to 2 are
        // absent because those views are found by binding tags, which the constructor later
        // clears.
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_release, 5);
        sViewsWithIds.put(R.id.tv_label_title, 6);
        sViewsWithIds.put(R.id.label_flow_layout, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.recyclerView_image, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextView at index 2, which has no ID of its own; it receives the length counter.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener editextContentandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the text now in editextContent and stores it in content; when no content field has
        // been set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of content.get()
            //         is content.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editextContent);
            // content
            androidx.databinding.ObservableField<java.lang.String> content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                content.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityStateReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStateReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields (content in slot 0); the array indexes follow the
        // table above, with 1 for editextContent.
        super(bindingComponent, root, 1
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (com.example.confide.ui.widgets.flow.LabelFlowlayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.example.confide.ui.widgets.StatusBarView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            );
        this.editextContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so a later lookup of the root view can return it.
        setRootTag(root);
        // Schedules the first full pass, so the views show content and the watcher is installed
        // even if setContent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other bits; 0x2 still passes both the 0x3 and
                // 0x2 tests in executeBindings, so the next pass does everything.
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
        // Variable ID 1 is routed to setContent; any other ID leaves the binding unchanged and
        // returns false. A value that is not an ObservableField fails the cast.
        if (1 == variableId) {
            setContent((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable androidx.databinding.ObservableField<java.lang.String> Content) {
        // Moves the change listener of slot 0 from the previous field to this one; passing null
        // only removes it.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that variable 1 changed, before
        // the rebind is scheduled.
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
        // ObservableField.set reports its change with field ID 0, which sets flag 0x1; returning
        // true makes the base class schedule a rebind.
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
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentLength500 = null;
        androidx.databinding.ObservableField<java.lang.String> content = mContent;
        java.lang.String contentGet = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (content != null) {
                    // read content.get()
                    contentGet = content.get();
                }

                // length of the content (0 when there is none) against the 500 limit
                contentLength500 = (contentGet != null ? contentGet.length() : 0) + "/500";
        }
        // Worked example: content holding "hello" gives "5/500"; a null field or a null value
        // gives "0/500" and empties editextContent. The adapter's setText skips unchanged text, so
        // echoing the watcher's own write back does not loop.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editextContent, contentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentLength500);
        }
        // Only a full invalidation installs the watcher, so ordinary content changes do not
        // replace it.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editextContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editextContentandroidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2. Bit 0x1
     * tracks content, bit 0x2 a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
