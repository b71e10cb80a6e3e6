/*
 * Exposes the seven child views of the item_ar_vip_menu layout as typed fields under a
 * RelativeLayout root. A caller gets an instance from inflate or bind and then reads its final
 * fields. bind looks up every child in a fixed order and stops at the first one that is missing.
 * No instance is built until all seven views are found, so every field of a returned binding is
 * non-null.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ItemArVipMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView bottomTip;

  /**
   * Holds a child found by id, which is separate from the RelativeLayout held in rootView.
   */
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

  private ItemArVipMenuBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView bottomTip,
      @NonNull RoundLinearLayout itemLayout, @NonNull TextView nowPrice,
      @NonNull TextView originalPrice, @NonNull TextView priceTag, @NonNull RoundTextView priceTip,
      @NonNull TextView priceTitle) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.itemLayout = itemLayout;
    this.nowPrice = nowPrice;
    this.originalPrice = originalPrice;
    this.priceTag = priceTag;
    this.priceTip = priceTip;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArVipMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArVipMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the root of this layout is what gets bound. When
    // attachToParent is true, the method adds the root to parent itself, so parent cannot be null
    // in that case.
    View root = inflater.inflate(R.layout.item_ar_vip_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArVipMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so the exception names the first view that is
      // missing. For example, if price_tag is absent, the message names price_tag even though the
      // three earlier views were found, and price_tip and price_title are never looked up.
      id = R.id.bottom_tip;
      RoundTextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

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

      // This point is reached only when all seven lookups succeeded. The cast requires the root to
      // be a RelativeLayout, or it throws ClassCastException.
      return new ItemArVipMenuBinding((RelativeLayout) rootView, bottomTip, itemLayout, nowPrice,
          originalPrice, priceTag, priceTip, priceTitle);
    }
    // id still holds the value of the failed lookup, and this line turns it into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
