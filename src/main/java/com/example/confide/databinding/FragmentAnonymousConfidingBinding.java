/*
 * Binds the fragment_anonymous_confiding layout to twenty-two typed view fields under a
 * ConstraintLayout root. The inflate overloads produce the tree and call bind. bind resolves each
 * id in field order and returns a fully populated binding, or throws a NullPointerException naming
 * the first id that resolved to null. The fields include three ConstraintLayout Group helpers,
 * seven CircleImageViews, two ImageViews, four ShapeTextViews and plain TextViews. Each must be
 * declared in the layout with a matching class, or its assignment in bind throws
 * ClassCastException.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.example.confide.ui.widgets.StatusBarView;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.CircleImageView;

import me.bakumon.library.view.BulletinView;

public final class FragmentAnonymousConfidingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout only when building the
   * result, after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BulletinView bulletinView;

  /**
   * A ConstraintLayout Group is not drawn itself. Setting its visibility applies to every view it
   * references, so the three group fields let callers show or hide several views at once.
   */
  @NonNull
  public final Group groupCall;

  @NonNull
  public final Group groupCommon;

  @NonNull
  public final Group groupRecord;

  /**
   * Five separate avatar fields, each bound by its own id. bind requires all five to exist; a
   * layout missing any one of them fails the whole bind.
   */
  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final CircleImageView ivAvatar4;

  @NonNull
  public final CircleImageView ivAvatar5;

  @NonNull
  public final ImageView ivCallAnimation;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final CircleImageView ivUserOtherAvatar;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Typed ImageView despite its tv prefix. The view with id tv_confiding_img must be an ImageView.
   */
  @NonNull
  public final ImageView tvConfidingImg;

  /**
   * This field and tvConfidingStart, tvConfidingWait and tvHangUp are ShapeTextViews.
   * tvConfidingTime, tvDeclaration, tvUserName and tvUserOtherName are plain TextViews, so the two
   * kinds are not interchangeable in the layout.
   */
  @NonNull
  public final ShapeTextView tvConfidingRecord;

  @NonNull
  public final ShapeTextView tvConfidingStart;

  @NonNull
  public final TextView tvConfidingTime;

  @NonNull
  public final ShapeTextView tvConfidingWait;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final ShapeTextView tvHangUp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserOtherName;

  /**
   * Arguments are positional and bind passes them in the same order. Seven share the
   * CircleImageView type and three share Group, so swapping two of them still compiles but binds
   * the wrong views.
   */
  private FragmentAnonymousConfidingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BulletinView bulletinView, @NonNull Group groupCall, @NonNull Group groupCommon,
      @NonNull Group groupRecord, @NonNull CircleImageView ivAvatar1,
      @NonNull CircleImageView ivAvatar2, @NonNull CircleImageView ivAvatar3,
      @NonNull CircleImageView ivAvatar4, @NonNull CircleImageView ivAvatar5,
      @NonNull ImageView ivCallAnimation, @NonNull CircleImageView ivUserAvatar,
      @NonNull CircleImageView ivUserOtherAvatar, @NonNull StatusBarView statusBar,
      @NonNull ImageView tvConfidingImg, @NonNull ShapeTextView tvConfidingRecord,
      @NonNull ShapeTextView tvConfidingStart, @NonNull TextView tvConfidingTime,
      @NonNull ShapeTextView tvConfidingWait, @NonNull TextView tvDeclaration,
      @NonNull ShapeTextView tvHangUp, @NonNull TextView tvUserName,
      @NonNull TextView tvUserOtherName) {
    this.rootView = rootView;
    this.bulletinView = bulletinView;
    this.groupCall = groupCall;
    this.groupCommon = groupCommon;
    this.groupRecord = groupRecord;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatar5 = ivAvatar5;
    this.ivCallAnimation = ivCallAnimation;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserOtherAvatar = ivUserOtherAvatar;
    this.statusBar = statusBar;
    this.tvConfidingImg = tvConfidingImg;
    this.tvConfidingRecord = tvConfidingRecord;
    this.tvConfidingStart = tvConfidingStart;
    this.tvConfidingTime = tvConfidingTime;
    this.tvConfidingWait = tvConfidingWait;
    this.tvDeclaration = tvDeclaration;
    this.tvHangUp = tvHangUp;
    this.tvUserName = tvUserName;
    this.tvUserOtherName = tvUserOtherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonymousConfidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonymousConfidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added by hand on the
    // next line, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anonymous_confiding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonymousConfidingBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-two lookups sets id first, so a break leaves id at the failing entry.
    // Example: if only iv_avatar_3 is missing, the first six lookups succeed, the block breaks
    // with id = R.id.iv_avatar_3, and the sixteen later lookups never run.
    missingId: {
      id = R.id.bulletin_view;
      BulletinView bulletinView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinView == null) {
        break missingId;
      }

      // Groups have ids and are found exactly like ordinary views, so a Group left out of the
      // layout fails bind the same way a missing widget does.
      id = R.id.group_call;
      Group groupCall = ViewBindings.findChildViewById(rootView, id);
      if (groupCall == null) {
        break missingId;
      }

      id = R.id.group_common;
      Group groupCommon = ViewBindings.findChildViewById(rootView, id);
      if (groupCommon == null) {
        break missingId;
      }

      id = R.id.group_record;
      Group groupRecord = ViewBindings.findChildViewById(rootView, id);
      if (groupRecord == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      CircleImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_4;
      CircleImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_5;
      CircleImageView ivAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar5 == null) {
        break missingId;
      }

      id = R.id.iv_call_animation;
      ImageView ivCallAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAnimation == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_other_avatar;
      CircleImageView ivUserOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOtherAvatar == null) {
        break missingId;
      }

      // StatusBarView comes from the app's widgets package and is bound here like any other child;
      // bind requires it to be present.
      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_confiding_img;
      ImageView tvConfidingImg = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidingImg == null) {
        break missingId;
      }

      id = R.id.tv_confiding_record;
      ShapeTextView tvConfidingRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidingRecord == null) {
        break missingId;
      }

      id = R.id.tv_confiding_start;
      ShapeTextView tvConfidingStart = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidingStart == null) {
        break missingId;
      }

      id = R.id.tv_confiding_time;
      TextView tvConfidingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidingTime == null) {
        break missingId;
      }

      id = R.id.tv_confiding_wait;
      ShapeTextView tvConfidingWait = ViewBindings.findChildViewById(rootView, id);
      if (tvConfidingWait == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_hang_up;
      ShapeTextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHangUp == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_other_name;
      TextView tvUserOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOtherName == null) {
        break missingId;
      }

      // All twenty-two locals are non-null at this point. Any other outcome leaves the block
      // through a break.
      return new FragmentAnonymousConfidingBinding((ConstraintLayout) rootView, bulletinView,
          groupCall, groupCommon, groupRecord, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4,
          ivAvatar5, ivCallAnimation, ivUserAvatar, ivUserOtherAvatar, statusBar, tvConfidingImg,
          tvConfidingRecord, tvConfidingStart, tvConfidingTime, tvConfidingWait, tvDeclaration,
          tvHangUp, tvUserName, tvUserOtherName);
    }
    // getResourceName turns the stored numeric id into its readable resource name for the message,
    // so the error points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
