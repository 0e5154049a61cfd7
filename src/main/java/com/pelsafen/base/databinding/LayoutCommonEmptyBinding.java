/*
 * Binds the layout_common_empty layout to typed fields: a LinearLayout root and the ImageView
 * list_no_data_imv. Both inflate overloads end in bind, which looks up the image and builds the
 * holder, so a view inflated elsewhere can also be passed straight to bind. The root field and
 * getRoot return the same LinearLayout.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

/**
 * common empty
 */
public final class LayoutCommonEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView listNoDataImv;

    @NonNull
    public final LinearLayout root;

    private LayoutCommonEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView listNoDataImv, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.listNoDataImv = listNoDataImv;
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here and attaching happens below, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.list_no_data_imv;
            ImageView listNoDataImv = ViewBindings.findChildViewById(rootView, id);
            if (listNoDataImv == null) {
                break missingId;
            }

            // The root itself is the view named root, so it is taken by a cast rather than a
            // search; a root of another type throws ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            return new LayoutCommonEmptyBinding((LinearLayout) rootView, listNoDataImv, root);
        }
        // id still holds the id whose lookup failed, so the message names that view by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
