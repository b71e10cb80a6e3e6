/*
 * Binds the item_shop_car layout: a LinearLayout root with a ShapeImageView, an ImageView, four
 * TextViews and a nested RecyclerView. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and pass the root to bind. bind resolves all seven children by
 * id in a fixed order and builds the binding through the private constructor, or throws, naming
 * the first child it could not find. Each instance is tied to one inflated tree, and its fields
 * never change after construction.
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
import com.mirozo.app.widget.roundView.ShapeImageView;

public final class ItemShopCarBinding implements ViewBinding {
  /**
   * This is the same view returned by getRoot. Because it is typed as a LinearLayout, bind accepts
   * only layouts whose root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView clubImg;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final TextView goodsAllPrice;

  /**
   * Only the view reference is held. The binding does not set an adapter or layout manager, so the
   * caller has to configure the nested list before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView settleBtn;

  private ItemShopCarBinding(@NonNull LinearLayout rootView, @NonNull ShapeImageView clubImg,
      @NonNull TextView clubName, @NonNull TextView deleteAll, @NonNull TextView goodsAllPrice,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectImg,
      @NonNull TextView settleBtn) {
    this.rootView = rootView;
    this.clubImg = clubImg;
    this.clubName = clubName;
    this.deleteAll = deleteAll;
    this.goodsAllPrice = goodsAllPrice;
    this.recyclerView = recyclerView;
    this.selectImg = selectImg;
    this.settleBtn = settleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes are not applied when inflating through
    // this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so that the inflater returns the item root, which bind
    // requires. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_shop_car, parent, false);
    // The flag needs a non-null parent, or this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order runs club_img, club_name, delete_all, goods_all_price, recycler_view, select_img,
    // settle_btn. If goods_all_price and settle_btn are both absent, id stops at
    // R.id.goods_all_price and only that id is reported.
    missingId: {
      id = R.id.club_img;
      ShapeImageView clubImg = ViewBindings.findChildViewById(rootView, id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.delete_all;
      TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.goods_all_price;
      TextView goodsAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsAllPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result type is inferred from the variable. A view with this id that is not a
      // RecyclerView throws a ClassCastException here instead of breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.settle_btn;
      TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeeded. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      return new ItemShopCarBinding((LinearLayout) rootView, clubImg, clubName, deleteAll,
          goodsAllPrice, recyclerView, selectImg, settleBtn);
    }
    // Reached only through a break, so id holds the first missing child's id. It is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
