/*
 * Holds the three text views of the item_vip_pay_history layout, for price, time and title, under
 * a RoundLinearLayout root. inflate creates the tree and forwards its root to bind, which looks
 * each text up by id and builds the holder, throwing with the resource name of the first one not
 * found.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ItemVipPayHistoryBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final TextView vipTitle;

  private ItemVipPayHistoryBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView priceText, @NonNull TextView vipTime, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.vipTime = vipTime;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the item's own view; attaching, if requested,
    // happens by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // The cast to RoundLinearLayout happens last, after the three children are found; another
      // root type throws ClassCastException.
      return new ItemVipPayHistoryBinding((RoundLinearLayout) rootView, priceText, vipTime,
          vipTitle);
    }
    // id still holds the failed lookup's id at this point, and getResourceName turns it into a
    // readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
