/*
 * Binds the view_goods_bottom layout to final fields. The LinearLayout root holds count and price
 * TextViews, clear and settle TextViews, a no-goods tip, nested LinearLayouts and a RecyclerView
 * for the shop car list. inflate creates the root and hands it to bind, which resolves eight
 * children. bind treats the root itself as layoutShopCarBottom. A binding exists only when every
 * listed child is present.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewGoodsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCount;

  @NonNull
  public final TextView allPrice;

  @NonNull
  public final TextView clearShopCar;

  @NonNull
  public final LinearLayout goodsBottom;

  @NonNull
  public final LinearLayout layoutShopCar;

  /**
   * Same object as rootView, so changing its visibility or layout params affects the whole
   * inflated view.
   */
  @NonNull
  public final LinearLayout layoutShopCarBottom;

  @NonNull
  public final TextView noGoodsTip;

  @NonNull
  public final TextView settleBtn;

  @NonNull
  public final RecyclerView shopCarRecyclerView;

  /**
   * Private, so every instance comes from bind with all ten references resolved.
   */
  private ViewGoodsBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView allCount,
      @NonNull TextView allPrice, @NonNull TextView clearShopCar,
      @NonNull LinearLayout goodsBottom, @NonNull LinearLayout layoutShopCar,
      @NonNull LinearLayout layoutShopCarBottom, @NonNull TextView noGoodsTip,
      @NonNull TextView settleBtn, @NonNull RecyclerView shopCarRecyclerView) {
    this.rootView = rootView;
    this.allCount = allCount;
    this.allPrice = allPrice;
    this.clearShopCar = clearShopCar;
    this.goodsBottom = goodsBottom;
    this.layoutShopCar = layoutShopCar;
    this.layoutShopCarBottom = layoutShopCarBottom;
    this.noGoodsTip = noGoodsTip;
    this.settleBtn = settleBtn;
    this.shopCarRecyclerView = shopCarRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that bind receives the layout root rather than the parent. A
    // given parent is still used for layout params, and the root is added afterwards only when
    // asked.
    View root = inflater.inflate(R.layout.view_goods_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves the failing id for the message
    // below.
    missingId: {
      id = R.id.all_count;
      TextView allCount = ViewBindings.findChildViewById(rootView, id);
      if (allCount == null) {
        break missingId;
      }

      id = R.id.all_price;
      TextView allPrice = ViewBindings.findChildViewById(rootView, id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.clear_shop_car;
      TextView clearShopCar = ViewBindings.findChildViewById(rootView, id);
      if (clearShopCar == null) {
        break missingId;
      }

      id = R.id.goods_bottom;
      LinearLayout goodsBottom = ViewBindings.findChildViewById(rootView, id);
      if (goodsBottom == null) {
        break missingId;
      }

      id = R.id.layout_shop_car;
      LinearLayout layoutShopCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCar == null) {
        break missingId;
      }

      // Cast from the root instead of looked up. id still holds layout_shop_car, but no break can
      // happen at this step.
      LinearLayout layoutShopCarBottom = (LinearLayout) rootView;

      id = R.id.no_goods_tip;
      TextView noGoodsTip = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsTip == null) {
        break missingId;
      }

      id = R.id.settle_btn;
      TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      id = R.id.shop_car_recycler_view;
      RecyclerView shopCarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shopCarRecyclerView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is passed twice: once as rootView
      // and once as layoutShopCarBottom.
      return new ViewGoodsBottomBinding((LinearLayout) rootView, allCount, allPrice, clearShopCar,
          goodsBottom, layoutShopCar, layoutShopCarBottom, noGoodsTip, settleBtn, shopCarRecyclerView);
    }
    // The resource name is resolved only on failure, for the NullPointerException message, for
    // example one ending in id/settle_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
