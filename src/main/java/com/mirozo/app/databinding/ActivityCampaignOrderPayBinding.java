/*
 * Turns the campaign order payment screen's layout into one object of typed, non-null references
 * to its root and seventeen child views. Both inflate overloads end in bind, and callers holding
 * an already inflated root can call bind directly. bind looks up every child id in a fixed order
 * and builds the object only once all of them are found, so each public field is set for the life
 * of the binding. A missing id instead raises a NullPointerException naming that resource, and a
 * root that is not a RelativeLayout fails the cast in bind.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

public final class ActivityCampaignOrderPayBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, so callers see the root as a RelativeLayout
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView aliPayBtn;

  @NonNull
  public final ImageView campaignImg;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView campaignNum;

  @NonNull
  public final TextView campaignPrice;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final TextView campaignTip;

  @NonNull
  public final ImageView coinPayBtn;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPrice;

  /**
   * Declared as the app's RoundLinearLayout, so the view under pay_btn must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout payBtn;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final ImageView wxPayBtn;

  /**
   * Private so that instances come only from bind, which passes a found, non-null view for every
   * parameter; each field is assigned once here and never changes.
   */
  private ActivityCampaignOrderPayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull TextView actionbarTitle, @NonNull ImageView aliPayBtn,
      @NonNull ImageView campaignImg, @NonNull TextView campaignName, @NonNull TextView campaignNum,
      @NonNull TextView campaignPrice, @NonNull TextView campaignTime,
      @NonNull TextView campaignTip, @NonNull ImageView coinPayBtn, @NonNull TextView countDownTime,
      @NonNull TextView orderNumber, @NonNull TextView orderPrice,
      @NonNull RoundLinearLayout payBtn, @NonNull TextView payPrice,
      @NonNull ImageView wxPayBtn) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarTitle = actionbarTitle;
    this.aliPayBtn = aliPayBtn;
    this.campaignImg = campaignImg;
    this.campaignName = campaignName;
    this.campaignNum = campaignNum;
    this.campaignPrice = campaignPrice;
    this.campaignTime = campaignTime;
    this.campaignTip = campaignTip;
    this.coinPayBtn = coinPayBtn;
    this.countDownTime = countDownTime;
    this.orderNumber = orderNumber;
    this.orderPrice = orderPrice;
    this.payBtn = payBtn;
    this.payPrice = payPrice;
    this.wxPayBtn = wxPayBtn;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, giving callers layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not turned into layout params, which suits a
   * view handed straight to an activity as its content.
   */
  @NonNull
  public static ActivityCampaignOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, while parent is still passed so the root's layout_ attributes
    // are resolved against it; attaching by hand below keeps the returned view the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_campaign_order_pay, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so both overloads share the same lookup order and error rules.
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignOrderPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first missing id ends the block; if both
      // campaign_img and pay_btn are absent, only campaign_img appears in the error.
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

      id = R.id.campaign_img;
      ImageView campaignImg = ViewBindings.findChildViewById(rootView, id);
      if (campaignImg == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_num;
      TextView campaignNum = ViewBindings.findChildViewById(rootView, id);
      if (campaignNum == null) {
        break missingId;
      }

      id = R.id.campaign_price;
      TextView campaignPrice = ViewBindings.findChildViewById(rootView, id);
      if (campaignPrice == null) {
        break missingId;
      }

      id = R.id.campaign_time;
      TextView campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.campaign_tip;
      TextView campaignTip = ViewBindings.findChildViewById(rootView, id);
      if (campaignTip == null) {
        break missingId;
      }

      id = R.id.coin_pay_btn;
      ImageView coinPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinPayBtn == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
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
      RoundLinearLayout payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.wx_pay_btn;
      ImageView wxPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxPayBtn == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so no null is ever passed to the
      // constructor.
      return new ActivityCampaignOrderPayBinding((RelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarTitle, aliPayBtn, campaignImg, campaignName, campaignNum,
          campaignPrice, campaignTime, campaignTip, coinPayBtn, countDownTime, orderNumber,
          orderPrice, payBtn, payPrice, wxPayBtn);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
