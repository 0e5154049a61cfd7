/*
 * Binds the dialog_video_gift layout: a ShapeConstraintLayout root holding a send button, send
 * row, title, close icon, a RecyclerView, coin texts, an arrow image and a count text. The inflate
 * overloads build the tree and delegate to bind. bind resolves nine child ids in a fixed order and
 * casts the root itself. The first id that resolves to null stops the lookups, and its resource
 * name is put into a NullPointerException message. On success, every public field holds a non-null
 * view from that single tree.
 */
package com.example.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.confide.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogVideoGiftBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root for both root arguments of the constructor, so
   * this field and the public rootView hold one object.
   */
  @NonNull
  private final ShapeConstraintLayout rootView_;

  @NonNull
  public final ShapeTextView giftGive;

  @NonNull
  public final ShapeLinearLayout giftSendLayout;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public handle on the root, the same instance getRoot returns. bind takes it from the root
   * itself and does not look it up by id.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinTitle;

  /**
   * Typed ImageView despite its tv prefix. The view with this id must be an ImageView or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvGiftArrow;

  @NonNull
  public final TextView tvGiftCount;

  private DialogVideoGiftBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView giftGive, @NonNull ShapeLinearLayout giftSendLayout,
      @NonNull TextView giftTitle, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull ShapeConstraintLayout rootView_, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinTitle, @NonNull ImageView tvGiftArrow,
      @NonNull TextView tvGiftCount) {
    // The parameter names are crossed with the field names here. Because bind supplies the same
    // root in both positions, each assignment stores the same view.
    this.rootView_ = rootView;
    this.giftGive = giftGive;
    this.giftSendLayout = giftSendLayout;
    this.giftTitle = giftTitle;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rootView = rootView_;
    this.tvCoin = tvCoin;
    this.tvCoinTitle = tvCoinTitle;
    this.tvGiftArrow = tvGiftArrow;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogVideoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params during inflation. Attaching, when requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. Example: if gift_title is absent, gift_give and
    // gift_send_layout are found, the block breaks with id = R.id.gift_title, and iv_close onward
    // is never searched.
    missingId: {
      id = R.id.gift_give;
      ShapeTextView giftGive = ViewBindings.findChildViewById(rootView, id);
      if (giftGive == null) {
        break missingId;
      }

      id = R.id.gift_send_layout;
      ShapeLinearLayout giftSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftSendLayout == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast between lookups. A root of another type throws ClassCastException here,
      // before tv_coin is checked, even if later views are also missing.
      ShapeConstraintLayout rootView_ = (ShapeConstraintLayout) rootView;

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_title;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_arrow;
      ImageView tvGiftArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftArrow == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      // rootView_ is passed twice, once for the private root and once for the public alias.
      return new DialogVideoGiftBinding(rootView_, giftGive, giftSendLayout, giftTitle, ivClose,
          recyclerView, rootView_, tvCoin, tvCoinTitle, tvGiftArrow, tvGiftCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
