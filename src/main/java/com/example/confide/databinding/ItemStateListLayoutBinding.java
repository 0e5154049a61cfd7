/*
 * Binds the eleven named child views of the item_state_list_layout layout, whose root is a
 * LinearLayout, into public final fields so callers skip repeated lookups. The one-argument
 * inflate calls the three-argument inflate with no parent, which inflates the layout and then
 * calls bind. bind resolves the children in declaration order and either constructs the holder or
 * throws. Only bind calls the private constructor, and it does so only after every lookup returned
 * non-null, so a returned instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;

public final class ItemStateListLayoutBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot, typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout contentImageContainer;

  /**
   * The binding only stores this RecyclerView; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView tvViewedNum;

  @NonNull
  public final TextView tvCommonNum;

  private ItemStateListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvNewLabel, @NonNull TextView tvLabel, @NonNull TextView tvAddress, @NonNull TextView tvTimeAgo, @NonNull TextView tvContent, @NonNull FrameLayout contentImageContainer, @NonNull RecyclerView recyclerViewImage, @NonNull TextView tvViewedNum, @NonNull TextView tvCommonNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvNewLabel = tvNewLabel;
    this.tvLabel = tvLabel;
    this.tvAddress = tvAddress;
    this.tvTimeAgo = tvTimeAgo;
    this.tvContent = tvContent;
    this.contentImageContainer = contentImageContainer;
    this.recyclerViewImage = recyclerViewImage;
    this.tvViewedNum = tvViewedNum;
    this.tvCommonNum = tvCommonNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout width and height attributes are not turned into params until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately makes root the layout's
    // own root view, never the parent, which is what bind expects. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_state_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // A worked case: if tv_label is absent, the lookups for ivAvatar, tvUserName and tvNewLabel
    // succeed, id is R.id.tv_label at the break, and the exception names tv_label. No later child
    // is searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_time_ago;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.content_image_container;
      FrameLayout contentImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentImageContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView_image;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.tv_viewed_num;
      TextView tvViewedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedNum == null) {
        break missingId;
      }

      id = R.id.tv_common_num;
      TextView tvCommonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemStateListLayoutBinding((LinearLayout) rootView, ivAvatar, tvUserName, tvNewLabel, tvLabel, tvAddress, tvTimeAgo, tvContent, contentImageContainer, recyclerViewImage, tvViewedNum, tvCommonNum);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // failing id. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
