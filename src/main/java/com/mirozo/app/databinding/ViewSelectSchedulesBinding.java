/*
 * Binds the view_select_schedules layout to nine views under a LinearLayout root. These are the
 * close, add_goods and reduce_goods ImageViews, the goods name, number and price TextViews, a
 * num_layout container, a schedules RecyclerView and a sure TextView. Both inflate methods end in
 * bind, which looks up the nine IDs in declaration order. bind stops at the first absent ID with a
 * NullPointerException naming it, and otherwise builds an immutable holder. No text, counts or
 * adapters are set here; callers use the public fields for that and to attach listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;

public final class ViewSelectSchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addGoods and reduceGoods are plain ImageViews; nothing in this class changes goodsNum when
   * they are used.
   */
  @NonNull
  public final ImageView addGoods;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  /**
   * A LinearLayout looked up as a child of the root, so it is a separate view from rootView even
   * though both share that type.
   */
  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final ImageView reduceGoods;

  @NonNull
  public final RecyclerView schedulesRecycler;

  @NonNull
  public final TextView sure;

  /**
   * Private: the only caller is bind, after all nine views were found.
   */
  private ViewSelectSchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addGoods, @NonNull ImageView close, @NonNull TextView goodsName,
      @NonNull TextView goodsNum, @NonNull TextView goodsPrice, @NonNull LinearLayout numLayout,
      @NonNull ImageView reduceGoods, @NonNull RecyclerView schedulesRecycler,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.addGoods = addGoods;
    this.close = close;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.numLayout = numLayout;
    this.reduceGoods = reduceGoods;
    this.schedulesRecycler = schedulesRecycler;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here, because inflating with attach would return
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.view_select_schedules, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectSchedulesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be named in the error.
    int id;
    // Nine lookups lead to one successful exit. For example, if add_goods, close and goods_name
    // are present but goods_num is not, id is R.id.goods_num at the break and the message names
    // goods_num.
    missingId: {
      id = R.id.add_goods;
      ImageView addGoods = ViewBindings.findChildViewById(rootView, id);
      if (addGoods == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.num_layout;
      // The search covers the root's descendants only, so the root LinearLayout itself never
      // matches num_layout.
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.reduce_goods;
      ImageView reduceGoods = ViewBindings.findChildViewById(rootView, id);
      if (reduceGoods == null) {
        break missingId;
      }

      id = R.id.schedules_recycler;
      RecyclerView schedulesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (schedulesRecycler == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though every child was
      // found.
      return new ViewSelectSchedulesBinding((LinearLayout) rootView, addGoods, close, goodsName,
          goodsNum, goodsPrice, numLayout, reduceGoods, schedulesRecycler, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
