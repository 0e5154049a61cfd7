/*
 * Binds the common_layout tree: a LinearLayoutCompat root, a FrameLayout under the content id and
 * a nested top bar. bind resolves content first. It then finds the top_bar view and hands it to
 * CommonTopBarBinding.bind. So the result holds complete bindings for both levels or is not
 * created at all.
 */
package com.pelsafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsafen.base.R;

public final class CommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * A nested binding whose root is the view with the top_bar id inside this layout; its own child
   * views are reached through it.
   */
  @NonNull
  public final CommonTopBarBinding topBar;

  private CommonLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout content,
      @NonNull CommonTopBarBinding topBar) {
    this.rootView = rootView;
    this.content = content;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens only through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because its concrete type is checked by
      // CommonTopBarBinding.bind, which casts it to RelativeLayout.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // If the top bar lacks one of its own children, this inner bind throws first, so the message
      // can name an id such as left_icon instead of one from this layout.
      CommonTopBarBinding binding_topBar = CommonTopBarBinding.bind(topBar);

      return new CommonLayoutBinding((LinearLayoutCompat) rootView, content, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
