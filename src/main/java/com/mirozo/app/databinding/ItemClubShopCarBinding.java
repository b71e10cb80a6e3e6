/*
 * Binds the item_club_shop_car layout: a LinearLayout root with two ImageViews, a LinearLayout
 * container and five TextViews, exposed as typed fields. Inflation goes through the three-argument
 * inflate to bind. bind resolves the eight children in a fixed order and stops at the first
 * missing one, reporting its resource name in a NullPointerException. All fields are final, so a
 * binding always points at the views found when it was built.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemClubShopCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addGoods;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSchedulesName;

  @NonNull
  public final TextView offlineBtn;

  @NonNull
  public final ImageView reduceGoods;

  /**
   * Private constructor: bind is the only path that creates instances, and it runs only after
   * every child has been found.
   */
  private ItemClubShopCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView addGoods,
      @NonNull LinearLayout countLayout, @NonNull TextView goodsName,
      @NonNull TextView goodsNum, @NonNull TextView goodsPrice,
      @NonNull TextView goodsSchedulesName, @NonNull TextView offlineBtn,
      @NonNull ImageView reduceGoods) {
    this.rootView = rootView;
    this.addGoods = addGoods;
    this.countLayout = countLayout;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.goodsSchedulesName = goodsSchedulesName;
    this.offlineBtn = offlineBtn;
    this.reduceGoods = reduceGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view. Since no parent is given, the root gets no container layout params
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root. When attachToParent is
    // true, the addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_club_shop_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubShopCarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add_goods;
      // Lookup order decides which id the error names. For example, if goods_price and
      // reduce_goods are both missing, the break happens at goods_price and reduce_goods is never
      // checked.
      ImageView addGoods = ViewBindings.findChildViewById(rootView, id);
      if (addGoods == null) {
        break missingId;
      }

      id = R.id.count_layout;
      // count_layout is bound as a LinearLayout, and its own children are not held by this
      // binding.
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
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

      id = R.id.goods_schedules_name;
      TextView goodsSchedulesName = ViewBindings.findChildViewById(rootView, id);
      if (goodsSchedulesName == null) {
        break missingId;
      }

      id = R.id.offline_btn;
      TextView offlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineBtn == null) {
        break missingId;
      }

      id = R.id.reduce_goods;
      ImageView reduceGoods = ViewBindings.findChildViewById(rootView, id);
      if (reduceGoods == null) {
        break missingId;
      }

      return new ItemClubShopCarBinding((LinearLayout) rootView, addGoods, countLayout, goodsName,
          goodsNum, goodsPrice, goodsSchedulesName, offlineBtn, reduceGoods);
    }
    // id here is the view that was not found. The message carries its full resource name, made of
    // package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
