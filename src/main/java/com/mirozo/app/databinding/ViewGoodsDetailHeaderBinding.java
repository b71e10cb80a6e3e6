/*
 * Binds the goods-detail header layout to typed references. Both inflate overloads build the view
 * tree from R.layout.view_goods_detail_header and pass it to bind, which looks up twelve required
 * children by ID and gives them, with the LinearLayout root, to the private constructor. If any
 * child is missing, bind throws instead of returning a partly filled object, so every public field
 * can be marked NonNull. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

/**
 * Each public field maps a layout ID to a camelCase name; for example, R.id.select_session_count
 * becomes selectSessionCount. Renaming an ID in the layout changes both the field and its lookup
 * in bind.
 */
public final class ViewGoodsDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addGoods;

  @NonNull
  public final TextView goodsDetail;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final RelativeLayout goodsTypeOne;

  @NonNull
  public final LinearLayout goodsTypeOther;

  @NonNull
  public final TextView moreComment;

  @NonNull
  public final ImageView reduceGoods;

  @NonNull
  public final TextView selectSession;

  @NonNull
  public final TextView selectSessionCount;

  @NonNull
  public final TextView soldNum;

  /**
   * Private so that only bind can create an instance, and bind calls it only after all twelve
   * lookups have returned non-null views.
   */
  private ViewGoodsDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView addGoods,
      @NonNull TextView goodsDetail, @NonNull TextView goodsName, @NonNull TextView goodsNum,
      @NonNull TextView goodsPrice, @NonNull RelativeLayout goodsTypeOne,
      @NonNull LinearLayout goodsTypeOther, @NonNull TextView moreComment,
      @NonNull ImageView reduceGoods, @NonNull TextView selectSession,
      @NonNull TextView selectSessionCount, @NonNull TextView soldNum) {
    this.rootView = rootView;
    this.addGoods = addGoods;
    this.goodsDetail = goodsDetail;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.goodsTypeOne = goodsTypeOne;
    this.goodsTypeOther = goodsTypeOther;
    this.moreComment = moreComment;
    this.reduceGoods = reduceGoods;
    this.selectSession = selectSession;
    this.selectSessionCount = selectSessionCount;
    this.soldNum = soldNum;
  }

  /**
   * Returns the same LinearLayout that bind received, not a parent or a copy, so this is the view
   * to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the returned
   * root is detached and the caller must attach it.
   */
  @NonNull
  public static ViewGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false so that inflate returns the layout's own root
    // rather than the parent; a given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_goods_detail_header, parent, false);
    // Attaching happens here instead. parent must not be null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.add_goods;
      ImageView addGoods = ViewBindings.findChildViewById(rootView, id);
      if (addGoods == null) {
        break missingId;
      }

      id = R.id.goods_detail;
      TextView goodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetail == null) {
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

      id = R.id.goods_type_one;
      RelativeLayout goodsTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeOne == null) {
        break missingId;
      }

      id = R.id.goods_type_other;
      LinearLayout goodsTypeOther = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeOther == null) {
        break missingId;
      }

      id = R.id.more_comment;
      TextView moreComment = ViewBindings.findChildViewById(rootView, id);
      if (moreComment == null) {
        break missingId;
      }

      id = R.id.reduce_goods;
      ImageView reduceGoods = ViewBindings.findChildViewById(rootView, id);
      if (reduceGoods == null) {
        break missingId;
      }

      id = R.id.select_session;
      TextView selectSession = ViewBindings.findChildViewById(rootView, id);
      if (selectSession == null) {
        break missingId;
      }

      id = R.id.select_session_count;
      TextView selectSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectSessionCount == null) {
        break missingId;
      }

      id = R.id.sold_num;
      TextView soldNum = ViewBindings.findChildViewById(rootView, id);
      if (soldNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in a
      // ClassCastException here, even though every lookup succeeded.
      return new ViewGoodsDetailHeaderBinding((LinearLayout) rootView, addGoods, goodsDetail,
          goodsName, goodsNum, goodsPrice, goodsTypeOne, goodsTypeOther, moreComment, reduceGoods,
          selectSession, selectSessionCount, soldNum);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if
    // goods_name is absent, id is R.id.goods_name and the message ends with a resource name of the
    // form package:id/goods_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
