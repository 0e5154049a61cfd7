/*
 * Gives typed access to the camera screen layout: inflate builds chat_camera_activity_layout and
 * bind finds its one CameraView by id, under a LinearLayout root. If the CameraView is missing,
 * bind throws a NullPointerException naming the resource, and a root of any other type fails the
 * cast.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.im.camera.view.CameraView;

public final class ChatCameraActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  private ChatCameraActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCameraActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCameraActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies its layout params, then added only
    // when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_camera_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCameraActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // A missing camera view breaks past the return to the exception below, with id holding its
    // resource id.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      return new ChatCameraActivityLayoutBinding((LinearLayout) rootView, cameraView);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
