/*
 * Exposes the views of the item_vip_pay_menu layout through typed fields, all under a FrameLayout
 * root. They are a RoundLinearLayout item container, current and original price texts, a tag, a
 * RoundTextView tip and a title. inflate builds the tree and hands it to bind. bind finds the six
 * children by id in a fixed order and either returns the holder or throws, naming the first absent
 * child. itemLayout is found by id rather than taken from the root.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemVipPayMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLinearLayout itemLayout;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView priceTag;

  @NonNull
  public final RoundTextView priceTip;

  @NonNull
  public final TextView priceTitle;

  private ItemVipPayMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLinearLayout itemLayout, @NonNull TextView nowPrice,
      @NonNull TextView originalPrice, @NonNull TextView priceTag, @NonNull RoundTextView priceTip,
      @NonNull TextView priceTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.nowPrice = nowPrice;
    this.originalPrice = originalPrice;
    this.priceTag = priceTag;
    this.priceTip = priceTip;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root instead of the parent; parent only
    // contributes layout parameters until the addView below, which needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_pay_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the child that was not
    // found, e.g. R.id.price_tag when the first three were present.
    missingId: {
      id = R.id.item_layout;
      RoundLinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.now_price;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_tag;
      TextView priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      id = R.id.price_tip;
      RoundTextView priceTip = ViewBindings.findChildViewById(rootView, id);
      if (priceTip == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six children are found; a different root type
      // throws ClassCastException here.
      return new ItemVipPayMenuBinding((FrameLayout) rootView, itemLayout, nowPrice, originalPrice,
          priceTag, priceTip, priceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
