/*
 * Binds the views of the message_adapter_content_image layout, whose root is a RelativeLayout
 * holding a RoundedImageView, a TextView and an ImageView. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up each required child by id, in a fixed order, and
 * builds the holder only when all three are found. Otherwise it throws, naming the first id that
 * was not found.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MessageAdapterContentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView contentImageIv;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final ImageView videoPlayBtn;

  private MessageAdapterContentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView contentImageIv, @NonNull TextView videoDurationTv,
      @NonNull ImageView videoPlayBtn) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.videoDurationTv = videoDurationTv;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the inflater build layout params for parent. If inflate
    // attached the view itself, it would return parent instead of the layout root, and bind would
    // search the wrong view. parent must be non-null when attachToParent is true, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.message_adapter_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentImageBinding bind(@NonNull View rootView) {
    // A missing view is reported by the id that was last looked up.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so these ids
      // must belong to views inside the root.
      id = R.id.content_image_iv;
      RoundedImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new MessageAdapterContentImageBinding((RelativeLayout) rootView, contentImageIv,
          videoDurationTv, videoPlayBtn);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
