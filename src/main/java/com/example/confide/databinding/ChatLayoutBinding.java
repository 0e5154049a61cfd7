/*
 * Connects the chat_layout layout to one typed field per required view, so callers reach every
 * view without their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks the views up one after another in a fixed order and constructs the binding
 * only when all 32 are present; otherwise it stops at the first absent ID and throws. The fields
 * are final and set once in the constructor, so a binding keeps pointing at the same view tree for
 * its whole life.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.im.input.ConsultantInfoLayout;
import com.example.confide.im.input.InputLayout;
import com.example.confide.im.widgets.MessageRecyclerView;
import com.example.confide.im.widgets.RippleBackground;
import com.example.confide.ui.widgets.StatusBarView;

import me.bakumon.library.view.BulletinView;

public final class ChatLayoutBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated tree. It is kept private and exposed only
   * through getRoot, which returns it with its concrete type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null by construction, since bind calls the constructor only
   * after each lookup has returned a view.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final BulletinView chatBulletinView;

  @NonNull
  public final ConsultantInfoLayout chatConsultantInfoLayout;

  @NonNull
  public final ImageView chatDetailsImage;

  @NonNull
  public final FrameLayout chatExtraContainer;

  @NonNull
  public final InputLayout chatInputLayout;

  @NonNull
  public final LinearLayout chatMessageLayout;

  @NonNull
  public final MessageRecyclerView chatMessageRecyclerView;

  @NonNull
  public final ConstraintLayout chatMessageTitleLayout;

  @NonNull
  public final TextView chatMultipleSelectCancel;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final LinearLayout chatTitleLayout;

  /**
   * Declared as plain View, so its lookup accepts whatever widget class the layout uses for
   * chat_top_line and only checks that the view is present.
   */
  @NonNull
  public final View chatTopLine;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final TextView forwardMergeButton;

  @NonNull
  public final TextView forwardOneByOneButton;

  @NonNull
  public final TextView jumpMessageContent;

  @NonNull
  public final LinearLayout jumpMessageLayout;

  @NonNull
  public final RippleBackground recordVoiceAnimator;

  @NonNull
  public final FrameLayout recordVoiceBottomLayout;

  @NonNull
  public final TextView recordVoiceReleaseCancel;

  @NonNull
  public final TextView recordVoiceReleaseSend;

  @NonNull
  public final ImageView recordVoiceStateImage;

  @NonNull
  public final LinearLayout recordVoiceTimeLayout;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final ImageView speakerMode;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvUserState;

  /**
   * Found among the root's descendants, so it is a different object from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout voiceRecordingView;

  /**
   * Private, so instances come only from bind, which is what guarantees each argument is non-null.
   * bind must pass the views in exactly this parameter order: many parameters share a type, such
   * as the several TextView and LinearLayout ones, so a swap would still compile but wire the
   * wrong view to a field.
   */
  private ChatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView chatBack, @NonNull BulletinView chatBulletinView,
      @NonNull ConsultantInfoLayout chatConsultantInfoLayout,
      @NonNull ImageView chatDetailsImage, @NonNull FrameLayout chatExtraContainer,
      @NonNull InputLayout chatInputLayout, @NonNull LinearLayout chatMessageLayout,
      @NonNull MessageRecyclerView chatMessageRecyclerView,
      @NonNull ConstraintLayout chatMessageTitleLayout,
      @NonNull TextView chatMultipleSelectCancel, @NonNull TextView chatTitle,
      @NonNull LinearLayout chatTitleLayout, @NonNull View chatTopLine,
      @NonNull TextView deleteButton, @NonNull LinearLayout forwardLayout,
      @NonNull TextView forwardMergeButton, @NonNull TextView forwardOneByOneButton,
      @NonNull TextView jumpMessageContent, @NonNull LinearLayout jumpMessageLayout,
      @NonNull RippleBackground recordVoiceAnimator,
      @NonNull FrameLayout recordVoiceBottomLayout,
      @NonNull TextView recordVoiceReleaseCancel, @NonNull TextView recordVoiceReleaseSend,
      @NonNull ImageView recordVoiceStateImage, @NonNull LinearLayout recordVoiceTimeLayout,
      @NonNull TextView recordingTime, @NonNull TextView recordingTips,
      @NonNull ImageView speakerMode, @NonNull StatusBarView statusBarView,
      @NonNull TextView tvUserState, @NonNull ConstraintLayout voiceRecordingView) {
    // Plain assignments with no checks. The views are held by reference, so changes made through a
    // field act on the same tree that getRoot returns.
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.chatBack = chatBack;
    this.chatBulletinView = chatBulletinView;
    this.chatConsultantInfoLayout = chatConsultantInfoLayout;
    this.chatDetailsImage = chatDetailsImage;
    this.chatExtraContainer = chatExtraContainer;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatMessageRecyclerView = chatMessageRecyclerView;
    this.chatMessageTitleLayout = chatMessageTitleLayout;
    this.chatMultipleSelectCancel = chatMultipleSelectCancel;
    this.chatTitle = chatTitle;
    this.chatTitleLayout = chatTitleLayout;
    this.chatTopLine = chatTopLine;
    this.deleteButton = deleteButton;
    this.forwardLayout = forwardLayout;
    this.forwardMergeButton = forwardMergeButton;
    this.forwardOneByOneButton = forwardOneByOneButton;
    this.jumpMessageContent = jumpMessageContent;
    this.jumpMessageLayout = jumpMessageLayout;
    this.recordVoiceAnimator = recordVoiceAnimator;
    this.recordVoiceBottomLayout = recordVoiceBottomLayout;
    this.recordVoiceReleaseCancel = recordVoiceReleaseCancel;
    this.recordVoiceReleaseSend = recordVoiceReleaseSend;
    this.recordVoiceStateImage = recordVoiceStateImage;
    this.recordVoiceTimeLayout = recordVoiceTimeLayout;
    this.recordingTime = recordingTime;
    this.recordingTips = recordingTips;
    this.speakerMode = speakerMode;
    this.statusBarView = statusBarView;
    this.tvUserState = tvUserState;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, typed as ConstraintLayout so callers can use its
    // layout-specific API without casting.
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, addView is
   * called on it directly.
   */
  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns the layout's own root rather than
    // parent. Passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing view, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // id carries the ID of the current lookup out of the labeled block. Every lookup overwrites it
    // first, so on a break it names exactly the view that was not found.
    int id;
    // Each failed check breaks out of this labeled block to the single error path after it; the
    // only normal exit is the return at the block's end.
    missingId: {
      // Lookups run top to bottom in this order, and the first missing view skips the rest. For
      // example, if both arrow_icon and chat_title are absent, only arrow_icon is reported.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.chat_back;
      ImageView chatBack = ViewBindings.findChildViewById(rootView, id);
      if (chatBack == null) {
        break missingId;
      }

      id = R.id.chat_bulletin_view;
      BulletinView chatBulletinView = ViewBindings.findChildViewById(rootView, id);
      if (chatBulletinView == null) {
        break missingId;
      }

      id = R.id.chat_consultant_Info_layout;
      ConsultantInfoLayout chatConsultantInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatConsultantInfoLayout == null) {
        break missingId;
      }

      id = R.id.chat_details_image;
      ImageView chatDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailsImage == null) {
        break missingId;
      }

      id = R.id.chat_extra_container;
      FrameLayout chatExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatExtraContainer == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      LinearLayout chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_recycler_view;
      // MessageRecyclerView and the other typed lookups need the layout's view for that ID to be
      // the declared class or a subclass. A view of another class passes the null check but fails
      // the typed assignment with a ClassCastException.
      MessageRecyclerView chatMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecyclerView == null) {
        break missingId;
      }

      id = R.id.chat_message_title_layout;
      ConstraintLayout chatMessageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTitleLayout == null) {
        break missingId;
      }

      id = R.id.chat_multiple_select_cancel;
      TextView chatMultipleSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatMultipleSelectCancel == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chat_title_layout;
      LinearLayout chatTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleLayout == null) {
        break missingId;
      }

      id = R.id.chat_top_line;
      View chatTopLine = ViewBindings.findChildViewById(rootView, id);
      if (chatTopLine == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.forward_merge_button;
      TextView forwardMergeButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardMergeButton == null) {
        break missingId;
      }

      id = R.id.forward_one_by_one_button;
      TextView forwardOneByOneButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardOneByOneButton == null) {
        break missingId;
      }

      id = R.id.jump_message_content;
      TextView jumpMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (jumpMessageContent == null) {
        break missingId;
      }

      id = R.id.jump_message_layout;
      LinearLayout jumpMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpMessageLayout == null) {
        break missingId;
      }

      id = R.id.record_voice_animator;
      RippleBackground recordVoiceAnimator = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceAnimator == null) {
        break missingId;
      }

      id = R.id.record_voice_bottom_layout;
      FrameLayout recordVoiceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceBottomLayout == null) {
        break missingId;
      }

      id = R.id.record_voice_release_cancel;
      TextView recordVoiceReleaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceReleaseCancel == null) {
        break missingId;
      }

      id = R.id.record_voice_release_send;
      TextView recordVoiceReleaseSend = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceReleaseSend == null) {
        break missingId;
      }

      id = R.id.record_voice_state_image;
      ImageView recordVoiceStateImage = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceStateImage == null) {
        break missingId;
      }

      id = R.id.record_voice_time_layout;
      LinearLayout recordVoiceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceTimeLayout == null) {
        break missingId;
      }

      id = R.id.recording_time;
      TextView recordingTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingTime == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.speaker_mode;
      ImageView speakerMode = ViewBindings.findChildViewById(rootView, id);
      if (speakerMode == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      // This is the last lookup; reaching the return below means no check broke out of the block.
      ConstraintLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. It runs only after every
      // lookup has succeeded, so a wrong root type surfaces only when no view is missing.
      return new ChatLayoutBinding((ConstraintLayout) rootView, arrowIcon, chatBack,
          chatBulletinView, chatConsultantInfoLayout, chatDetailsImage, chatExtraContainer,
          chatInputLayout, chatMessageLayout, chatMessageRecyclerView, chatMessageTitleLayout,
          chatMultipleSelectCancel, chatTitle, chatTitleLayout, chatTopLine, deleteButton,
          forwardLayout, forwardMergeButton, forwardOneByOneButton, jumpMessageContent,
          jumpMessageLayout, recordVoiceAnimator, recordVoiceBottomLayout, recordVoiceReleaseCancel,
          recordVoiceReleaseSend, recordVoiceStateImage, recordVoiceTimeLayout, recordingTime,
          recordingTips, speakerMode, statusBarView, tvUserState, voiceRecordingView);
    }
    // Reached only through a break. getResourceName turns the int ID into its package-qualified
    // name; for example, a missing tv_user_state yields "Missing required view with ID: " followed
    // by a name ending in id/tv_user_state.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and inflate need no throws clause; a layout that
    // lacks a required view fails at runtime, when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
