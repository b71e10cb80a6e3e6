/*
 * Gives typed access to a monthly report header: a RelativeLayout root holding a RoundLinearLayout
 * and ten text views for the month's totals. Callers inflate it, optionally attaching it to a
 * parent, and then fill the public fields. Every path ends in bind, which looks the eleven
 * children up one after another. A binding is built only when all of them exist, so no field is
 * ever null.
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

public final class ViewCampaignMonthReportHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout incomeLayout;

  @NonNull
  public final TextView monthAll;

  @NonNull
  public final TextView monthMemberNum;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView monthOrderNum;

  @NonNull
  public final TextView monthPlatform;

  @NonNull
  public final TextView monthPreferential;

  @NonNull
  public final TextView monthReal;

  @NonNull
  public final TextView monthRefund;

  @NonNull
  public final TextView monthRefundMemberNum;

  @NonNull
  public final TextView monthRefundNum;

  private ViewCampaignMonthReportHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout incomeLayout, @NonNull TextView monthAll,
      @NonNull TextView monthMemberNum, @NonNull TextView monthName,
      @NonNull TextView monthOrderNum, @NonNull TextView monthPlatform,
      @NonNull TextView monthPreferential, @NonNull TextView monthReal,
      @NonNull TextView monthRefund, @NonNull TextView monthRefundMemberNum,
      @NonNull TextView monthRefundNum) {
    this.rootView = rootView;
    this.incomeLayout = incomeLayout;
    this.monthAll = monthAll;
    this.monthMemberNum = monthMemberNum;
    this.monthName = monthName;
    this.monthOrderNum = monthOrderNum;
    this.monthPlatform = monthPlatform;
    this.monthPreferential = monthPreferential;
    this.monthReal = monthReal;
    this.monthRefund = monthRefund;
    this.monthRefundMemberNum = monthRefundMemberNum;
    this.monthRefundNum = monthRefundNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignMonthReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header whose root lacks parent layout params; the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignMonthReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent only shapes the layout params,
    // and the explicit addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.view_campaign_month_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewCampaignMonthReportHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the fixed order below and stop at the first null. id is reassigned before
      // each one so the labelled break can report it.
      id = R.id.income_layout;
      RoundLinearLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.month_all;
      TextView monthAll = ViewBindings.findChildViewById(rootView, id);
      if (monthAll == null) {
        break missingId;
      }

      // Example: if income_layout and month_all were found but this view is absent, the break
      // leaves id equal to R.id.month_member_num, and the message names month_member_num.
      id = R.id.month_member_num;
      TextView monthMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (monthMemberNum == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.month_order_num;
      TextView monthOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (monthOrderNum == null) {
        break missingId;
      }

      id = R.id.month_platform;
      TextView monthPlatform = ViewBindings.findChildViewById(rootView, id);
      if (monthPlatform == null) {
        break missingId;
      }

      id = R.id.month_preferential;
      TextView monthPreferential = ViewBindings.findChildViewById(rootView, id);
      if (monthPreferential == null) {
        break missingId;
      }

      id = R.id.month_real;
      TextView monthReal = ViewBindings.findChildViewById(rootView, id);
      if (monthReal == null) {
        break missingId;
      }

      id = R.id.month_refund;
      TextView monthRefund = ViewBindings.findChildViewById(rootView, id);
      if (monthRefund == null) {
        break missingId;
      }

      id = R.id.month_refund_member_num;
      TextView monthRefundMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (monthRefundMemberNum == null) {
        break missingId;
      }

      id = R.id.month_refund_num;
      TextView monthRefundNum = ViewBindings.findChildViewById(rootView, id);
      if (monthRefundNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewCampaignMonthReportHeaderBinding((RelativeLayout) rootView, incomeLayout,
          monthAll, monthMemberNum, monthName, monthOrderNum, monthPlatform, monthPreferential,
          monthReal, monthRefund, monthRefundMemberNum, monthRefundNum);
    }
    // getResourceName gives the package:id/entry form of the failing ID, and the
    // NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
