/*
 * Holds typed references to the views of the item_order_good layout, whose root is a LinearLayout:
 * an image, name, count, price, schedules name and a RoundTextView type label. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up the six children in a
 * fixed order and builds the holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemOrderGoodBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as LinearLayout because bind casts the view it receives.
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

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ItemOrderGoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImg,
      @NonNull TextView goodsName, @NonNull TextView goodsNum, @NonNull TextView goodsPrice,
      @NonNull TextView goodsSchedulesName, @NonNull RoundTextView goodsType) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.goodsSchedulesName = goodsSchedulesName;
    this.goodsType = goodsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false and attaches manually below. The parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.item_order_good, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is goods_img, goods_name, goods_num, goods_price, goods_schedules_name,
    // goods_type. For example, if goods_num and goods_type are both missing, the break happens at
    // goods_num, and only that id is reported.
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
      RoundTextView goodsType = ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root and throws ClassCastException for any other
      // type.
      return new ItemOrderGoodBinding((LinearLayout) rootView, goodsImg, goodsName, goodsNum,
          goodsPrice, goodsSchedulesName, goodsType);
    }
    // Reached only via break, so id holds the failing lookup's id, resolved here to a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
