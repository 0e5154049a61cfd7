/*
 * Binds the views of the chat_input_camera_view layout to typed fields. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each required child by ID and either
 * builds the binding or throws, naming the first ID it could not find. A built binding holds
 * non-null references to a FrameLayout root and five children, so callers can use them without
 * further checks.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.im.camera.view.CaptureLayout;
import com.example.confide.im.camera.view.FocusView;
import com.example.confide.im.imagevideoscan.video.VideoView;

public final class ChatInputCameraViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final VideoView videoPreview;

  private ChatInputCameraViewBinding(@NonNull FrameLayout rootView,
      @NonNull CaptureLayout captureLayout, @NonNull FocusView focusView,
      @NonNull ImageView imagePhoto, @NonNull ImageView imageSwitch,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.focusView = focusView;
    this.imagePhoto = imagePhoto;
    this.imageSwitch = imageSwitch;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done separately below, so this call returns the layout's own
    // root view.
    View root = inflater.inflate(R.layout.chat_input_camera_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputCameraViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and the block is left, it still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only once all five lookups have succeeded. The cast requires the layout's root to
      // be a FrameLayout, or a ClassCastException is thrown here.
      return new ChatInputCameraViewBinding((FrameLayout) rootView, captureLayout, focusView,
          imagePhoto, imageSwitch, videoPreview);
    }
    // Example: if no child has R.id.focus_view, id still holds that value and the message reads
    // "Missing required view with ID: " followed by the package-qualified name ending in
    // id/focus_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
