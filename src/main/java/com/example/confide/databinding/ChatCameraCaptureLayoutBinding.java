/*
 * Gives typed access to the camera capture controls layout: inflate builds
 * chat_camera_capture_layout and bind looks up six child views by id, in a fixed order, under a
 * RelativeLayout root. Among them are the CaptureButton, a FrameLayout confirm control and a text
 * tips view. The lookup stops at the first missing view and throws a NullPointerException naming
 * its resource.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.im.camera.view.CaptureButton;

public final class ChatCameraCaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final CaptureButton captureBtn;

  @NonNull
  public final FrameLayout confirmBtn;

  @NonNull
  public final ImageView selectImageBtn;

  @NonNull
  public final TextView textTips;

  /**
   * Private, so bind is the only way to get an instance, and it builds one only after all six
   * lookups have succeeded.
   */
  private ChatCameraCaptureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView cancelBtn,
      @NonNull CaptureButton captureBtn, @NonNull FrameLayout confirmBtn,
      @NonNull ImageView selectImageBtn, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.captureBtn = captureBtn;
    this.confirmBtn = confirmBtn;
    this.selectImageBtn = selectImageBtn;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCameraCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCameraCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies its layout params, then added only
    // when attachToParent is true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.chat_camera_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCameraCaptureLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, with id holding the
    // first view not found; later views are not checked.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.capture_btn;
      CaptureButton captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      FrameLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.select_image_btn;
      ImageView selectImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectImageBtn == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new ChatCameraCaptureLayoutBinding((RelativeLayout) rootView, backBtn, cancelBtn,
          captureBtn, confirmBtn, selectImageBtn, textTips);
    }
    // getResourceName turns the failing id into its package:type/entry name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
