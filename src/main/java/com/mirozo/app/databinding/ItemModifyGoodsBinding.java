/*
 * Holds typed references to the views of the item_modify_goods layout, whose root is a CardView,
 * so a goods row can be filled without repeated id lookups. Both inflate overloads create the
 * layout and pass its root to bind. bind can also be called on a root inflated elsewhere; it
 * resolves each required child by id and builds the holder. A missing child ends in a
 * NullPointerException naming that id, so any returned instance has all ten view fields set.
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

public final class ItemModifyGoodsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind also stores this same object in fightItem, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView delete;

  @NonNull
  public final CardView fightItem;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSchedules;

  @NonNull
  public final TextView goodsTime;

  @NonNull
  public final RoundTextView goodsType;

  @NonNull
  public final TextView modify;

  /**
   * Private, so instances come only from bind, which has already found and checked every argument.
   */
  private ItemModifyGoodsBinding(@NonNull CardView rootView, @NonNull TextView change,
      @NonNull TextView delete, @NonNull CardView fightItem, @NonNull ImageView goodsImg,
      @NonNull TextView goodsName, @NonNull TextView goodsPrice, @NonNull TextView goodsSchedules,
      @NonNull TextView goodsTime, @NonNull RoundTextView goodsType, @NonNull TextView modify) {
    this.rootView = rootView;
    this.change = change;
    this.delete = delete;
    this.fightItem = fightItem;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsSchedules = goodsSchedules;
    this.goodsTime = goodsTime;
    this.goodsType = goodsType;
    this.modify = modify;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root gets no layout parameters from a parent
    // until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below. The parent is
    // still passed so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.item_modify_goods, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view in lookup order. For example, if goods_price is absent, change, delete,
    // goods_img and goods_name pass, id still holds R.id.goods_price, and the exception names that
    // view.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root itself serves as fightItem, so it needs no lookup and no missing-id check. The
      // cast throws ClassCastException if the layout root is not a CardView.
      CardView fightItem = (CardView) rootView;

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

      id = R.id.goods_schedules;
      TextView goodsSchedules = ViewBindings.findChildViewById(rootView, id);
      if (goodsSchedules == null) {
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

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      return new ItemModifyGoodsBinding((CardView) rootView, change, delete, fightItem, goodsImg,
          goodsName, goodsPrice, goodsSchedules, goodsTime, goodsType, modify);
    }
    // Reached only through a break, and every break follows an assignment to id, so id is always
    // set here. getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
