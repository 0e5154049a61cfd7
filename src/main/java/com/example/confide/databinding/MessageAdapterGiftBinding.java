/*
 * Binds the message_adapter_gift layout, a LinearLayout root holding an ImageView and a TextView.
 * The root is also exposed as container. inflate creates the layout and passes it to bind, which
 * requires iv_image and tv_count and throws naming the first one that is missing.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class MessageAdapterGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCount;

  private MessageAdapterGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivImage, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterGiftBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was last looked up.
    int id;
    missingId: {
      // container is the root itself, not a child lookup. findChildViewById only searches below
      // the root, so it could not find the root by id.
      LinearLayout container = (LinearLayout) rootView;

      // If iv_image is absent, tv_count is never looked up and the error names iv_image.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView and container refer to the same LinearLayout, so getRoot() and container return
      // one object.
      return new MessageAdapterGiftBinding((LinearLayout) rootView, container, ivImage, tvCount);
    }
    // id holds the failed lookup. For example, if iv_image was found but tv_count was not, id is
    // R.id.tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
