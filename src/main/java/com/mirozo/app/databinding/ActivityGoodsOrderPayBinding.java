/*
 * Gives typed access to the views of the goods order payment layout, so callers do not have to
 * look each view up by id. Both inflate methods and a direct call to bind end in bind. bind
 * resolves every required child and only then calls the private constructor. A binding is
 * therefore either complete or never created. Its fields are final, so each one keeps pointing at
 * the same view for the life of the instance.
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

public final class ActivityGoodsOrderPayBinding implements ViewBinding {
  /**
   * Taken from the argument to bind by a cast to LinearLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView aliPayBtn;

  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView coinPayBtn;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final LinearLayout payBtn;

  @NonNull
  public final ImageView wxPayBtn;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityGoodsOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView aliPayBtn, @NonNull TextView btnPrice,
      @NonNull TextView clubName, @NonNull ImageView coinPayBtn, @NonNull TextView orderNumber,
      @NonNull TextView orderPrice, @NonNull LinearLayout payBtn, @NonNull ImageView wxPayBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.aliPayBtn = aliPayBtn;
    this.btnPrice = btnPrice;
    this.clubName = clubName;
    this.coinPayBtn = coinPayBtn;
    this.orderNumber = orderNumber;
    this.orderPrice = orderPrice;
    this.payBtn = payBtn;
    this.wxPayBtn = wxPayBtn;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityGoodsOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater is told not to attach, so any attaching
    // happens only in the step below.
    View root = inflater.inflate(R.layout.activity_goods_order_pay, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsOrderPayBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after an early exit it holds the id of the view that was not
    // found.
    int id;
    // The block is left at the first null, which skips all later lookups and reports only the
    // first missing id in this order. For example, if actionbar_back is found but actionbar_layout
    // is not, id equals R.id.actionbar_layout when control reaches the throw.
    missingId: {
      id = R.id.actionbar_back;
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      LinearLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.ali_pay_btn;
      ImageView aliPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (aliPayBtn == null) {
        break missingId;
      }

      id = R.id.btn_price;
      TextView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.coin_pay_btn;
      ImageView coinPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinPayBtn == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      LinearLayout payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.wx_pay_btn;
      ImageView wxPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxPayBtn == null) {
        break missingId;
      }

      return new ActivityGoodsOrderPayBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, aliPayBtn, btnPrice, clubName, coinPayBtn, orderNumber,
          orderPrice, payBtn, wxPayBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
