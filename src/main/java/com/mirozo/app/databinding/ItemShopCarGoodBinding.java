/*
 * Binds the item_shop_car_good layout: a LinearLayout root with two ImageViews, five TextViews and
 * a RoundTextView. Both inflate overloads produce the root view and pass it to bind. bind looks up
 * all eight children by id in a fixed order, then either calls the private constructor, which is
 * the only place the final fields are set, or throws, naming the first missing id. Callers reach
 * the views only through these fields and getRoot.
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
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemShopCarGoodBinding implements ViewBinding {
  /**
   * This holds the exact view that was inflated or bound. Its LinearLayout type requires the
   * layout root to be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSchedulesName;

  @NonNull
  public final RoundTextView goodsType;

  @NonNull
  public final TextView offlineBtn;

  @NonNull
  public final ImageView selectGoodImg;

  /**
   * This is private, so an instance always comes from bind and every field is guaranteed to have
   * been found in the same tree.
   */
  private ItemShopCarGoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImg,
      @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull TextView goodsPrice,
      @NonNull TextView goodsSchedulesName, @NonNull RoundTextView goodsType,
      @NonNull TextView offlineBtn, @NonNull ImageView selectGoodImg) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.goodsSchedulesName = goodsSchedulesName;
    this.goodsType = goodsType;
    this.offlineBtn = offlineBtn;
    this.selectGoodImg = selectGoodImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no layout params are built from the root's layout_ attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so that the returned View is the item root handed to bind. A
    // non-null parent contributes only layout params.
    View root = inflater.inflate(R.layout.item_shop_car_good, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarGoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The eight lookups run in field order. For example, a layout that has goods_img, goods_name
    // and goods_num but no goods_price breaks out with id equal to R.id.goods_price, and the last
    // four children are never searched.
    missingId: {
      id = R.id.goods_img;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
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

      id = R.id.goods_type;
      // The view's type is inferred from the variable. A view with this id that is not a
      // RoundTextView throws a ClassCastException rather than the missing-id error.
      RoundTextView goodsType = ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      id = R.id.offline_btn;
      TextView offlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineBtn == null) {
        break missingId;
      }

      id = R.id.select_good_img;
      ImageView selectGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodImg == null) {
        break missingId;
      }

      // Every child was found, so only a root that is not a LinearLayout can fail here, with a
      // ClassCastException.
      return new ItemShopCarGoodBinding((LinearLayout) rootView, goodsImg, goodsName, goodsNum,
          goodsPrice, goodsSchedulesName, goodsType, offlineBtn, selectGoodImg);
    }
    // The numeric id is converted to a name of the form package:id/goods_price for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
