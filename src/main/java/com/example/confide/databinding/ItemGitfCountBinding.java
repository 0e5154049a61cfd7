/*
 * Binds the item_gitf_count layout, whose only required child is the giftCount TextView. inflate
 * builds the view tree and passes its root to bind. bind finds gift_count, casts the root to
 * ConstraintLayout and returns the holder, or throws NullPointerException naming gift_count if it
 * is absent.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemGitfCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  private ItemGitfCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftCount) {
    this.rootView = rootView;
    this.giftCount = giftCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGitfCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGitfCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is always the layout root that bind
    // expects. addView is called separately, and only when asked.
    View root = inflater.inflate(R.layout.item_gitf_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGitfCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a wrong root class shows up here
      // as ClassCastException.
      return new ItemGitfCountBinding((ConstraintLayout) rootView, giftCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
