/*
 * Wraps the VIP payment screen's inflated layout in one object that holds typed references to 28
 * of its views plus the root. Callers either inflate the layout through one of the two inflate
 * methods or hand an already-inflated view to bind; every path ends in bind. bind resolves each id
 * under the root in a fixed order and only constructs the object when all of them are found. If
 * any id is absent, construction is skipped and an exception names the first missing id. After
 * construction the references never change, so the object can be reused for as long as the view
 * tree lives.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mirozo.app.R;
import com.mirozo.app.widget.CustomTextView.TextViewFixTouchConsume;
import com.mirozo.app.widget.ShadowLayout;

/**
 * Instances come only from bind, because the constructor is private and runs only after every
 * lookup has succeeded.
 */
public final class ActivityArVipPayBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view bound to one id in the layout, and bind guarantees it is
   * non-null. The declared type must match the real class of that view, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final FrameLayout actionbarLayout;

  @NonNull
  public final LinearLayout actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RadioButton aliPay;

  @NonNull
  public final ShadowLayout automaticRenewalLayout;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final CheckBox bottomTips;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView cancelAutoPay;

  @NonNull
  public final TextView codeGet;

  @NonNull
  public final RadioGroup coinChoose;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Uses the project's own TextViewFixTouchConsume class, so the layout must declare this exact
   * class (or a subclass) under open_renewal_text.
   */
  @NonNull
  public final TextViewFixTouchConsume openRenewalText;

  @NonNull
  public final RecyclerView packageRecyclerView;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final RecyclerView powerRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeableImageView userPhoto;

  @NonNull
  public final FrameLayout userPhotoLayout;

  @NonNull
  public final ImageView userPhotoVip;

  @NonNull
  public final TextView vipAutoPayText;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final TextView vipRule;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final RadioButton wxPay;

  /**
   * Only stores the references and checks nothing; the non-null guarantee relies entirely on bind
   * having rejected any missing view first.
   */
  private ActivityArVipPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarBack,
      @NonNull FrameLayout actionbarLayout, @NonNull LinearLayout actionbarRight,
      @NonNull TextView actionbarTitle, @NonNull RadioButton aliPay,
      @NonNull ShadowLayout automaticRenewalLayout, @NonNull TextView bottomPrice,
      @NonNull CheckBox bottomTips, @NonNull TextView bottomTitle, @NonNull TextView cancelAutoPay,
      @NonNull TextView codeGet, @NonNull RadioGroup coinChoose, @NonNull FrameLayout contentView,
      @NonNull TextViewFixTouchConsume openRenewalText, @NonNull RecyclerView packageRecyclerView,
      @NonNull TextView payBtn, @NonNull RecyclerView powerRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView userName,
      @NonNull ShapeableImageView userPhoto, @NonNull FrameLayout userPhotoLayout,
      @NonNull ImageView userPhotoVip, @NonNull TextView vipAutoPayText, @NonNull ImageView vipImg,
      @NonNull TextView vipRule, @NonNull TextView vipText, @NonNull TextView vipTime,
      @NonNull RadioButton wxPay) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.aliPay = aliPay;
    this.automaticRenewalLayout = automaticRenewalLayout;
    this.bottomPrice = bottomPrice;
    this.bottomTips = bottomTips;
    this.bottomTitle = bottomTitle;
    this.cancelAutoPay = cancelAutoPay;
    this.codeGet = codeGet;
    this.coinChoose = coinChoose;
    this.contentView = contentView;
    this.openRenewalText = openRenewalText;
    this.packageRecyclerView = packageRecyclerView;
    this.payBtn = payBtn;
    this.powerRecyclerView = powerRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.userPhotoLayout = userPhotoLayout;
    this.userPhotoVip = userPhotoVip;
    this.vipAutoPayText = vipAutoPayText;
    this.vipImg = vipImg;
    this.vipRule = vipRule;
    this.vipText = vipText;
    this.vipTime = vipTime;
    this.wxPay = wxPay;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's layout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater creates no layout params for the root from a parent; the
   * caller must attach the root itself, for example through setContentView.
   */
  @NonNull
  public static ActivityArVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds layout params that fit the parent's type, but
    // false keeps it from attaching. Attachment is done by the explicit addView below, so it
    // always happens before bind runs.
    View root = inflater.inflate(R.layout.activity_ar_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout missing any expected id fails right here,
    // not at some later use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityArVipPayBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that just failed, and
    // the code after the block reports that one.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. Because
    // lookups run in order, only the first missing id is reported, even if several are absent.
    missingId: {
      id = R.id.actionbar_back;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // nothing carries the id.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      FrameLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      LinearLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.ali_pay;
      RadioButton aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.automatic_renewal_layout;
      ShadowLayout automaticRenewalLayout = ViewBindings.findChildViewById(rootView, id);
      if (automaticRenewalLayout == null) {
        break missingId;
      }

      id = R.id.bottom_price;
      TextView bottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrice == null) {
        break missingId;
      }

      id = R.id.bottom_tips;
      CheckBox bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.cancel_auto_pay;
      TextView cancelAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (cancelAutoPay == null) {
        break missingId;
      }

      id = R.id.code_get;
      TextView codeGet = ViewBindings.findChildViewById(rootView, id);
      if (codeGet == null) {
        break missingId;
      }

      id = R.id.coin_choose;
      RadioGroup coinChoose = ViewBindings.findChildViewById(rootView, id);
      if (coinChoose == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.open_renewal_text;
      TextViewFixTouchConsume openRenewalText = ViewBindings.findChildViewById(rootView, id);
      if (openRenewalText == null) {
        break missingId;
      }

      id = R.id.package_recycler_view;
      RecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.power_recycler_view;
      RecyclerView powerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (powerRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_photo_layout;
      FrameLayout userPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      id = R.id.user_photo_vip;
      ImageView userPhotoVip = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoVip == null) {
        break missingId;
      }

      id = R.id.vip_auto_pay_text;
      TextView vipAutoPayText = ViewBindings.findChildViewById(rootView, id);
      if (vipAutoPayText == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_rule;
      TextView vipRule = ViewBindings.findChildViewById(rootView, id);
      if (vipRule == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      RadioButton wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, even after all 28 lookups have passed.
      return new ActivityArVipPayBinding((LinearLayout) rootView, actionbarBack, actionbarLayout,
          actionbarRight, actionbarTitle, aliPay, automaticRenewalLayout, bottomPrice, bottomTips,
          bottomTitle, cancelAutoPay, codeGet, coinChoose, contentView, openRenewalText,
          packageRecyclerView, payBtn, powerRecyclerView, swipeRefreshLayout, userName, userPhoto,
          userPhotoLayout, userPhotoVip, vipAutoPayText, vipImg, vipRule, vipText, vipTime, wxPay);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form. For example, if
    // only wx_pay is missing, the first 27 lookups pass, id holds R.id.wx_pay, and the message
    // ends in "id/wx_pay".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null return, so callers always receive either
    // a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
