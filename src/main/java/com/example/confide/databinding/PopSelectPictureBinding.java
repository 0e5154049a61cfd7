/*
 * Wraps the pop_select_picture layout, whose ShapeLinearLayout root holds three text views.
 * inflate turns the layout resource into a view tree, adds it to a parent if asked, and passes the
 * root to bind. bind resolves each child by id in a fixed order and builds the binding only when
 * all three are found. Otherwise it throws, naming the first one that is missing.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopSelectPictureBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvClose;

  private PopSelectPictureBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvAlbum,
      @NonNull TextView tvCamera, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here. Attaching happens in the next step, so
    // the same path serves both attached and detached use.
    View root = inflater.inflate(R.layout.pop_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, a missing tv_camera is the one named even if tv_close is also absent.
    missingId: {
      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ShapeLinearLayout.
      return new PopSelectPictureBinding((ShapeLinearLayout) rootView, tvAlbum, tvCamera, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
