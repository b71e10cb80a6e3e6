/*
 * Holds typed references to the views of the item_offline_goods layout, whose root is a CardView:
 * an image, name, price, time and a RoundTextView type label. The inflate overloads build the
 * layout and pass the root to bind. bind takes the root itself as fightItem and then checks the
 * five child ids in order. If any child is absent, it throws a NullPointerException naming that
 * id.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemOfflineGoodsBinding implements ViewBinding {
  /**
   * Root view; bind stores the same object in fightItem.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fightItem;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsTime;

  @NonNull
  public final RoundTextView goodsType;

  /**
   * Private, so instances only come from bind with every view already checked.
   */
  private ItemOfflineGoodsBinding(@NonNull CardView rootView, @NonNull CardView fightItem,
      @NonNull ImageView goodsImg, @NonNull TextView goodsName, @NonNull TextView goodsPrice,
      @NonNull TextView goodsTime, @NonNull RoundTextView goodsType) {
    this.rootView = rootView;
    this.fightItem = fightItem;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsTime = goodsTime;
    this.goodsType = goodsType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root once via addView. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_offline_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id starts unassigned. That is allowed because it is read only after a break, and every break
    // comes after an assignment.
    missingId: {
      // fightItem is the root, not a child, so it is taken before any id is set and needs no null
      // check. The cast throws ClassCastException if the root is not a CardView.
      CardView fightItem = (CardView) rootView;

      // From here each id is recorded before its lookup. For example, a missing goods_time after
      // goods_img, goods_name and goods_price succeed leaves id as R.id.goods_time for the error.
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

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_time;
      TextView goodsTime = ViewBindings.findChildViewById(rootView, id);
      if (goodsTime == null) {
        break missingId;
      }

      id = R.id.goods_type;
      RoundTextView goodsType = ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      return new ItemOfflineGoodsBinding((CardView) rootView, fightItem, goodsImg, goodsName,
          goodsPrice, goodsTime, goodsType);
    }
    // Converts the failing id into its package:type/entry name so the exception points to the
    // exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
