/*
 * Gives typed access to a yearly report header: a RelativeLayout root with a RoundLinearLayout and
 * ten text views for the year's totals. Callers inflate it, optionally attaching it to a parent,
 * and write into the public fields. Each path ends in bind, which fetches the eleven children in
 * sequence and builds the binding only when all are present, so no field is null.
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

public final class ViewCampaignYearReportHeaderBinding implements ViewBinding {
  /**
   * Private, so the root is reached only via getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout incomeLayout;

  @NonNull
  public final TextView yearAll;

  @NonNull
  public final TextView yearMemberNum;

  @NonNull
  public final TextView yearName;

  @NonNull
  public final TextView yearOrderNum;

  @NonNull
  public final TextView yearPlatform;

  @NonNull
  public final TextView yearPreferential;

  @NonNull
  public final TextView yearReal;

  @NonNull
  public final TextView yearRefund;

  @NonNull
  public final TextView yearRefundMemberNum;

  @NonNull
  public final TextView yearRefundNum;

  private ViewCampaignYearReportHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout incomeLayout, @NonNull TextView yearAll,
      @NonNull TextView yearMemberNum, @NonNull TextView yearName, @NonNull TextView yearOrderNum,
      @NonNull TextView yearPlatform, @NonNull TextView yearPreferential,
      @NonNull TextView yearReal, @NonNull TextView yearRefund,
      @NonNull TextView yearRefundMemberNum, @NonNull TextView yearRefundNum) {
    this.rootView = rootView;
    this.incomeLayout = incomeLayout;
    this.yearAll = yearAll;
    this.yearMemberNum = yearMemberNum;
    this.yearName = yearName;
    this.yearOrderNum = yearOrderNum;
    this.yearPlatform = yearPlatform;
    this.yearPreferential = yearPreferential;
    this.yearReal = yearReal;
    this.yearRefund = yearRefund;
    this.yearRefundMemberNum = yearRefundMemberNum;
    this.yearRefundNum = yearRefundNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignYearReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignYearReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment is the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_campaign_year_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws while the root is already attached.
    return bind(root);
  }

  @NonNull
  public static ViewCampaignYearReportHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reset before every lookup so that, on the labelled break, it names exactly the view
      // that was not found.
      id = R.id.income_layout;
      RoundLinearLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.year_all;
      TextView yearAll = ViewBindings.findChildViewById(rootView, id);
      if (yearAll == null) {
        break missingId;
      }

      id = R.id.year_member_num;
      TextView yearMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (yearMemberNum == null) {
        break missingId;
      }

      id = R.id.year_name;
      TextView yearName = ViewBindings.findChildViewById(rootView, id);
      if (yearName == null) {
        break missingId;
      }

      id = R.id.year_order_num;
      TextView yearOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (yearOrderNum == null) {
        break missingId;
      }

      // Example: with the first five views found and year_platform absent, id equals
      // R.id.year_platform at the break, and the message names year_platform.
      id = R.id.year_platform;
      TextView yearPlatform = ViewBindings.findChildViewById(rootView, id);
      if (yearPlatform == null) {
        break missingId;
      }

      id = R.id.year_preferential;
      TextView yearPreferential = ViewBindings.findChildViewById(rootView, id);
      if (yearPreferential == null) {
        break missingId;
      }

      id = R.id.year_real;
      TextView yearReal = ViewBindings.findChildViewById(rootView, id);
      if (yearReal == null) {
        break missingId;
      }

      id = R.id.year_refund;
      TextView yearRefund = ViewBindings.findChildViewById(rootView, id);
      if (yearRefund == null) {
        break missingId;
      }

      id = R.id.year_refund_member_num;
      TextView yearRefundMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (yearRefundMemberNum == null) {
        break missingId;
      }

      id = R.id.year_refund_num;
      TextView yearRefundNum = ViewBindings.findChildViewById(rootView, id);
      if (yearRefundNum == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ViewCampaignYearReportHeaderBinding((RelativeLayout) rootView, incomeLayout,
          yearAll, yearMemberNum, yearName, yearOrderNum, yearPlatform, yearPreferential, yearReal,
          yearRefund, yearRefundMemberNum, yearRefundNum);
    }
    // getResourceName turns the failing ID into package:id/entry form for the
    // NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
