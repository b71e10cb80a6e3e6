/*
 * Binds the item_goods_right layout: a ConstraintLayout root with three ImageViews, six TextViews
 * and a LinearLayout, each held in a final field. inflate builds the layout and hands its root to
 * bind, or bind may be called on an already inflated view. bind resolves the ten ids one after
 * another and builds the binding only when all are present. A missing id ends the lookup at once
 * with an exception naming it, so the later ids are never checked. The binding holds references
 * only and sets no listeners or text, leaving all behaviour to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ItemGoodsRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addGoods and reduceGoods are plain ImageViews here. Any click handling on them must be
   * attached by the caller.
   */
  @NonNull
  public final ImageView addGoods;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView reduceGoods;

  @NonNull
  public final TextView selectSession;

  @NonNull
  public final TextView selectSessionCount;

  @NonNull
  public final TextView title;

  /**
   * The only container field besides the root. The views inside it are found by searching the
   * whole tree, not through this field.
   */
  @NonNull
  public final LinearLayout titleLayout;

  private ItemGoodsRightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addGoods,
      @NonNull ImageView goodsImg, @NonNull TextView goodsName, @NonNull TextView goodsNum,
      @NonNull TextView goodsPrice, @NonNull ImageView reduceGoods,
      @NonNull TextView selectSession, @NonNull TextView selectSessionCount,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.addGoods = addGoods;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.reduceGoods = reduceGoods;
    this.selectSession = selectSession;
    this.selectSessionCount = selectSessionCount;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root even when a parent is given. The
    // parent still supplies layout params. addView below needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsRightBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order matters only for error reporting. If both goods_img and title are missing, the
    // exception names goods_img, because it is checked first.
    missingId: {
      id = R.id.add_goods;
      ImageView addGoods = ViewBindings.findChildViewById(rootView, id);
      if (addGoods == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // lookups have already passed.
      return new ItemGoodsRightBinding((ConstraintLayout) rootView, addGoods, goodsImg, goodsName,
          goodsNum, goodsPrice, reduceGoods, selectSession, selectSessionCount, title, titleLayout);
    }
    // Example: with every view present except select_session_count, id holds
    // R.id.select_session_count here. The message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
