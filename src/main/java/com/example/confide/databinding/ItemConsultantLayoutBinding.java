/*
 * Binds the consultant card layout, rooted at a ShapeConstraintLayout, to eight child views: a
 * RoundedImageView, plain text fields, ShapeTextView fields and one LinearLayout. inflate produces
 * the root and forwards it to bind. bind resolves each child by id in a fixed order and throws on
 * the first id it cannot find, so a returned binding always holds all eight views. Instances carry
 * no state beyond these final references.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemConsultantLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvContact;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvPeopleNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeTextView tvReviewRate;

  /**
   * Although named with a tv prefix, this field is a LinearLayout, so TextView methods do not
   * apply to it.
   */
  @NonNull
  public final LinearLayout tvSpecialtyLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, and reached only from bind once every lookup has returned a view.
   */
  private ItemConsultantLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ShapeTextView tvContact,
      @NonNull TextView tvContent, @NonNull ShapeTextView tvPeopleNum, @NonNull TextView tvPrice,
      @NonNull ShapeTextView tvReviewRate, @NonNull LinearLayout tvSpecialtyLabel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
    this.tvPeopleNum = tvPeopleNum;
    this.tvPrice = tvPrice;
    this.tvReviewRate = tvReviewRate;
    this.tvSpecialtyLabel = tvSpecialtyLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs the root's layout parameters here; false keeps inflate from
    // returning the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_consultant_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultantLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      ShapeTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      ShapeTextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_review_rate;
      ShapeTextView tvReviewRate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRate == null) {
        break missingId;
      }

      id = R.id.tv_specialty_label;
      // The lookup's type comes from the assignment, so the layout must declare tv_specialty_label
      // as a LinearLayout or a subclass of it.
      LinearLayout tvSpecialtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ShapeConstraintLayout.
      return new ItemConsultantLayoutBinding((ShapeConstraintLayout) rootView, ivAvatar, tvContact,
          tvContent, tvPeopleNum, tvPrice, tvReviewRate, tvSpecialtyLabel, tvUserName);
    }
    // If tv_price is the first absent view, the four earlier lookups pass, id holds R.id.tv_price,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
