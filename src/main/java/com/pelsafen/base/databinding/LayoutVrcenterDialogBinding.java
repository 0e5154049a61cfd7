/*
 * Binds layout_vrcenter_dialog: a LinearLayout root holding a title AppCompatTextView, a
 * FrameLayout container, two divider views, a LinearLayout ll_buttons, and cancel and confirm
 * AppCompatTextViews. The inflate overloads inflate the layout and pass it to bind. bind resolves
 * all seven children in one fixed order and only then builds the holder. A missing child stops the
 * lookups at that point and raises an exception naming it, so callers get either a fully populated
 * binding or none.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class LayoutVrcenterDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast; vDivider is
     * the same.
     */
    @NonNull
    public final View bDivider;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View vDivider;

    private LayoutVrcenterDialogBinding(@NonNull LinearLayout rootView, @NonNull View bDivider,
            @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
            @NonNull FrameLayout container, @NonNull LinearLayout llButtons,
            @NonNull AppCompatTextView title, @NonNull View vDivider) {
        this.rootView = rootView;
        this.bDivider = bDivider;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.container = container;
        this.llButtons = llButtons;
        this.title = title;
        this.vDivider = vDivider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVrcenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVrcenterDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout parameters apply without adding the view.
        // attachToParent true then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_vrcenter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVrcenterDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // Lookups run in this order: b_divider, btn_cancel, btn_confirm, container,
            // ll_buttons, title, v_divider. Each first assigns id, so on a null result the break
            // leaves id pointing at the first missing view. For example, if both container and
            // title are absent, the message names container.
            id = R.id.b_divider;
            View bDivider = ViewBindings.findChildViewById(rootView, id);
            if (bDivider == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ll_buttons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LayoutVrcenterDialogBinding((LinearLayout) rootView, bDivider, btnCancel,
                    btnConfirm, container, llButtons, title, vDivider);
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
