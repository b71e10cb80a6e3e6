/*
 * Holds typed references to the views of the item_goods_order layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and passes
 * its root to bind, or from bind directly on a view inflated elsewhere. bind searches the root's
 * descendants for eleven ids in a fixed order and constructs the binding only when all are found.
 * Otherwise it throws, naming the first id that is absent. Every field is final and set once in
 * the constructor, so a binding always points at the same views for its whole life.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundFrameLayout;
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemGoodsOrderBinding implements ViewBinding {
  /**
   * The layout's own root, exposed only through getRoot. It is typed as RoundFrameLayout because
   * bind casts the passed root to that type.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final TextView clubName;

  /**
   * A custom ShapeImageView. If the view under club_photo has another type, the assignment in bind
   * throws ClassCastException rather than returning null.
   */
  @NonNull
  public final ShapeImageView clubPhoto;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderType;

  /**
   * A nested list inside the item. Nothing here sets its adapter or layout manager, so the caller
   * must supply both before it can show rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tooMatch;

  private ItemGoodsOrderBinding(@NonNull RoundFrameLayout rootView, @NonNull TextView clubName,
      @NonNull ShapeImageView clubPhoto, @NonNull RelativeLayout errorLayout,
      @NonNull TextView goodsNum, @NonNull TextView goodsPrice, @NonNull TextView orderBtn,
      @NonNull TextView orderNum, @NonNull TextView orderNumber, @NonNull TextView orderType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tooMatch) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.clubPhoto = clubPhoto;
    this.errorLayout = errorLayout;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.orderBtn = orderBtn;
    this.orderNum = orderNum;
    this.orderNumber = orderNumber;
    this.orderType = orderType;
    this.recyclerView = recyclerView;
    this.tooMatch = tooMatch;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from any container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with false. The inflater can then build the parent's layout
    // params, and the call still returns the layout root that bind needs. With true, inflate would
    // return the parent instead. Attaching is done by hand below. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in declaration order, and id is assigned before each one, so the value at a
    // break always names the view that failed.
    missingId: {
      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_photo;
      ShapeImageView clubPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clubPhoto == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.goods_num;
      TextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.order_btn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.too_match;
      TextView tooMatch = ViewBindings.findChildViewById(rootView, id);
      if (tooMatch == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RoundFrameLayout throws
      // ClassCastException here, even when every child was found.
      return new ItemGoodsOrderBinding((RoundFrameLayout) rootView, clubName, clubPhoto,
          errorLayout, goodsNum, goodsPrice, orderBtn, orderNum, orderNumber, orderType,
          recyclerView, tooMatch);
    }
    // Example: if club_name and club_photo are found but error_layout is not, id still holds
    // R.id.error_layout. The message then ends with that entry's full resource name, in the
    // package:id/error_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
