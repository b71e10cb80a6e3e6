/*
 * Binds the views of the item_campaign_month_report layout to typed fields. inflate builds the
 * tree and always ends in bind. bind fills the fields from id lookups and throws on the first id
 * it cannot find. As in the date layout, the root RoundLinearLayout doubles as incomeLayout, so
 * only the ten month_ TextViews are actual child lookups.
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

public final class ItemCampaignMonthReportBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Same object as rootView, not a separate child view; bind never looks this up by id.
   */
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

  private ItemCampaignMonthReportBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout incomeLayout, @NonNull TextView monthAll,
      @NonNull TextView monthMemberNum, @NonNull TextView monthName, @NonNull TextView monthOrderNum,
      @NonNull TextView monthPlatform, @NonNull TextView monthPreferential,
      @NonNull TextView monthReal, @NonNull TextView monthRefund,
      @NonNull TextView monthRefundMemberNum, @NonNull TextView monthRefundNum) {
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
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are dropped; list rows should use the
   * three-argument form.
   */
  @NonNull
  public static ItemCampaignMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually below, so the value handed to bind is always this
    // layout's root, never the parent.
    View root = inflater.inflate(R.layout.item_campaign_month_report, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order they are declared and fails on the first missing one, so later
   * ids are never checked.
   */
  @NonNull
  public static ItemCampaignMonthReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The break jumps here to the error code; falling through to the return is the only success
    // path.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing id can be reported.
      RoundLinearLayout incomeLayout = (RoundLinearLayout) rootView;

      id = R.id.month_all;
      TextView monthAll = ViewBindings.findChildViewById(rootView, id);
      if (monthAll == null) {
        break missingId;
      }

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

      return new ItemCampaignMonthReportBinding((RoundLinearLayout) rootView, incomeLayout,
          monthAll, monthMemberNum, monthName, monthOrderNum, monthPlatform, monthPreferential,
          monthReal, monthRefund, monthRefundMemberNum, monthRefundNum);
    }
    // Resolves the last id tried into its resource name, which names the missing view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
