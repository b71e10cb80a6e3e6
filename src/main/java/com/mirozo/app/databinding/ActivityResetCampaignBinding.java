/*
 * Gives typed, non-null references to the views of the activity_reset_campaign layout: a group of
 * four action-bar views, six RoundEditTextView fields whose names start with campaign, and
 * reducePrice. inflate loads the layout and passes the root to bind. bind finds each child by id
 * and either returns one instance with all of them or throws naming the first missing id. Nothing
 * is cached between calls; each bind call searches the hierarchy afresh and yields a new instance
 * tied to that hierarchy.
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
import com.mirozo.app.widget.roundView.RoundEditTextView;
import com.mirozo.app.widget.roundView.RoundTextView;

/**
 * All eleven view fields are final and set once, so a binding cannot be pointed at a different
 * hierarchy; binding another one means calling bind again.
 */
public final class ActivityResetCampaignBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

  /**
   * Declared LinearLayout here, while ActivityRegisterBinding binds an id of the same name as a
   * FrameLayout; each binding's type must match its own layout.
   */
  @NonNull
  public final LinearLayout actionbarLayout;

  @NonNull
  public final RoundTextView actionbarSure;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RoundEditTextView campaignLimit;

  @NonNull
  public final RoundEditTextView campaignLowest;

  @NonNull
  public final RoundEditTextView campaignNum;

  @NonNull
  public final RoundEditTextView campaignOff;

  @NonNull
  public final RoundEditTextView campaignOriginal;

  @NonNull
  public final RoundEditTextView campaignUnit;

  @NonNull
  public final TextView reducePrice;

  /**
   * Only bind calls this, after all eleven lookups have succeeded.
   */
  private ActivityResetCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarBack, @NonNull LinearLayout actionbarLayout,
      @NonNull RoundTextView actionbarSure, @NonNull TextView actionbarTitle,
      @NonNull RoundEditTextView campaignLimit, @NonNull RoundEditTextView campaignLowest,
      @NonNull RoundEditTextView campaignNum, @NonNull RoundEditTextView campaignOff,
      @NonNull RoundEditTextView campaignOriginal, @NonNull RoundEditTextView campaignUnit,
      @NonNull TextView reducePrice) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarLayout = actionbarLayout;
    this.actionbarSure = actionbarSure;
    this.actionbarTitle = actionbarTitle;
    this.campaignLimit = campaignLimit;
    this.campaignLowest = campaignLowest;
    this.campaignNum = campaignNum;
    this.campaignOff = campaignOff;
    this.campaignOriginal = campaignOriginal;
    this.campaignUnit = campaignUnit;
    this.reducePrice = reducePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters from its own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value equal to the layout's root; with attaching on, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_reset_campaign, parent, false);
    // parent must be non-null when attachToParent is true, as it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the action-bar views first, then the campaign fields, then reducePrice; the order
   * matters only for which id is reported when several are missing.
   */
  @NonNull
  public static ActivityResetCampaignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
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

      id = R.id.actionbar_sure;
      RoundTextView actionbarSure = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSure == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.campaign_limit;
      // Each RoundEditTextView lookup casts on assignment, so a view of another class under this
      // id throws ClassCastException instead of reaching the missing-view path.
      RoundEditTextView campaignLimit = ViewBindings.findChildViewById(rootView, id);
      if (campaignLimit == null) {
        break missingId;
      }

      id = R.id.campaign_lowest;
      RoundEditTextView campaignLowest = ViewBindings.findChildViewById(rootView, id);
      if (campaignLowest == null) {
        break missingId;
      }

      id = R.id.campaign_num;
      RoundEditTextView campaignNum = ViewBindings.findChildViewById(rootView, id);
      if (campaignNum == null) {
        break missingId;
      }

      id = R.id.campaign_off;
      RoundEditTextView campaignOff = ViewBindings.findChildViewById(rootView, id);
      if (campaignOff == null) {
        break missingId;
      }

      id = R.id.campaign_original;
      RoundEditTextView campaignOriginal = ViewBindings.findChildViewById(rootView, id);
      if (campaignOriginal == null) {
        break missingId;
      }

      id = R.id.campaign_unit;
      RoundEditTextView campaignUnit = ViewBindings.findChildViewById(rootView, id);
      if (campaignUnit == null) {
        break missingId;
      }

      id = R.id.reduce_price;
      TextView reducePrice = ViewBindings.findChildViewById(rootView, id);
      if (reducePrice == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityResetCampaignBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarSure, actionbarTitle, campaignLimit, campaignLowest,
          campaignNum, campaignOff, campaignOriginal, campaignUnit, reducePrice);
    }
    // Example: if both campaign_off and reduce_price are absent, campaign_off is checked first, so
    // id holds R.id.campaign_off here and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
