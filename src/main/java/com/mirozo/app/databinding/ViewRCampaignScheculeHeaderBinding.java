/*
 * Binds the thirty required child views of the view_r_campaign_schecule_header layout, plus its
 * LinearLayout root, to final typed fields. Callers reach text views, image views, container
 * layouts and RoundTextView buttons directly. Every path into an instance goes through bind, which
 * resolves the ids one at a time in alphabetical order of their names. bind either passes all of
 * them to the private constructor or throws at the first one absent. Nothing is stored beyond
 * these references, and the constructor sets each field exactly once.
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
import com.mirozo.app.widget.roundView.RoundLinearLayout;
import com.mirozo.app.widget.roundView.RoundTextView;

public final class ViewRCampaignScheculeHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a layout whose root is
   * another type throws ClassCastException even when every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignDate;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final TextView campaignReducePrice;

  @NonNull
  public final TextView campaignState;

  @NonNull
  public final TextView campaignWaitTime;

  @NonNull
  public final TextView curNum;

  @NonNull
  public final TextView curNumTag;

  @NonNull
  public final ImageView expiredImg;

  @NonNull
  public final TextView incomeAll;

  /**
   * The only container here typed as RoundLinearLayout. The other containers below are plain
   * LinearLayout, and bind's lookup must match that type, otherwise the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout incomeLayout;

  @NonNull
  public final TextView incomeMemberNum;

  @NonNull
  public final TextView incomeOrderNum;

  @NonNull
  public final TextView incomePlatform;

  /**
   * Held apart from the incomePlatform text view, so the container and its text can be reached
   * separately. The same split holds for the preferential, refund and settle containers.
   */
  @NonNull
  public final LinearLayout incomePlatformLayout;

  @NonNull
  public final TextView incomePreferential;

  @NonNull
  public final LinearLayout incomePreferentialLayout;

  @NonNull
  public final TextView incomeReal;

  @NonNull
  public final TextView incomeRefund;

  @NonNull
  public final LinearLayout incomeRefundLayout;

  @NonNull
  public final TextView limitNum;

  @NonNull
  public final TextView lowestPrice;

  /**
   * One of four fields typed as RoundTextView rather than plain TextView, along with resetDefault,
   * restBtn and settleBtn.
   */
  @NonNull
  public final RoundTextView modifyBtn;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView preferential;

  @NonNull
  public final TextView promotionNum;

  @NonNull
  public final RoundTextView resetDefault;

  @NonNull
  public final RoundTextView restBtn;

  @NonNull
  public final RoundTextView settleBtn;

  @NonNull
  public final LinearLayout settleLayout;

  @NonNull
  public final TextView unitPrice;

  /**
   * Only bind calls this, and only after all thirty lookups have returned non-null. The argument
   * order must match the order in the return statement in bind, because many arguments share the
   * TextView type and a swap would still compile.
   */
  private ViewRCampaignScheculeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignDate, @NonNull TextView campaignName,
      @NonNull TextView campaignReducePrice, @NonNull TextView campaignState,
      @NonNull TextView campaignWaitTime, @NonNull TextView curNum, @NonNull TextView curNumTag,
      @NonNull ImageView expiredImg, @NonNull TextView incomeAll,
      @NonNull RoundLinearLayout incomeLayout, @NonNull TextView incomeMemberNum,
      @NonNull TextView incomeOrderNum, @NonNull TextView incomePlatform,
      @NonNull LinearLayout incomePlatformLayout, @NonNull TextView incomePreferential,
      @NonNull LinearLayout incomePreferentialLayout, @NonNull TextView incomeReal,
      @NonNull TextView incomeRefund, @NonNull LinearLayout incomeRefundLayout,
      @NonNull TextView limitNum, @NonNull TextView lowestPrice, @NonNull RoundTextView modifyBtn,
      @NonNull TextView originalPrice, @NonNull TextView preferential,
      @NonNull TextView promotionNum, @NonNull RoundTextView resetDefault,
      @NonNull RoundTextView restBtn, @NonNull RoundTextView settleBtn,
      @NonNull LinearLayout settleLayout, @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.campaignDate = campaignDate;
    this.campaignName = campaignName;
    this.campaignReducePrice = campaignReducePrice;
    this.campaignState = campaignState;
    this.campaignWaitTime = campaignWaitTime;
    this.curNum = curNum;
    this.curNumTag = curNumTag;
    this.expiredImg = expiredImg;
    this.incomeAll = incomeAll;
    this.incomeLayout = incomeLayout;
    this.incomeMemberNum = incomeMemberNum;
    this.incomeOrderNum = incomeOrderNum;
    this.incomePlatform = incomePlatform;
    this.incomePlatformLayout = incomePlatformLayout;
    this.incomePreferential = incomePreferential;
    this.incomePreferentialLayout = incomePreferentialLayout;
    this.incomeReal = incomeReal;
    this.incomeRefund = incomeRefund;
    this.incomeRefundLayout = incomeRefundLayout;
    this.limitNum = limitNum;
    this.lowestPrice = lowestPrice;
    this.modifyBtn = modifyBtn;
    this.originalPrice = originalPrice;
    this.preferential = preferential;
    this.promotionNum = promotionNum;
    this.resetDefault = resetDefault;
    this.restBtn = restBtn;
    this.settleBtn = settleBtn;
    this.settleLayout = settleLayout;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRCampaignScheculeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRCampaignScheculeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout params apply while
    // the returned view is still this layout's root. The later addView attaches it only when
    // asked. That requires a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.view_r_campaign_schecule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With thirty checks, a layout can lack several ids, but only the first in this order is ever
   * reported. Fixing one missing view may therefore surface the next one on the following run.
   */
  @NonNull
  public static ViewRCampaignScheculeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every check writes id before its lookup, so the value left in id at a break always belongs
    // to the view just not found.
    missingId: {
      id = R.id.campaign_date;
      TextView campaignDate = ViewBindings.findChildViewById(rootView, id);
      if (campaignDate == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_reduce_price;
      TextView campaignReducePrice = ViewBindings.findChildViewById(rootView, id);
      if (campaignReducePrice == null) {
        break missingId;
      }

      id = R.id.campaign_state;
      TextView campaignState = ViewBindings.findChildViewById(rootView, id);
      if (campaignState == null) {
        break missingId;
      }

      id = R.id.campaign_wait_time;
      TextView campaignWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (campaignWaitTime == null) {
        break missingId;
      }

      id = R.id.cur_num;
      TextView curNum = ViewBindings.findChildViewById(rootView, id);
      if (curNum == null) {
        break missingId;
      }

      id = R.id.cur_num_tag;
      TextView curNumTag = ViewBindings.findChildViewById(rootView, id);
      if (curNumTag == null) {
        break missingId;
      }

      id = R.id.expired_img;
      ImageView expiredImg = ViewBindings.findChildViewById(rootView, id);
      if (expiredImg == null) {
        break missingId;
      }

      // The income group starts here. Text views and their containers alternate in alphabetical
      // order, not in the order they may appear on screen.
      id = R.id.income_all;
      TextView incomeAll = ViewBindings.findChildViewById(rootView, id);
      if (incomeAll == null) {
        break missingId;
      }

      // Looked up as RoundLinearLayout, which is the type of the incomeLayout field.
      id = R.id.income_layout;
      RoundLinearLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.income_member_num;
      TextView incomeMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (incomeMemberNum == null) {
        break missingId;
      }

      id = R.id.income_order_num;
      TextView incomeOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (incomeOrderNum == null) {
        break missingId;
      }

      id = R.id.income_platform;
      TextView incomePlatform = ViewBindings.findChildViewById(rootView, id);
      if (incomePlatform == null) {
        break missingId;
      }

      // The three income containers are looked up as LinearLayout, matching their fields. A
      // differently typed view with the same id fails the assignment with ClassCastException.
      id = R.id.income_platform_layout;
      LinearLayout incomePlatformLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomePlatformLayout == null) {
        break missingId;
      }

      id = R.id.income_preferential;
      TextView incomePreferential = ViewBindings.findChildViewById(rootView, id);
      if (incomePreferential == null) {
        break missingId;
      }

      id = R.id.income_preferential_layout;
      LinearLayout incomePreferentialLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomePreferentialLayout == null) {
        break missingId;
      }

      id = R.id.income_real;
      TextView incomeReal = ViewBindings.findChildViewById(rootView, id);
      if (incomeReal == null) {
        break missingId;
      }

      id = R.id.income_refund;
      TextView incomeRefund = ViewBindings.findChildViewById(rootView, id);
      if (incomeRefund == null) {
        break missingId;
      }

      id = R.id.income_refund_layout;
      LinearLayout incomeRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeRefundLayout == null) {
        break missingId;
      }

      // Pricing and count text views follow. preferential is a separate id from
      // income_preferential, and each must exist on its own.
      id = R.id.limit_num;
      TextView limitNum = ViewBindings.findChildViewById(rootView, id);
      if (limitNum == null) {
        break missingId;
      }

      id = R.id.lowest_price;
      TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      RoundTextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.preferential;
      TextView preferential = ViewBindings.findChildViewById(rootView, id);
      if (preferential == null) {
        break missingId;
      }

      id = R.id.promotion_num;
      TextView promotionNum = ViewBindings.findChildViewById(rootView, id);
      if (promotionNum == null) {
        break missingId;
      }

      // reset_default and rest_btn are two distinct ids. Both are required, and reset_default is
      // checked first.
      id = R.id.reset_default;
      RoundTextView resetDefault = ViewBindings.findChildViewById(rootView, id);
      if (resetDefault == null) {
        break missingId;
      }

      id = R.id.rest_btn;
      RoundTextView restBtn = ViewBindings.findChildViewById(rootView, id);
      if (restBtn == null) {
        break missingId;
      }

      id = R.id.settle_btn;
      RoundTextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      id = R.id.settle_layout;
      LinearLayout settleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settleLayout == null) {
        break missingId;
      }

      // unit_price is the last check, so a layout missing only this view still runs all
      // twenty-nine earlier lookups before it fails.
      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. This is the sole place the private constructor
      // is called.
      return new ViewRCampaignScheculeHeaderBinding((LinearLayout) rootView, campaignDate,
          campaignName, campaignReducePrice, campaignState, campaignWaitTime, curNum, curNumTag,
          expiredImg, incomeAll, incomeLayout, incomeMemberNum, incomeOrderNum, incomePlatform,
          incomePlatformLayout, incomePreferential, incomePreferentialLayout, incomeReal,
          incomeRefund, incomeRefundLayout, limitNum, lowestPrice, modifyBtn, originalPrice,
          preferential, promotionNum, resetDefault, restBtn, settleBtn, settleLayout, unitPrice);
    }
    // Example: a layout that has everything except income_platform and settle_btn breaks at
    // income_platform, the earlier of the two in order. The message names income_platform, and
    // settle_btn is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
