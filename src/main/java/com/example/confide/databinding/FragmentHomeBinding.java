/*
 * Gives typed access to the views of the fragment_home layout, so callers skip repeated id
 * lookups. Both inflate overloads parse the layout and pass its root to bind. bind looks up each
 * of the twenty-two required children in declaration order and stops at the first absent one by
 * throwing, so a binding object exists only when all of them were found. The root is cast to
 * ConstraintLayout, kept privately and returned by getRoot. All references are final and set once,
 * so one binding stays tied to one view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.confide.R;
import com.example.confide.ui.widgets.StatusBarView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.pelsafen.widget.ExtendSlidingTabLayout;
import com.youth.banner.Banner;

import me.bakumon.library.view.BulletinView;

/**
 * Instances come only from bind, because the constructor is private; inflate reaches it through
 * bind as well.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Its ConstraintLayout type rests on the cast in bind, which throws ClassCastException if the
   * layout's root is some other view class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id, and none is
   * null once a binding exists, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final ImageView a01;

  @NonNull
  public final ImageView a02;

  @NonNull
  public final LinearLayout advisorDesc;

  @NonNull
  public final ImageView b01;

  @NonNull
  public final ImageView b02;

  @NonNull
  public final Banner bannerLayout;

  @NonNull
  public final BulletinView bulletinView;

  @NonNull
  public final ImageView c01;

  @NonNull
  public final CardView floatAdvisorCard;

  @NonNull
  public final LinearLayout homeEntry;

  @NonNull
  public final ImageView jinrua;

  @NonNull
  public final ImageView jinrua2;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ExtendSlidingTabLayout tabLayout;

  @NonNull
  public final ShapeableImageView tvAdvisorAvatar;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvAdvisorPrice;

  @NonNull
  public final TextView tvAdvisorSkill;

  @NonNull
  public final FrameLayout tvCeshi;

  @NonNull
  public final FrameLayout tvJiaoyou;

  @NonNull
  public final ShapeTextView tvReleaseContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores references and does no checking, so all validation happens in bind before this
   * runs.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView a01,
      @NonNull ImageView a02, @NonNull LinearLayout advisorDesc, @NonNull ImageView b01,
      @NonNull ImageView b02, @NonNull Banner bannerLayout, @NonNull BulletinView bulletinView,
      @NonNull ImageView c01, @NonNull CardView floatAdvisorCard, @NonNull LinearLayout homeEntry,
      @NonNull ImageView jinrua, @NonNull ImageView jinrua2, @NonNull StatusBarView statusBar,
      @NonNull ExtendSlidingTabLayout tabLayout, @NonNull ShapeableImageView tvAdvisorAvatar,
      @NonNull TextView tvAdvisorName, @NonNull TextView tvAdvisorPrice,
      @NonNull TextView tvAdvisorSkill, @NonNull FrameLayout tvCeshi,
      @NonNull FrameLayout tvJiaoyou, @NonNull ShapeTextView tvReleaseContent,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.a01 = a01;
    this.a02 = a02;
    this.advisorDesc = advisorDesc;
    this.b01 = b01;
    this.b02 = b02;
    this.bannerLayout = bannerLayout;
    this.bulletinView = bulletinView;
    this.c01 = c01;
    this.floatAdvisorCard = floatAdvisorCard;
    this.homeEntry = homeEntry;
    this.jinrua = jinrua;
    this.jinrua2 = jinrua2;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvAdvisorAvatar = tvAdvisorAvatar;
    this.tvAdvisorName = tvAdvisorName;
    this.tvAdvisorPrice = tvAdvisorPrice;
    this.tvAdvisorSkill = tvAdvisorSkill;
    this.tvCeshi = tvCeshi;
    this.tvJiaoyou = tvJiaoyou;
    this.tvReleaseContent = tvReleaseContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; this is the view a fragment would hand back as
    // its content.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the parent still supplies layout params for
    // the root while the attach itself is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each step writes its id into id before searching, so after a break the variable names
    // exactly the missing view; falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.a01;
      // findChildViewById searches the views beneath rootView, and the result takes the declared
      // type of the variable, so a view with this id but another class fails here with
      // ClassCastException instead of null.
      ImageView a01 = ViewBindings.findChildViewById(rootView, id);
      if (a01 == null) {
        break missingId;
      }

      id = R.id.a02;
      ImageView a02 = ViewBindings.findChildViewById(rootView, id);
      if (a02 == null) {
        break missingId;
      }

      id = R.id.advisor_desc;
      LinearLayout advisorDesc = ViewBindings.findChildViewById(rootView, id);
      if (advisorDesc == null) {
        break missingId;
      }

      id = R.id.b01;
      ImageView b01 = ViewBindings.findChildViewById(rootView, id);
      if (b01 == null) {
        break missingId;
      }

      id = R.id.b02;
      ImageView b02 = ViewBindings.findChildViewById(rootView, id);
      if (b02 == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      Banner bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bulletin_view;
      BulletinView bulletinView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinView == null) {
        break missingId;
      }

      id = R.id.c01;
      ImageView c01 = ViewBindings.findChildViewById(rootView, id);
      if (c01 == null) {
        break missingId;
      }

      id = R.id.float_advisor_card;
      CardView floatAdvisorCard = ViewBindings.findChildViewById(rootView, id);
      if (floatAdvisorCard == null) {
        break missingId;
      }

      id = R.id.home_entry;
      LinearLayout homeEntry = ViewBindings.findChildViewById(rootView, id);
      if (homeEntry == null) {
        break missingId;
      }

      id = R.id.jinrua;
      ImageView jinrua = ViewBindings.findChildViewById(rootView, id);
      if (jinrua == null) {
        break missingId;
      }

      id = R.id.jinrua2;
      ImageView jinrua2 = ViewBindings.findChildViewById(rootView, id);
      if (jinrua2 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ExtendSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_advisor_avatar;
      ShapeableImageView tvAdvisorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_advisor_name;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tv_advisor_price;
      TextView tvAdvisorPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorPrice == null) {
        break missingId;
      }

      id = R.id.tv_advisor_skill;
      TextView tvAdvisorSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorSkill == null) {
        break missingId;
      }

      id = R.id.tv_ceshi;
      FrameLayout tvCeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvCeshi == null) {
        break missingId;
      }

      id = R.id.tv_jiaoyou;
      FrameLayout tvJiaoyou = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaoyou == null) {
        break missingId;
      }

      id = R.id.tv_release_content;
      ShapeTextView tvReleaseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the children in the order the constructor declares them; the cast needs the
      // layout's root to be a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, a01, a02, advisorDesc, b01, b02,
          bannerLayout, bulletinView, c01, floatAdvisorCard, homeEntry, jinrua, jinrua2, statusBar,
          tabLayout, tvAdvisorAvatar, tvAdvisorName, tvAdvisorPrice, tvAdvisorSkill, tvCeshi,
          tvJiaoyou, tvReleaseContent, viewPager);
    }
    // Example: if tab_layout is absent, thirteen lookups pass, id holds R.id.tab_layout and the
    // later lookups never run, so this turns that number into a name like package:id/tab_layout
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException with the resource name appended, so
    // code that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
