/*
 * Binds the item_gift_list layout, with direct fields for a gift's image, name and price, a
 * ShapeLinearLayout container and the root itself. inflate builds the tree and passes its root to
 * bind. bind finds the four child ids in order and fails with a NullPointerException naming the
 * first one that is absent. The root must be a ConstraintLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemGiftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ShapeLinearLayout giftListLayout;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  /**
   * Not a child lookup: bind sets it to the root view, so item and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout item;

  private ItemGiftListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftImage,
      @NonNull ShapeLinearLayout giftListLayout, @NonNull TextView giftName,
      @NonNull TextView giftPrice, @NonNull ConstraintLayout item) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftListLayout = giftListLayout;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view. A true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // A missing gift_image stops bind at once, before gift_name or gift_price are checked.
      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_list_layout;
      ShapeLinearLayout giftListLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftListLayout == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      // item is taken as the root itself rather than looked up, so no id check covers it and it
      // cannot be reported missing.
      ConstraintLayout item = (ConstraintLayout) rootView;

      return new ItemGiftListBinding((ConstraintLayout) rootView, giftImage, giftListLayout,
          giftName, giftPrice, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
