/*
 * Concrete binding for item_new_user, with no variables or expressions. The constructor uses
 * mapBindings to collect views into a two-slot array. It passes slot 1 on as ivAvatar, keeps slot
 * 0 as the root, and then marks itself dirty. Rebinding only clears the dirty flag, since nothing
 * is bound.
 */
package com.example.confide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.confide.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemNewUserBindingImpl extends ItemNewUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps iv_avatar to slot 1 of the array that mapBindings fills. Slot 0 holds the root,
        // hence the array size of 2 passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemNewUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNewUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root layout carried. setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty. hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
