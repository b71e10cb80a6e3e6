/*
 * Gives typed access to a dialog layout whose root is a RoundLinearLayout holding a rule text and
 * a confirm button text. Inflation always goes through bind, which checks the two children in
 * order and either returns a complete binding or throws naming the first absent ID.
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

public final class ViewCampaignIssueDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView campaignRule;

  @NonNull
  public final TextView sureBtn;

  private ViewCampaignIssueDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView campaignRule, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.campaignRule = campaignRule;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignIssueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignIssueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_campaign_issue_dialog, parent, false);
    // addView is called on parent here, so a null parent is only allowed when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCampaignIssueDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.campaign_rule;
      TextView campaignRule = ViewBindings.findChildViewById(rootView, id);
      if (campaignRule == null) {
        break missingId;
      }

      // Reached only when campaign_rule was found; id now names sure_btn, so a missing button is
      // the one reported.
      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      return new ViewCampaignIssueDialogBinding((RoundLinearLayout) rootView, campaignRule,
          sureBtn);
    }
    // id still holds the last ID tried, and getResourceName turns it into a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
