/*
 * Binds the 17 child views of the image_video_scan_item layout, under a RelativeLayout root, to
 * typed public fields. An inflate overload inflates the layout and hands the root to bind, bind
 * finds each id in a fixed order, and the private constructor runs only when all are found. The
 * photo widgets and the video playback widgets are all required, so every instance holds both
 * groups, and a layout lacking either one fails in bind with a NullPointerException naming the
 * first missing id.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.shinichi.library.view.photoview.PhotoView;

import com.example.confide.R;
import com.example.confide.im.imagevideoscan.video.VideoView;
import com.example.confide.im.widgets.ChatRingProgressBar;

public final class ImageVideoScanItemBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView contentImageIv;

  @NonNull
  public final ChatRingProgressBar fileProgressBar;

  @NonNull
  public final ImageView fileProgressIcon;

  @NonNull
  public final TextView fileProgressText;

  @NonNull
  public final ImageView pauseButtonCenter;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RelativeLayout photoViewLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout playControlLayout;

  @NonNull
  public final SeekBar playSeek;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView timeBegin;

  @NonNull
  public final TextView timeEnd;

  /**
   * The app's own VideoView from im.imagevideoscan.video, not android.widget.VideoView; the import
   * decides which class bind casts the found view to.
   */
  @NonNull
  public final VideoView videoPlayView;

  @NonNull
  public final FrameLayout videoViewLayout;

  @NonNull
  public final TextView viewOriginalBtn;

  /**
   * Reached only from bind after every lookup succeeded; several parameters share ImageView,
   * TextView or FrameLayout, so a mismatched argument order would compile and silently swap views.
   */
  private ImageVideoScanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView contentImageIv,
      @NonNull ChatRingProgressBar fileProgressBar, @NonNull ImageView fileProgressIcon,
      @NonNull TextView fileProgressText, @NonNull ImageView pauseButtonCenter,
      @NonNull PhotoView photoView, @NonNull RelativeLayout photoViewLayout,
      @NonNull ImageView playButton, @NonNull LinearLayout playControlLayout,
      @NonNull SeekBar playSeek, @NonNull FrameLayout progressContainer,
      @NonNull TextView timeBegin, @NonNull TextView timeEnd, @NonNull VideoView videoPlayView,
      @NonNull FrameLayout videoViewLayout, @NonNull TextView viewOriginalBtn) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentImageIv = contentImageIv;
    this.fileProgressBar = fileProgressBar;
    this.fileProgressIcon = fileProgressIcon;
    this.fileProgressText = fileProgressText;
    this.pauseButtonCenter = pauseButtonCenter;
    this.photoView = photoView;
    this.photoViewLayout = photoViewLayout;
    this.playButton = playButton;
    this.playControlLayout = playControlLayout;
    this.playSeek = playSeek;
    this.progressContainer = progressContainer;
    this.timeBegin = timeBegin;
    this.timeEnd = timeEnd;
    this.videoPlayView = videoPlayView;
    this.videoViewLayout = videoViewLayout;
    this.viewOriginalBtn = viewOriginalBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is left detached and its layout_ attributes get no layout params from a
   * container.
   */
  @NonNull
  public static ImageVideoScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it
   * unchecked; with false, parent only shapes the generated layout params.
   */
  @NonNull
  public static ImageVideoScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_video_scan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with the root already attached.
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a null result breaks out with id naming the
   * first missing view; the searches cover descendants of rootView through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ImageVideoScanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_image_iv;
      ImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      id = R.id.file_progress_bar;
      ChatRingProgressBar fileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressBar == null) {
        break missingId;
      }

      id = R.id.file_progress_icon;
      ImageView fileProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressIcon == null) {
        break missingId;
      }

      id = R.id.file_progress_text;
      TextView fileProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressText == null) {
        break missingId;
      }

      id = R.id.pause_button_center;
      ImageView pauseButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (pauseButtonCenter == null) {
        break missingId;
      }

      // photo_view and photo_view_layout are separate ids and both must resolve. The generic
      // lookup casts at this assignment, so a view of another type under photo_view throws
      // ClassCastException rather than taking the missing-id path.
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.photo_view_layout;
      RelativeLayout photoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoViewLayout == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_control_layout;
      LinearLayout playControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playControlLayout == null) {
        break missingId;
      }

      id = R.id.play_seek;
      SeekBar playSeek = ViewBindings.findChildViewById(rootView, id);
      if (playSeek == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.time_begin;
      TextView timeBegin = ViewBindings.findChildViewById(rootView, id);
      if (timeBegin == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      VideoView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      FrameLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // Last check: if view_original_btn alone is missing, all 16 earlier lookups still run before
      // the failure is reported.
      id = R.id.view_original_btn;
      TextView viewOriginalBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all 17 lookups, so a wrongly typed root gives
      // ClassCastException, not the missing-view message.
      return new ImageVideoScanItemBinding((RelativeLayout) rootView, closeButton, contentImageIv,
          fileProgressBar, fileProgressIcon, fileProgressText, pauseButtonCenter, photoView,
          photoViewLayout, playButton, playControlLayout, playSeek, progressContainer, timeBegin,
          timeEnd, videoPlayView, videoViewLayout, viewOriginalBtn);
    }
    // Reached only by a break. For example, without time_end the block stops at that lookup and
    // the message ends in :id/time_end, the entry part of getResourceName's package:type/entry
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
