/*
 * Binds the views of the item_campaign_date_report layout to typed fields so callers reach each
 * one without repeated lookups. The inflate methods build the view tree and hand its root to bind.
 * bind looks up every required child by id, stops at the first one missing and throws, and
 * otherwise passes them all to the private constructor. The root RoundLinearLayout is exposed both
 * through getRoot and as incomeLayout, which hold the same object.
 */
package com.mirozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirozo.app.R;
import com.mirozo.app.widget.roundView.RoundLinearLayout;

/**
 * Every field is assigned once by the constructor and never changes, and bind is the only path
 * that creates an instance.
 */
public final class ItemCampaignDateReportBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind stores this same object in incomeLayout too.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView incomeAll;

  /**
   * Not found by id: bind assigns the root itself here, so anything done to this view applies to
   * the whole item.
   */
  @NonNull
  public final RoundLinearLayout incomeLayout;

  @NonNull
  public final TextView incomeMemberNum;

  @NonNull
  public final TextView incomeOrderNum;

  @NonNull
  public final TextView incomePlatform;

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
  public final TextView state;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemCampaignDateReportBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView date,
      @NonNull TextView incomeAll, @NonNull RoundLinearLayout incomeLayout,
      @NonNull TextView incomeMemberNum, @NonNull TextView incomeOrderNum,
      @NonNull TextView incomePlatform, @NonNull LinearLayout incomePlatformLayout,
      @NonNull TextView incomePreferential, @NonNull LinearLayout incomePreferentialLayout,
      @NonNull TextView incomeReal, @NonNull TextView incomeRefund,
      @NonNull LinearLayout incomeRefundLayout, @NonNull TextView state) {
    this.rootView = rootView;
    this.date = date;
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
    this.state = state;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout params from XML; use the
   * three-argument form when the row goes into a container.
   */
  @NonNull
  public static ItemCampaignDateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignDateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // addView below, so that inflate returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_campaign_date_report, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order and reports only the first one missing; if both date and state
   * are absent, the message names date. A view found with the wrong class fails with
   * ClassCastException from the generic lookup, not with the NullPointerException below.
   */
  @NonNull
  public static ItemCampaignDateReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it; reaching
    // the return means every view was found.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.income_all;
      TextView incomeAll = ViewBindings.findChildViewById(rootView, id);
      if (incomeAll == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a top element that is not a RoundLinearLayout
      // throws ClassCastException here, after date and income_all have already been found.
      RoundLinearLayout incomeLayout = (RoundLinearLayout) rootView;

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

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new ItemCampaignDateReportBinding((RoundLinearLayout) rootView, date, incomeAll,
          incomeLayout, incomeMemberNum, incomeOrderNum, incomePlatform, incomePlatformLayout,
          incomePreferential, incomePreferentialLayout, incomeReal, incomeRefund,
          incomeRefundLayout, state);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
