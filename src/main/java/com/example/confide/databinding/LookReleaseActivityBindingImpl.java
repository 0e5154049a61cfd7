/*
 * Keeps a text box and its character counter in step with an observable string in both directions.
 * setContent registers the ObservableField at local slot 0 and sets dirty flag 0x1; a change of
 * its value also sets 0x1 through onFieldChange, and invalidateAll sets 0x2. Each executeBindings
 * pass snapshots and clears the flags. It rewrites the text and the "n/200" counter when either
 * bit is set, and attaches the inverse text watcher only when 0x2 is set. Typing fires the
 * watcher, which writes the text back into the field and so marks the binding dirty again.
 */
package com.example.confide.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.confide.R;

public class LookReleaseActivityBindingImpl extends LookReleaseActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        // Slots 3–7 are views with ids; slots 1 and 2 are absent because the text box and counter
        // are located by their binding tags instead.
        viewIdIndexes.put(R.id.status_bar, 3);
        viewIdIndexes.put(R.id.tv_cancel, 4);
        viewIdIndexes.put(R.id.tv_release, 5);
        viewIdIndexes.put(R.id.tv_location, 6);
        viewIdIndexes.put(R.id.recyclerView_image, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentCountText;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentTextChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.get()
            //         is content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editextContent);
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

    public LookReleaseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root, 1 the text box, 2 the counter, and 3–7 come from viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexes));
    }
    private LookReleaseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 leaves room for the single observable registration made in
        // setContent.
        super(bindingComponent, root, 1
            , (com.hjq.shape.view.ShapeEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.example.confide.ui.widgets.StatusBarView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            );
        // The tags used to locate slots 0–2 are cleared once those views are captured.
        this.editextContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentCountText = (android.widget.TextView) bindings[2];
        this.contentCountText.setTag(null);
        setRootTag(root);
        // Sets only 0x2, so the first pass both fills the text and attaches the watcher; this
        // replaces the field initializer's all-ones value.
        invalidateAll();
    }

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
        // Id 1 is the content variable, the same id setContent notifies; any other id returns
        // false so the caller knows nothing was applied.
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
        // Moves the slot-0 listener from the old field to the new one so later set calls on the
        // new field reach onFieldChange; passing null just drops the registration.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then schedules a pass rather
        // than binding at once.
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
        // fieldId 0 is the whole-object change an ObservableField reports from set, so only that
        // marks content dirty; other ids are ignored and return false.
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
        // Snapshot and reset under the lock, so a change arriving mid-pass sets fresh flags and
        // gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // content != null
        boolean contentJavaLangObjectNull = false;
        // content.get()
        java.lang.String contentGet = null;
        // content
        androidx.databinding.ObservableField<java.lang.String> content = mContent;
        java.lang.String contentString2000;
        // content.get() != null
        boolean contentGetJavaLangObjectNull = false;
        // content.get().length()
        int contentGetLength = 0;
        // (content.get().length()) + ("/200")
        java.lang.String stringValueOfContentGetLengthStringValueOfContentBlock200 = null;
        // String.valueOf(content.get().length())
        java.lang.String contentString;

        // Runs on a full invalidate or a content change. Example: a field holding "hello" gives
        // length 5 and counter "5/200"; a null field or null value leaves the length at 0, giving
        // "0/200" and null text in the box.
        if ((dirtyFlags & 0x3L) != 0) {

                // read content
                contentGet = null;
            // read content != null
            contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {

                // read content.get()
                contentGet = content.get();
            }
            // read content.get() != null
            contentGetJavaLangObjectNull = (contentGet) != (null);
            if (contentGetJavaLangObjectNull) {

                // read content.get().length()
                contentGetLength = contentGet.length();
            }
                contentString = java.lang.String.valueOf(contentGetLength);
                contentString2000 = contentString + ("/200");

                stringValueOfContentGetLengthStringValueOfContentBlock200 = contentString2000;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editextContent, contentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentCountText, stringValueOfContentGetLengthStringValueOfContentBlock200);
        }
        // Only a full invalidate attaches the watcher, so it is installed once per invalidateAll
        // rather than on every rebind caused by typing.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editextContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentTextChangedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
