/*
 * Binds the views of the activity_campaign_order_detail layout to typed, final fields, so calling
 * code can use them without repeated id lookups. Both inflate overloads build the view tree and
 * then hand its root to bind. bind looks up every required id under that root, one at a time in a
 * fixed order, and stops at the first id it cannot find. Only when every lookup succeeds does it
 * cast the root to RelativeLayout and pass all the views to the private constructor. The binding
 * then holds these references and never changes them, and it sets no text, visibility or listeners
 * on the views.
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
import com.mirozo.app.widget.roundView.RoundTextView;
import com.mirozo.app.widget.roundView.ShapeImageView;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of lookups. Each public field is therefore a real view from the same tree as
 * getRoot().
 */
public final class ActivityCampaignOrderDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout, and returned by getRoot. Unlike the other
   * fields it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * actionbarLayout and actionbarLoadLayout are two separate containers, and both must exist under
   * the root. The binding requires their presence but does not pick which one is shown.
   */
  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarLoadBack;

  @NonNull
  public final LinearLayout actionbarLoadLayout;

  @NonNull
  public final ImageView actionbarLoadRight;

  @NonNull
  public final TextView actionbarLoadTitle;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView animationImg;

  @NonNull
  public final TextView campaignDate;

  /**
   * ShapeImageView is a project widget, not a platform ImageView field type. A view with this id
   * but a different class would fail the assignment in bind with a ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final ShapeImageView campaignImg;

  @NonNull
  public final LinearLayout campaignLayout;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView campaignNum;

  @NonNull
  public final TextView campaignPreferential;

  @NonNull
  public final LinearLayout campaignPreferentialLayout;

  @NonNull
  public final TextView campaignState;

  @NonNull
  public final TextView campaignStateMsg;

  @NonNull
  public final TextView campaignTime;

  @NonNull
  public final ImageView clubLocate;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final ImageView clubPhone;

  @NonNull
  public final ShapeImageView clubPhoto;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorText;

  /**
   * Both header buttons are typed as RoundTextView, so the layout must declare that class, or a
   * subclass, for these ids.
   */
  @NonNull
  public final RoundTextView headerBtnOne;

  @NonNull
  public final RoundTextView headerBtnTwo;

  @NonNull
  public final TextView headerTextOne;

  @NonNull
  public final TextView headerTextTime;

  @NonNull
  public final TextView headerTextTwo;

  @NonNull
  public final TextView limitNum;

  /**
   * loadingView and loadingErrorView are bound together with reloadBtn, but their initial
   * visibility comes only from the layout, not from this class.
   */
  @NonNull
  public final LinearLayout loadingErrorView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView nowPreferential;

  @NonNull
  public final LinearLayout nowPreferentialLayout;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final LinearLayout nowPriceLayout;

  @NonNull
  public final TextView orderMsg;

  @NonNull
  public final TextView orderMsgLine;

  @NonNull
  public final TextView orderNum;

  /**
   * Typed as RoundTextView rather than TextView, so swapping the layout element for a plain
   * TextView breaks bind at the cast.
   */
  @NonNull
  public final RoundTextView orderNumCopy;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final TextView payWayText;

  @NonNull
  public final TextView preferential;

  @NonNull
  public final RoundTextView preferentialTag;

  @NonNull
  public final TextView promotionNum;

  @NonNull
  public final RoundTextView reloadBtn;

  /**
   * stateLayout is the only RoundLinearLayout here. Its lookup follows the same all-or-nothing
   * rule as the rest.
   */
  @NonNull
  public final RoundLinearLayout stateLayout;

  @NonNull
  public final TextView unitPrice;

  /**
   * The parameter order must match the argument order in bind's final call. Many neighbours share
   * the type TextView or ImageView, so swapping two of them would still compile but would bind the
   * wrong view to a field.
   */
  private ActivityCampaignOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull RelativeLayout actionbarLayout,
      @NonNull ImageView actionbarLoadBack, @NonNull LinearLayout actionbarLoadLayout,
      @NonNull ImageView actionbarLoadRight, @NonNull TextView actionbarLoadTitle,
      @NonNull TextView actionbarTitle, @NonNull ImageView animationImg,
      @NonNull TextView campaignDate, @NonNull ShapeImageView campaignImg,
      @NonNull LinearLayout campaignLayout, @NonNull TextView campaignName,
      @NonNull TextView campaignNum, @NonNull TextView campaignPreferential,
      @NonNull LinearLayout campaignPreferentialLayout, @NonNull TextView campaignState,
      @NonNull TextView campaignStateMsg, @NonNull TextView campaignTime,
      @NonNull ImageView clubLocate, @NonNull TextView clubName, @NonNull ImageView clubPhone,
      @NonNull ShapeImageView clubPhoto, @NonNull ImageView errorImg, @NonNull TextView errorText,
      @NonNull RoundTextView headerBtnOne, @NonNull RoundTextView headerBtnTwo,
      @NonNull TextView headerTextOne, @NonNull TextView headerTextTime,
      @NonNull TextView headerTextTwo, @NonNull TextView limitNum,
      @NonNull LinearLayout loadingErrorView, @NonNull LinearLayout loadingView,
      @NonNull TextView nowPreferential, @NonNull LinearLayout nowPreferentialLayout,
      @NonNull TextView nowPrice, @NonNull LinearLayout nowPriceLayout, @NonNull TextView orderMsg,
      @NonNull TextView orderMsgLine, @NonNull TextView orderNum,
      @NonNull RoundTextView orderNumCopy, @NonNull TextView orderNumText,
      @NonNull TextView orderTime, @NonNull TextView orderTimeText,
      @NonNull TextView originalPrice, @NonNull TextView payPrice, @NonNull TextView payTime,
      @NonNull TextView payTimeText, @NonNull TextView payWay, @NonNull TextView payWayText,
      @NonNull TextView preferential, @NonNull RoundTextView preferentialTag,
      @NonNull TextView promotionNum, @NonNull RoundTextView reloadBtn,
      @NonNull RoundLinearLayout stateLayout, @NonNull TextView unitPrice) {
    // Plain assignments with no copying or checks, so every field refers to the exact view bind
    // found. bind has already guaranteed that none is null.
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarLoadBack = actionbarLoadBack;
    this.actionbarLoadLayout = actionbarLoadLayout;
    this.actionbarLoadRight = actionbarLoadRight;
    this.actionbarLoadTitle = actionbarLoadTitle;
    this.actionbarTitle = actionbarTitle;
    this.animationImg = animationImg;
    this.campaignDate = campaignDate;
    this.campaignImg = campaignImg;
    this.campaignLayout = campaignLayout;
    this.campaignName = campaignName;
    this.campaignNum = campaignNum;
    this.campaignPreferential = campaignPreferential;
    this.campaignPreferentialLayout = campaignPreferentialLayout;
    this.campaignState = campaignState;
    this.campaignStateMsg = campaignStateMsg;
    this.campaignTime = campaignTime;
    this.clubLocate = clubLocate;
    this.clubName = clubName;
    this.clubPhone = clubPhone;
    this.clubPhoto = clubPhoto;
    this.errorImg = errorImg;
    this.errorText = errorText;
    this.headerBtnOne = headerBtnOne;
    this.headerBtnTwo = headerBtnTwo;
    this.headerTextOne = headerTextOne;
    this.headerTextTime = headerTextTime;
    this.headerTextTwo = headerTextTwo;
    this.limitNum = limitNum;
    this.loadingErrorView = loadingErrorView;
    this.loadingView = loadingView;
    this.nowPreferential = nowPreferential;
    this.nowPreferentialLayout = nowPreferentialLayout;
    this.nowPrice = nowPrice;
    this.nowPriceLayout = nowPriceLayout;
    this.orderMsg = orderMsg;
    this.orderMsgLine = orderMsgLine;
    this.orderNum = orderNum;
    this.orderNumCopy = orderNumCopy;
    this.orderNumText = orderNumText;
    this.orderTime = orderTime;
    this.orderTimeText = orderTimeText;
    this.originalPrice = originalPrice;
    this.payPrice = payPrice;
    this.payTime = payTime;
    this.payTimeText = payTimeText;
    this.payWay = payWay;
    this.payWayText = payWayText;
    this.preferential = preferential;
    this.preferentialTag = preferentialTag;
    this.promotionNum = promotionNum;
    this.reloadBtn = reloadBtn;
    this.stateLayout = stateLayout;
    this.unitPrice = unitPrice;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout. This is valid because
   * bind has already cast the root, and callers can use RelativeLayout methods without their own
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout's root therefore gets no layout params
   * from a container, and the caller must add getRoot() to a parent or use it as content.
   */
  @NonNull
  public static ActivityCampaignOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by hand, not by the inflater, so the returned binding always wraps
   * the layout's own root. With attachToParent true and a null parent, the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCampaignOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater create layout params from the
    // parent while still returning the inflated root, not the parent. Passing true here would
    // return the parent, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.activity_campaign_order_detail, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs. If bind then throws, the view stays
      // attached to the parent.
      parent.addView(root);
    }
    // Hands the root to bind, so inflate fails the same way bind does when the layout lacks a
    // required id.
    return bind(root);
  }

  /**
   * Works on any view, not only a freshly inflated one, and searches the descendants of rootView
   * for each id. It either returns a fully populated binding or throws, never a partial one.
   */
  @NonNull
  public static ActivityCampaignOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is left early only by break. The return at its end is the success path, so
    // the code after the block runs only when a lookup came back null.
    missingId: {
      // The checks run in field order. For example, if actionbar_back exists but actionbar_layout
      // does not, the block breaks at the second check with id set to R.id.actionbar_layout. Later
      // ids, even if also missing, are never reported.
      id = R.id.actionbar_back;
      // findChildViewById infers its return type from the assignment target. The cast to ImageView
      // happens at this assignment, so a wrong view class throws here, not at the null check.
      ImageView actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_layout;
      RelativeLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_load_back;
      ImageView actionbarLoadBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadBack == null) {
        break missingId;
      }

      id = R.id.actionbar_load_layout;
      LinearLayout actionbarLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadLayout == null) {
        break missingId;
      }

      id = R.id.actionbar_load_right;
      ImageView actionbarLoadRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadRight == null) {
        break missingId;
      }

      id = R.id.actionbar_load_title;
      TextView actionbarLoadTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLoadTitle == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.animation_img;
      ImageView animationImg = ViewBindings.findChildViewById(rootView, id);
      if (animationImg == null) {
        break missingId;
      }

      id = R.id.campaign_date;
      TextView campaignDate = ViewBindings.findChildViewById(rootView, id);
      if (campaignDate == null) {
        break missingId;
      }

      // From here the lookups repeat the same three steps: store the id, find the view, break if
      // it is null. Any new view added to the layout needs all three, plus a field, a constructor
      // parameter and a constructor argument in matching positions.
      id = R.id.campaign_img;
      ShapeImageView campaignImg = ViewBindings.findChildViewById(rootView, id);
      if (campaignImg == null) {
        break missingId;
      }

      id = R.id.campaign_layout;
      LinearLayout campaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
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

      id = R.id.campaign_preferential;
      TextView campaignPreferential = ViewBindings.findChildViewById(rootView, id);
      if (campaignPreferential == null) {
        break missingId;
      }

      id = R.id.campaign_preferential_layout;
      LinearLayout campaignPreferentialLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignPreferentialLayout == null) {
        break missingId;
      }

      id = R.id.campaign_state;
      TextView campaignState = ViewBindings.findChildViewById(rootView, id);
      if (campaignState == null) {
        break missingId;
      }

      id = R.id.campaign_state_msg;
      TextView campaignStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (campaignStateMsg == null) {
        break missingId;
      }

      id = R.id.campaign_time;
      TextView campaignTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignTime == null) {
        break missingId;
      }

      id = R.id.club_locate;
      ImageView clubLocate = ViewBindings.findChildViewById(rootView, id);
      if (clubLocate == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_phone;
      ImageView clubPhone = ViewBindings.findChildViewById(rootView, id);
      if (clubPhone == null) {
        break missingId;
      }

      id = R.id.club_photo;
      ShapeImageView clubPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clubPhoto == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The header buttons are cast to RoundTextView at assignment. Only a null result reaches the
      // break below; a class mismatch throws instead.
      id = R.id.header_btn_one;
      RoundTextView headerBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (headerBtnOne == null) {
        break missingId;
      }

      id = R.id.header_btn_two;
      RoundTextView headerBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (headerBtnTwo == null) {
        break missingId;
      }

      id = R.id.header_text_one;
      TextView headerTextOne = ViewBindings.findChildViewById(rootView, id);
      if (headerTextOne == null) {
        break missingId;
      }

      id = R.id.header_text_time;
      TextView headerTextTime = ViewBindings.findChildViewById(rootView, id);
      if (headerTextTime == null) {
        break missingId;
      }

      id = R.id.header_text_two;
      TextView headerTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (headerTextTwo == null) {
        break missingId;
      }

      id = R.id.limit_num;
      TextView limitNum = ViewBindings.findChildViewById(rootView, id);
      if (limitNum == null) {
        break missingId;
      }

      id = R.id.loading_error_view;
      LinearLayout loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.now_preferential;
      TextView nowPreferential = ViewBindings.findChildViewById(rootView, id);
      if (nowPreferential == null) {
        break missingId;
      }

      id = R.id.now_preferential_layout;
      LinearLayout nowPreferentialLayout = ViewBindings.findChildViewById(rootView, id);
      if (nowPreferentialLayout == null) {
        break missingId;
      }

      id = R.id.now_price;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.now_price_layout;
      LinearLayout nowPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (nowPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_msg;
      TextView orderMsg = ViewBindings.findChildViewById(rootView, id);
      if (orderMsg == null) {
        break missingId;
      }

      id = R.id.order_msg_line;
      TextView orderMsgLine = ViewBindings.findChildViewById(rootView, id);
      if (orderMsgLine == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      // Same pattern for the copy button next to the order number. A missing order_num_copy id is
      // reported only if every earlier lookup in this block succeeded.
      id = R.id.order_num_copy;
      RoundTextView orderNumCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderNumCopy == null) {
        break missingId;
      }

      id = R.id.order_num_text;
      TextView orderNumText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumText == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_time_text;
      TextView payTimeText = ViewBindings.findChildViewById(rootView, id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.pay_way;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.pay_way_text;
      TextView payWayText = ViewBindings.findChildViewById(rootView, id);
      if (payWayText == null) {
        break missingId;
      }

      id = R.id.preferential;
      TextView preferential = ViewBindings.findChildViewById(rootView, id);
      if (preferential == null) {
        break missingId;
      }

      id = R.id.preferential_tag;
      RoundTextView preferentialTag = ViewBindings.findChildViewById(rootView, id);
      if (preferentialTag == null) {
        break missingId;
      }

      id = R.id.promotion_num;
      TextView promotionNum = ViewBindings.findChildViewById(rootView, id);
      if (promotionNum == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      RoundTextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      // stateLayout is cast to RoundLinearLayout. The lookups need only a View root, but the root
      // cast happens later, before construction.
      id = R.id.state_layout;
      RoundLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, id is no longer read, because control reaches the
      // return, not the exception code.
      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup succeeds. A layout whose
      // root has another class therefore fails here with a ClassCastException, not the
      // missing-view message.
      return new ActivityCampaignOrderDetailBinding((RelativeLayout) rootView, actionbarBack,
          actionbarLayout, actionbarLoadBack, actionbarLoadLayout, actionbarLoadRight,
          actionbarLoadTitle, actionbarTitle, animationImg, campaignDate, campaignImg,
          campaignLayout, campaignName, campaignNum, campaignPreferential,
          campaignPreferentialLayout, campaignState, campaignStateMsg, campaignTime, clubLocate,
          clubName, clubPhone, clubPhoto, errorImg, errorText, headerBtnOne, headerBtnTwo,
          headerTextOne, headerTextTime, headerTextTwo, limitNum, loadingErrorView, loadingView,
          nowPreferential, nowPreferentialLayout, nowPrice, nowPriceLayout, orderMsg, orderMsgLine,
          orderNum, orderNumCopy, orderNumText, orderTime, orderTimeText, originalPrice, payPrice,
          payTime, payTimeText, payWay, payWayText, preferential, preferentialTag, promotionNum,
          reloadBtn, stateLayout, unitPrice);
    }
    // Reached only through a break, so id holds the exact id that returned null. getResourceName
    // turns it into the package:type/entry form, for example something ending in id/club_name,
    // which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException naming the missing view. The caller gets
    // no binding object at all, so no field can be seen half-filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
