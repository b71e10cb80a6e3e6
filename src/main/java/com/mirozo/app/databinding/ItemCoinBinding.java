/*
 * Binds the item_coin layout, whose root is a RoundRelativeLayout, to fields for one image and two
 * text views. Both inflate overloads build the view tree and pass it to bind, which finds
 * coin_check, coin_num and coin_recharge in that order and throws if any of them is absent.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundRelativeLayout;

public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView coinCheck;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView coinRecharge;

  private ItemCoinBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView coinCheck,
      @NonNull TextView coinNum, @NonNull TextView coinRecharge) {
    this.rootView = rootView;
    this.coinCheck = coinCheck;
    this.coinNum = coinNum;
    this.coinRecharge = coinRecharge;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the item itself; attaching,
    // when requested, is a separate addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which name the error reports: if coin_num and coin_recharge are both
      // absent, the break happens at coin_num and only coin_num is named.
      id = R.id.coin_check;
      ImageView coinCheck = ViewBindings.findChildViewById(rootView, id);
      if (coinCheck == null) {
        break missingId;
      }

      id = R.id.coin_num;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.coin_recharge;
      TextView coinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (coinRecharge == null) {
        break missingId;
      }

      // The cast assumes the root is a RoundRelativeLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new ItemCoinBinding((RoundRelativeLayout) rootView, coinCheck, coinNum, coinRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
