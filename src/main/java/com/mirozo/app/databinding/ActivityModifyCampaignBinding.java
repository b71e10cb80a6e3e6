/*
 * Binds the activity_modify_campaign layout to typed fields: the title bar views, six
 * RoundEditTextView inputs and the reducePrice text. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child in a fixed order and only then
 * calls the private constructor. Because bind throws before constructing when any lookup fails,
 * every public field of a returned binding is non-null and stays fixed for the binding's life.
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

public final class ActivityModifyCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarBack;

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

  private ActivityModifyCampaignBinding(@NonNull LinearLayout rootView,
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
  public static ActivityModifyCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent instead of
    // the layout's own top view, and bind needs the latter. parent is still passed so the root
    // gets layout params from it.
    View root = inflater.inflate(R.layout.activity_modify_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyCampaignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionbar_back;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. This assignment casts its generic result to ImageView, so a view of another class
      // under this id throws ClassCastException rather than returning null.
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

      // Checks run in this fixed order and stop at the first miss. If campaign_limit and
      // reduce_price were both absent, the exception names campaign_limit and reduce_price is
      // never looked up.
      id = R.id.campaign_limit;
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

      // The cast requires the layout's top-level element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even after all eleven children were found.
      return new ActivityModifyCampaignBinding((LinearLayout) rootView, actionbarBack,
          actionbarLayout, actionbarSure, actionbarTitle, campaignLimit, campaignLowest,
          campaignNum, campaignOff, campaignOriginal, campaignUnit, reducePrice);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
